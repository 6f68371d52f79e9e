/*
 * Runs the example DAO end to end: the saves and the deletion share one transaction on the DAO's
 * EntityManager, and the native query runs only after that transaction commits.
 */
package com.telmetor.common.ejemplo;

import com.telmetor.common.dao.datamodel.FilaConsulta;
import com.telmetor.common.dao.exception.DaoException;

import java.util.List;

/**
 * Guarda una persona por cada nombre dado, elimina logicamente la primera e
 * imprime todas las filas con una consulta nativa.
 */
public class Ejemplo {

  public static void main(String[] args) throws DaoException {
    if (args.length == 0) {
      System.out.println("Uso: Ejemplo NOMBRE [NOMBRE...]");
      return;
    }
    PersonaDao dao = new PersonaDao();
    // guardar and eliminar run inside this transaction, and nothing is committed until the commit
    // below.
    dao.getEntityManager().getTransaction().begin();
    Persona primera = null;
    for (String nombre : args) {
      Persona persona = new Persona();
      persona.setNombre(nombre);
      dao.guardar(persona);
      if (primera == null) {
        primera = persona;
      }
    }
    dao.eliminar(primera);
    dao.getEntityManager().getTransaction().commit();

    List<FilaConsulta> filas = dao.ejecutarConsultaNativa(
        "select id, nombre, estado from Persona order by id");
    for (FilaConsulta fila : filas) {
      // Columns are read by index in select order: id, nombre, estado. Estado is null for every
      // row except the first.
      System.out.println(fila.getValor(0) + " " + fila.getValor(1) + " " + fila.getValor(2));
    }
  }

}
