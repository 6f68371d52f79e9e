/*
 * Checked exception holding just a message and cause, which callers must catch or declare.
 */
package com.telmetor.common.util.exceptions;

public class ValidarExpresionException extends Exception {

	/**
	 * Default Contructor
	 */
	public ValidarExpresionException() {
		super();
	}
	
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = -2536367184523341607L;

	public ValidarExpresionException(String message) {
		super(message);
	}
	
	/**
	 * Without a message, getMessage falls back to the cause's toString.
	 */
	public ValidarExpresionException(Throwable cause) {
		super(cause);
	}
	
	public ValidarExpresionException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
