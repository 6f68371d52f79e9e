/*
 * Drives DaoGenericoEjb through PersonaDao against the persistence unit's database. All tests
 * share one DAO and its single EntityManager. Each test starts from an empty Persona table, and
 * its writes run in explicit transactions followed by a clear, so later reads come from the
 * database rather than from managed instances.
 */
package com.telmetor.common.dao.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmetor.common.dao.datamodel.FilaConsulta;
import com.telmetor.common.dao.exception.DaoException;
import com.telmetor.common.ejemplo.Persona;
import com.telmetor.common.ejemplo.PersonaDao;
import com.telmetor.common.util.AppConfiguracion;

import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Pruebas de DaoGenericoEjb con la entidad y el DAO del ejemplo sobre H2.
 */
class DaoGenericoEjbTest {

  private static PersonaDao dao;

  private static EntityManager em;

  @BeforeAll
  static void iniciar() {
    dao = new PersonaDao();
    em = dao.getEntityManager();
  }

  /**
   * A bulk JPQL delete bypasses the persistence context, so clear is needed to drop instances left
   * over from the previous test.
   */
  @BeforeEach
  void limpiar() {
    em.getTransaction().begin();
    em.createQuery("delete from Persona").executeUpdate();
    em.getTransaction().commit();
    em.clear();
  }

  /**
   * Returns the saved Persona, detached by the clear, with the id that the insert generated.
   */
  private Persona guardar(String nombre) throws DaoException {
    Persona persona = new Persona();
    persona.setNombre(nombre);
    em.getTransaction().begin();
    dao.guardar(persona);
    em.getTransaction().commit();
    em.clear();
    return persona;
  }

  @Test
  void guardarCargarYBuscar() throws DaoException {
    Persona persona = guardar("Ana");
    assertEquals("Ana", dao.cargar(persona.getId()).getNombre());
    assertEquals("Ana", dao.buscar(persona.getId()).getNombre());
    // Only one row exists, so the next id finds nothing and buscar returns null.
    assertNull(dao.buscar(persona.getId() + 1));
  }

  @Test
  void actualizarYRefrescar() throws DaoException {
    Persona persona = guardar("Ana");
    persona.setNombre("Luis");
    em.getTransaction().begin();
    dao.actualizar(persona);
    em.getTransaction().commit();
    em.clear();
    Persona cargada = dao.cargar(persona.getId());
    assertEquals("Luis", cargada.getNombre());

    cargada.setNombre("Pedro");
    // refrescar reloads the managed instance from the database, discarding the unsaved name Pedro.
    dao.refrescar(cargada);
    assertEquals("Luis", cargada.getNombre());
  }

  @Test
  void eliminacionFisica() throws DaoException {
    Persona persona = guardar("Ana");
    em.getTransaction().begin();
    dao.eliminacionFisica(persona);
    em.getTransaction().commit();
    assertNull(dao.buscar(persona.getId()));
  }

  @Test
  void eliminarAsignaElEstadoConfigurado() throws DaoException {
    Persona persona = guardar("Ana");
    em.getTransaction().begin();
    dao.eliminar(persona);
    em.getTransaction().commit();
    em.clear();
    assertEquals(AppConfiguracion.getString("estado.eliminado"),
        dao.cargar(persona.getId()).getEstado());
  }

  @Test
  void eliminarSinSetterLanzaDaoException() {
    // String has no setEstado, so eliminar fails with the configured message formatted with that
    // method name.
    DaoGenericoEjb<String, Long> sinEstado = new DaoGenericoEjb<String, Long>(String.class) {
      @Override
      public EntityManager getEntityManager() {
        return em;
      }

      @Override
      public DataSource getDataSource() {
        return null;
      }
    };
    DaoException ex = assertThrows(DaoException.class, () -> sinEstado.eliminar("x"));
    assertEquals(String.format(AppConfiguracion.getString("error.metodo.no.encontrado"),
        "setEstado"), ex.getMessage());
  }

  @Test
  void buscarTodosConCondicionYOrdenamiento() throws DaoException {
    guardar("Ana");
    guardar("Luis");
    guardar("Luis");
    // A LinkedHashMap keeps insertion order, so nombre desc sorts first and id asc only breaks
    // ties.
    Map<String, String> orden = new LinkedHashMap<>();
    orden.put("nombre", "desc");
    orden.put("id", "asc");
    // buscarTodos returns query text, not results, and the condition refers to the entity through
    // the alias p.
    String consulta = dao.buscarTodos("p.estado is null", orden);
    List<Persona> personas = em.createQuery(consulta, Persona.class).getResultList();
    assertEquals(3, personas.size());
    assertEquals("Luis", personas.get(0).getNombre());
    // The two Luis rows come first, in ascending id order.
    assertTrue(personas.get(0).getId() < personas.get(1).getId());
    assertEquals("Ana", personas.get(2).getNombre());
  }

  @Test
  void ejecutarConsultaNativa() throws Exception {
    assertTrue(dao.ejecutarConsultaNativa("select id, nombre from Persona").isEmpty());
    Persona ana = guardar("Ana");
    guardar("Luis");
    List<FilaConsulta> filas =
        dao.ejecutarConsultaNativa("select id, nombre, estado from Persona order by id");
    assertEquals(2, filas.size());
    FilaConsulta fila = filas.get(0);
    // The id is read as a Number because the column's Java type comes from the JDBC driver.
    assertEquals(ana.getId(), ((Number) fila.getValor(0)).longValue());
    assertEquals("Ana", fila.getValor(1));
    assertEquals(String.class.getName(), fila.getTipo(1));
    // A null column value has a null type as well.
    assertNull(fila.getValor(2));
    assertNull(fila.getTipo(2));
    // Indexes past the last column or below zero give null instead of throwing.
    assertNull(fila.getValor(3));
    assertNull(fila.getTipo(-1));
    assertEquals("Luis", filas.get(1).getValor(1));

    // A separate connection from getDataSource sees the committed rows, and try-with-resources
    // closes it.
    try (Connection conexion = dao.getDataSource().getConnection()) {
      assertTrue(conexion.createStatement().executeQuery("select nombre from Persona").next());
    }
  }

}
