package com.telmetor.common.service;

import com.telmetor.common.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Service-level CRUD for T keyed by PK. Unlike the void DAO methods, crear and actualizar return
 * the entity. consultarActivos and consultarInactivos take no filter and split records by status.
 */
public interface GenericService<T extends Serializable, PK extends Serializable> {

  /**
   * Permite obtener los registros activos.
   * @return los registros encontrados.
   */
  List<T> consultarActivos();

  /**
   * Permite obtener los registros inactivos.
   * @return los registros encontrados.
   */
  List<T> consultarInactivos();

  /**
   * Permite consultar un registro por su llave primaria.
   * @param id llave primaria.
   * @return la instancia consultada.
   * @throws DaoException error al consultar.
   */
  T consultarByPk(PK id) throws DaoException;

  /**
   * Permite crear un nuevo registro.
   * @param entity los datos por crear.
   * @return El dato creado.
   * @throws DaoException en caso de error.
   */
  T crear(T entity) throws DaoException;

  /**
   * Permite actualizar un registro.
   * @param entity los datos por actualizar.
   * @return El dato actualizado.
   * @throws DaoException en caso de error.
   */
  T actualizar(T entity) throws DaoException;

  /**
   * Permite eliminar un registro.
   * @param entity los datos por eliminar.
   * @throws DaoException en caso de error.
   */
  void eliminar(T entity) throws DaoException;

}
