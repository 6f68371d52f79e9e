package com.telmetor.common.dao.datamodel;

import java.io.Serializable;

/**
 * <p>
 * Valor de una columna de una fila de consulta nativa, con el nombre de su
 * tipo.
 * </p>
 */
public class Dato implements Serializable {

  /**
   * Fixed serial id, so serialized rows stay readable after this class is rebuilt.
   */
  private static final long serialVersionUID = -3710386045263587155L;

  /**
   * Null exactly when valor is null, so a null column carries no type name.
   */
  private final String tipo;

  private final Object valor;

  /**
   * Constructor.
   * @param tipo nombre de la clase del valor, o null si el valor es null
   * @param valor el valor de la columna
   */
  public Dato(String tipo, Object valor) {
    this.tipo = tipo;
    this.valor = valor;
  }

  public String getTipo() {
    return tipo;
  }

  public Object getValor() {
    return valor;
  }

}
