package com.hp.ov.it.comm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This is the base class of all classes 
 * describing the communication to the agent.
 */
public abstract class OvEmbCommObject implements Cloneable {
	/**
	 * Send the object as a complete message to the agent.
	 * This method is used by the communication interface.
	 */
	public void send(OutputStream out) throws IOException {
		// The body is serialized into a buffer first because its length has to be written in front
		// of it.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		OvEmbAgentOutputStream agentMessageOut = new OvEmbAgentOutputStream(byteStream);
		write(agentMessageOut);
		byte[] requestBytes = byteStream.toByteArray();

		ByteArrayOutputStream sizeAndRequestByteStream = new ByteArrayOutputStream();
		OvEmbAgentOutputStream agentRequestOut = new OvEmbAgentOutputStream(sizeAndRequestByteStream);
		// The frame header is four ints: body length, protocols mask, authentication id and own
		// message id. The length counts only the body, not these header ints.
		agentRequestOut.writeInt(requestBytes.length);
		agentRequestOut.writeInt(0); // m_protocolsMask
		agentRequestOut.writeInt(m_authenticationId); // m_authenticationId
		agentRequestOut.writeInt(0); // m_ownMessageId
		agentRequestOut.write(requestBytes, 0, requestBytes.length);
		byte[] sizeAndRequestBytes = sizeAndRequestByteStream.toByteArray();

		// Header and body are sent to out in a single write call.
		out.write(sizeAndRequestBytes, 0, sizeAndRequestBytes.length);
	}

	/**
	 * Stays 0 until set. Whatever value it has is copied into the header of every frame that send
	 * writes.
	 */
	public void setAuthenticationId(int authenticationId) {
		m_authenticationId = authenticationId;
	}

	public abstract void read(OvEmbAgentInputStream in) throws IOException;
	public abstract void write(OvEmbAgentOutputStream out) throws IOException;
	public abstract int getClassId();

	/**
	 * This method can be used to associate data with this object, e.g. the node name.
	 * @param userObject an object the application wants to associate with the object
	 */
	public void setUserObject(Object userObject) {
		m_userObject = userObject;
	}

	/**
	 * This method can be used to retrieve the data associated with 
	 * this object using setUserObject.
	 * @return the object the application wants to associate with the object
	 */
	public Object getUserObject() {
		return m_userObject;
	}

	/**
	 * Shallow copy. The user object is shared with the clone, and the authentication id is copied.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private Object m_userObject;
	private int m_authenticationId;
}
