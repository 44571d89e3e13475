package com.hp.ov.it.comm;

/**
 * This exception is thrown if a communication related error occurred.
 */
public class OvEmbCommException extends Exception {
	/**
	 * No message text is given to Exception, so getMessage() returns null. The error details are
	 * only in the reply, which may itself be whatever null the caller passed.
	 */
	private OvEmbGenericReply m_reply;

	/**
	 * This constructor is used if a generic reply is available.
	 * @param reply the generic reply is passed to the constructor of the exception
	 */
	public OvEmbCommException(OvEmbGenericReply reply) {
		m_reply = reply;
	}

	/**
	 * Get the generic reply passed to the constructor.
	 * @return the generic reply
	 */
	public OvEmbGenericReply getReply() {
		return m_reply;
	}
}
