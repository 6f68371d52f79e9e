package com.telmetor.common.dao.exception;

/**
 * <p>
 * Excepcion que se lanza al fallar una operacion del acceso a datos.
 * </p>
 */
public class DaoException extends Exception {

  /**
   * Serial de la clase.
   */
  private static final long serialVersionUID = 5168406738117235492L;

  /**
   * Keeps only a message and no cause, so any detail must go into the text.
   */
  public DaoException(String message) {
    super(message);
  }

}
