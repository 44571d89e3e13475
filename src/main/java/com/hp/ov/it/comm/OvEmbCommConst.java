/*
 * Collects the shared integer, byte and string codes for the comm classes, grouped by the comment
 * above each block. Several groups reuse the same small numbers, so a value means something only
 * together with the field it is stored in. The severity codes other than unchanged are distinct
 * powers of two, from 1 to 32. The four source bytes are single bits that may be OR-ed into one
 * mask.
 */
package com.hp.ov.it.comm;

/**
 * This interface contains constant values for OVEair.
 */
public interface OvEmbCommConst {
    // tnl

    public final static int FROM_LAST_POS = 0;
    /**
     * The three position codes run 0, 1 and 2, with 0 being FROM_LAST_POS.
     */
    public final static int ALWAYS_FROM_BEGIN = 1;
    public final static int FIRST_FROM_BEGIN = 2;

    // oprt

    public final static int CSM_MSG_COND = 1;
    /**
     * These codes start at 1, not 0.
     */
    public final static int CSM_SUPP_COND = 2;
    public final static int CSM_SUPP_UNM_COND = 3;

    // conditions

    public final static int MON_PROG = 0;
    public final static int MON_MIB = 1;
    public final static int MON_EXT = 2;
    public final static int MON_NTPERF = 3;

    /**
     * MON_MAX and MON_MIN reuse 0 and 1, the same values as MON_PROG and MON_MIB, so a reader must
     * know which field it is decoding.
     */
    public final static int MON_MAX = 0;
    public final static int MON_MIN = 1;

    public final static int BELOW_RESET = 0;
    public final static int BELOW_THRESHOLD = 1;
    public final static int ALWAYS = 2;

    /**
     * Apart from 0 for unchanged, each severity is a different single bit: 1, 2, 4, 8, 16, 32.
     */
    public final static int CSM_C_SEV_UNCHANGED = 0;
    public final static int CSM_C_SEV_UNKNOWN = 1;
    public final static int CSM_C_SEV_NORMAL = 2;
    public final static int CSM_C_SEV_WARN = 4;
    public final static int CSM_C_SEV_CRIT = 8;
    public final static int CSM_C_SEV_MINOR = 16;
    public final static int CSM_C_SEV_MAJOR = 32;

    // Native to UTF8 conversion character set strings

    public static final String CSM_C_CSSTR_ISO88591  = "iso88591";  // Latin 1
    public static final String CSM_C_CSSTR_ROMAN8  = "roman8";      // Roman8 for Unix
    public static final String CSM_C_CSSTR_EBCDIC  = "ebcdic";
    public static final String CSM_C_CSSTR_SJIS = "sjis";           // Shift-JIS for Japanese Windows
    public static final String CSM_C_CSSTR_EUC  = "euc";            // EUC for Japanese Unix
    public static final String CSM_C_CSSTR_ASCII  = "ascii";
    public static final String CSM_C_CSSTR_ACP1252 = "acp1252";
    public static final String CSM_C_CSSTR_ACP932 = "acp932";
    public static final String CSM_C_CSSTR_OEMCP850 = "oemcp850";
    public static final String CSM_C_CSSTR_OEMCP437 = "oemcp437";
    public static final String CSM_C_CSSTR_OEMCP932 = "oemcp932";
    public static final String CSM_C_CSSTR_UNICODE = "unicode";
    // original Native to UTF8 conversion character set strings
    public static final String CSM_C_CSSTR_NT_ANSI_L1   =  "NT_ANSI_L1";
    public static final String CSM_C_CSSTR_NT_UNICODE   =  "NT_UNICODE";
    public static final String CSM_C_CSSTR_NT_OEM_L1   =  "NT_OEM_L1";
    public static final String CSM_C_CSSTR_NT_OEM_US  =  "NT_OEM_US";
    public static final String CSM_C_CSSTR_NT_ANSI_JP  = "NT_ANSI_JP";
    public static final String CSM_C_CSSTR_NT_OEM_JP  = "NT_OEM_JP";

    // server control values for opcrouter

    public final static byte OPC_C_TMPL_DISABLED = 0x02;

    // NB: The following bits may be OR-ed together

    public final static byte CSMSRC = 0x02;
    /**
     * The four source bits are disjoint, so for example LOGSRC | SNMPSRC gives 0x14, and testing
     * that mask with MONSRC (0x08) yields zero.
     */
    public final static byte LOGSRC = 0x04;
    public final static byte MONSRC = 0x08;
    public final static byte SNMPSRC = 0x10;

}
