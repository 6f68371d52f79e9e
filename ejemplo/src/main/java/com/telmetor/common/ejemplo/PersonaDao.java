package com.telmetor.common.ejemplo;

import com.telmetor.common.dao.impl.DaoGenericoEjb;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * DAO del ejemplo. Hace la parte del contenedor EJB: obtiene el EntityManager
 * de la unidad de persistencia "ejemplo" y el DataSource de la misma base.
 */
public class PersonaDao extends DaoGenericoEjb<Persona, Long> {

  /**
   * Each DAO instance builds its own factory from the persistence unit ejemplo and keeps a single
   * EntityManager.
   */
  private final EntityManagerFactory fabrica =
      Persistence.createEntityManagerFactory("ejemplo");

  private final EntityManager entityManager = fabrica.createEntityManager();

  public PersonaDao() {
    super(Persona.class);
  }

  @Override
  public EntityManager getEntityManager() {
    return entityManager;
  }

  @Override
  public DataSource getDataSource() {
    // A new DataSource on every call, pointed at the persistence unit's JDBC URL, so plain JDBC
    // reaches the same database.
    JdbcDataSource dataSource = new JdbcDataSource();
    dataSource.setURL((String) fabrica.getProperties().get("javax.persistence.jdbc.url"));
    return dataSource;
  }

}
