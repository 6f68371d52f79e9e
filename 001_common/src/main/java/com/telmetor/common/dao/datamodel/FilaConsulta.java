package com.telmetor.common.dao.datamodel;

import java.util.ArrayList;

/**
 * One row of a native query result, holding one Dato per selected column in select order.
 */
public class FilaConsulta extends ArrayList<Dato> {

  private static final long serialVersionUID = 982203416768314560L;

  /**
   * Permite obtener un valor de la fila
   * @param index posicion del dato en la fila
   * @return el valor, o null si la posicion no existe
   */
  public Object getValor(int index) {
    // Negative or too-large positions, and any position on an empty row, give null instead of
    // throwing, so null may also mean a missing column.
    if (index >= 0 && index <= this.size() - 1) {
      return this.get(index).getValor();
    }
    return null;
  }


  /**
   * Permite obtener el tipo de la fila
   * @param index posicion del dato en la fila
   * @return el tipo, o null si la posicion no existe
   */
  public String getTipo(int index) {
    if (index >= 0 && index <= this.size() - 1) {
      return this.get(index).getTipo();
    }
    return null;
  }


}
