/*
 * Checked exception storing only a message and optional cause.
 */
package com.telmetor.common.util.exceptions;

public class ParametroRequeridoException extends Exception {

	public ParametroRequeridoException() {
		super();
	}

	/**
	 * A fixed serial ID keeps the serialized form stable while the class changes.
	 */
	private static final long serialVersionUID = -1853008867535372943L;

	public ParametroRequeridoException(String message) {
		super(message);
	}
	
	public ParametroRequeridoException(Throwable cause) {
		super(cause);
	}
	
	public ParametroRequeridoException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
