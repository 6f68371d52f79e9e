/*
 * Checked exception carrying only an optional message and cause; callers must catch or declare it.
 */
package com.telmetor.common.util.exceptions;

public class ErrorFtpDownLoadFileException extends Exception {

	/**
	 * Constructor por defecto
	 */
	public ErrorFtpDownLoadFileException() {
		super();
	}

	/**
	 * Generated Serial ID
	 */
	private static final long serialVersionUID = 3678628784470665437L;

	public ErrorFtpDownLoadFileException(String message) {
		super(message);
	}
	
	/**
	 * Throwable sets the message to the cause's toString, or null when the cause is null.
	 */
	public ErrorFtpDownLoadFileException(Throwable cause) {
		super(cause);
	}
	
	public ErrorFtpDownLoadFileException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
