/*
 * Checked exception holding only a message and cause, which callers must catch or declare.
 */
package com.telmetor.common.util.exceptions;

public class ErrorFtpUploadFileException extends Exception {

	/**
	 * Constructor por defecto
	 */
	public ErrorFtpUploadFileException() {
		super();
	}
	
	/**
	 * Generated Serial ID
	 */
	private static final long serialVersionUID = -2358893483268239533L;

	public ErrorFtpUploadFileException(String message) {
		super(message);
	}
	
	public ErrorFtpUploadFileException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Keeps both given values; the message is not derived from the cause.
	 */
	public ErrorFtpUploadFileException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
