package com.telmetor.common.dao;

import com.telmetor.common.dao.exception.DaoException;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.sql.DataSource;

/**
 * Generic persistence contract for entity type T keyed by PK. eliminar only marks a record as
 * deleted and keeps the row, while eliminacionFisica removes it. buscar returns null when no
 * record matches the key, so callers must check for it.
 */
public interface DaoGenerico<T extends Serializable, PK extends Serializable> {

  /**
   * Permite guardar un registro.
   * @param entity   tipo de dato a guardar.
   * @throws DaoException si se produce una excepcion.
   */
  void guardar(T entity) throws DaoException;

  /**
   * Permite cargar por PK.
   * @param id dato a consultar
   * @return La instancia consultada.
   * @throws DaoException si se produce una excepcion.
   */
  T cargar(PK id) throws DaoException;

  /**
   * Permite actualiza un registro.
   * @param entity dato a actualizar
   * @throws DaoException si se produce una excepcion.
   */
  void actualizar(T entity) throws DaoException;

  /**
   * Permite eliminar un registro lógicamente.
   * @param entity dato a eliminar
   * @throws DaoException si se produce una excepcion.
   */
  void eliminar(T entity) throws DaoException;

  /**
   * Permite eliminar un registro fisicamente.
   * @param entity dato a eliminar
   * @throws DaoException si se produce una excepcion.
   */
  void eliminacionFisica(T entity) throws DaoException;

  /**
   * get entity manager.
   * @return entity manager.
   */
  EntityManager getEntityManager();

  /**
   * Permite obtener el datasource.
   * @return The data source.
   */
  DataSource getDataSource();

  /**
   * Permite buscar un registro de acuerdo con la llave primaria.
   * @param primaryKey . la llave primaria
   * @return La instancia cargada. retorna null si no encuentra el dato.
   */
  T buscar(PK primaryKey);


  /**
   * metodo que refresca el contenido de la entidad segun la
   * informacion en la base de datos.
   * @param entity La entidad ha actualizar.
   */
  void refrescar(T entity);

}
