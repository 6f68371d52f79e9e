package com.telmetor.common.dao.exception;

/**
 * <p>
 * Excepcion que se lanza al no ser encontrada un registro cuando se espera de
 * volver mínimo uno.
 * </p>
 */
public class NoExisteRegistroException extends Exception {

  /**
   * Serial de la clase.
   */
  private static final long serialVersionUID = 894581777096257922L;

  /**
   * This is a checked exception, so any caller expecting at least one record must declare or
   * handle the empty case.
   */
  public NoExisteRegistroException() {
    super();
  }

  public NoExisteRegistroException(String message) {
    super(message);
  }

  public NoExisteRegistroException(Throwable cause) {
    super(cause);
  }

  public NoExisteRegistroException(String message, Throwable cause) {
    super(message, cause);
  }

}
