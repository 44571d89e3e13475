/*
 * Empty message with class id 0. write emits only the id, and read consumes nothing.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbCommNullObject extends OvEmbCommObject  {
	static private final int m_sClassId = 0;

	public int getClassId() {
		return m_sClassId;
	}

	public void read(OvEmbAgentInputStream in) throws IOException {
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
	}

	public String toString() {
		return("OvEmbCommNullObject\n");
	}
}
