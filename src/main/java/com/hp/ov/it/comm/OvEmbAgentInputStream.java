package com.hp.ov.it.comm;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// DataInputStream with an additional method to read a String
// as a length followed by its chars
class OvEmbAgentInputStream extends DataInputStream {
	public OvEmbAgentInputStream(InputStream in) {
		super(in);
	}
	
	/**
	 * Reads an int length, then that many two-byte chars. A length of zero gives an empty string.
	 * A negative length throws before any char is read.
	 */
	public String readString() throws IOException {
		int size = readInt();
        StringBuffer stringBuffer = new StringBuffer(size);
  
        stringBuffer.setLength(size);
        for (int charCount=0; charCount<size; charCount++) {
            stringBuffer.setCharAt(charCount, readChar());
        }
        return new String(stringBuffer);
	}
}
