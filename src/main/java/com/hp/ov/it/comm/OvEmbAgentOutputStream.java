package com.hp.ov.it.comm;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// DataOutputStream with an additional method to write a String
// as a length followed by its chars
class OvEmbAgentOutputStream extends DataOutputStream {
	public OvEmbAgentOutputStream(OutputStream out) {
		super(out);
	}

	/**
	 * Takes 4 + 2 × length bytes, so "ab" takes 8 bytes. A null string throws
	 * NullPointerException.
	 */
	public void writeString(String aString) throws IOException  {
        writeInt(aString.length());
        for (int charCount=0; charCount<aString.length(); charCount++) {
            writeChar(aString.charAt(charCount));
        }
	}
}
