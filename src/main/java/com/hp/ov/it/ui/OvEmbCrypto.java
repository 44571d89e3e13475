/*
 * Turns a string into two hexadecimal digits per byte of the platform default encoding; a null
 * input gives an empty string.
 */
package com.hp.ov.it.ui;

public class OvEmbCrypto
{
	static private int SCRAMBLE = 16;

	/**
	 * scrambles a string to be hex sent over the wire
	 */
	public static String encryptString(String privy)
	{
		byte[]		b;
		String		hexString = "";
		
		if (privy != null) {
			b = privy.getBytes();
			for (int i = 0; i < b.length; i++) {
				// Example: byte 65 gives hi 4 and lo 1, which append "41".
				int  hi = b[i] / SCRAMBLE;
				     int lo = b[i] % SCRAMBLE;		
				     char loc = Character.forDigit(lo, SCRAMBLE);
				     char hic = Character.forDigit(hi, SCRAMBLE);
				     hexString += "" + hic + loc;		
			}
		}
		OvEmbLogger.logTrace(new OvEmbCrypto(), "   ENCRYPTED password");
		return hexString;
	}
}
