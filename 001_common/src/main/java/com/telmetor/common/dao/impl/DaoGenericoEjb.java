package com.telmetor.common.dao.impl;

import com.telmetor.common.dao.DaoGenerico;
import com.telmetor.common.dao.datamodel.Dato;
import com.telmetor.common.dao.datamodel.FilaConsulta;
import com.telmetor.common.dao.exception.DaoException;
import com.telmetor.common.util.AppConfiguracion;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * Clase base que provee un CRUD generico para los objetos.
 *
 * @param <T>  Tipo del objeto
 * @param <PK> Tipo de la Llave primaria
 *
 */
public abstract class DaoGenericoEjb<T extends Serializable, PK extends Serializable>
implements DaoGenerico<T, PK> {

  /**
   * Type variable.
   */
  private final Class<T> type;

  /**
   * Overwritten on every ejecutarConsultaNativa call, so reading it afterwards returns only the
   * most recent query.
   */
  protected Query query;

  /**
   * Constructor.
   *
   * @param type . The class type
   */
  public DaoGenericoEjb(final Class<T> type) {
    super();
    // Used by find and, through its simple name, as the entity name in buscarTodos.
    this.type = type;
  }

  public Query getQuery() {
    return query;
  }

  public void setQuery(Query query) {
    this.query = query;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void guardar(T entity) throws DaoException {
    this.getEntityManager().persist(entity);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public T cargar(PK id) throws DaoException {
    // find returns null when no row matches, so cargar and buscar behave the same.
    return this.getEntityManager().find(type, id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actualizar(T entity) throws DaoException {
    // The managed copy returned by merge is discarded, so the entity passed in stays detached.
    this.getEntityManager().merge(entity);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void refrescar(T entity) {
    // Overwrites any unsaved changes on the entity with the database values.
    this.getEntityManager().refresh(entity);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void eliminar(T entity) throws DaoException {

    // Asigna el estado configurado como eliminado por reflexion.
    String metodo = new StringBuilder("set").append(
        StringUtils.capitalize(AppConfiguracion.getString("variable.estado")))
        .toString();
    // The setter name comes from configuration, so a variable.estado value of estado gives
    // setEstado. The method must take one String, which receives the estado.eliminado value.
    try {
      Method set = entity.getClass().getMethod(metodo, String.class);
      set.invoke(entity, AppConfiguracion.getString("estado.eliminado"));
    } catch (NoSuchMethodException ex) {
      throw new DaoException(String.format(
          AppConfiguracion.getString("error.metodo.no.encontrado"), metodo));
    } catch (SecurityException ex) {
      throw new DaoException(
          String.format(
              AppConfiguracion.getString("error.acceso.ilegal.metodo"), metodo));
    } catch (IllegalAccessException ex) {
      throw new DaoException(
          String.format(
              AppConfiguracion.getString("error.acceso.ilegal.metodo"), metodo));
    } catch (IllegalArgumentException ex) {
      throw new DaoException(
          String.format(
              AppConfiguracion.getString("error.argumento.ilegal.metodo"),
              metodo));
    } catch (InvocationTargetException ex) {
      throw new DaoException(String.format(
          AppConfiguracion.getString("error.jecucion.metodo"), metodo));
    }
    // Merged only after the status is set, so the row is kept with the deleted status instead of
    // being removed.
    this.getEntityManager().merge(entity);
  }

  /**
   * Permite eliminar un registro fisicamente.
   */
  @Override
  public void eliminacionFisica(T entity) throws DaoException {
    // remove accepts only managed instances, so a detached entity is merged first and the managed
    // copy is removed.
    this.getEntityManager().remove(this.getEntityManager().merge(entity));
  }

  /**
   * Metodo que construye la consulta para buscar todos los datos que
   * cumplan la condicion dada.
   *
   * @param condicion
   *            la condicion  a buscar.
   * @param sortFields
   *            el campo hacer el ordenamiento
   * @return
   *            La consulta generada.
   */
  protected String buscarTodos(final String condicion,
      final Map<String, String> sortFields) {

    // The condition is appended as written and must use the alias p, so p.estado = 'A' gives
    // select p from Name p  WHERE p.estado = 'A'.
    String sql = "select p from ".concat(type.getSimpleName()).concat(" p ");
    try {
      if (condicion != null) {
        sql = sql.concat(" WHERE ").concat(condicion);
      }
      if (sortFields != null) {
        sql = sql.concat(this.crearOrdenamiento("p", sortFields));
      }
    } catch (Exception e) {
    }

    return sql;
  }

  /**
   * Permite obtener el entity manager.
   *
   * @return The entity manager.
   */
  @Override
  public abstract EntityManager getEntityManager();

  /**
   * Permite obtener el datasource.
   *
   * @return The data source.
   */
  @Override
  public abstract DataSource getDataSource();

  /**
   * Permite crear la condicion de ordenamiento con base a un map con el nombre
   * del campo y el tipo de ordenamiento.
   *
   * @param entity
   *            . la entidad a ser asociada al valor
   * @param sortFields
   *            the sort fields. . los campos a ordenar.
   *
   * @return The order by condition. retorna la condicion de ordenamiento a ser
   *         aplicada en la consulta dinamica.
   */
  protected String crearOrdenamiento(final String entity,
      final Map<String, String> sortFields) {

    // A null or empty map adds no order by clause.
    if (sortFields == null || sortFields.entrySet().isEmpty()) {
      return "";
    }

    Set<Map.Entry<String, String>> entrySet = sortFields.entrySet();
    StringBuilder result = new StringBuilder(" order by ");
    int i = 1;
    for (Map.Entry<String, String> e : entrySet) {
      result.append(entity);
      result.append(".");
      result.append(e.getKey());
      result.append(" ");
      result.append(e.getValue());
      // A comma goes after every entry but the last, so nombre asc and id desc give order by
      // p.nombre asc, p.id desc. The order follows map iteration, so use a LinkedHashMap to fix
      // it.
      if (entrySet.size() > i++) {
        result.append(", ");
      }

    }
    return result.toString();
  }

  /**
   * Permite buscar un registro de acuerdo con la llave primaria.
   *
   * @param primaryKey
   *            la llave primaria.
   * @return La instancia cargada, o null si no existe.
   */
  @Override
  public T buscar(final PK primaryKey) {
    return this.getEntityManager().find(type, primaryKey);
  }

  /**
   * Permite ejecutar una consulta nativa
   * @param consulta consulta nativa a ejecutar
   * @return la lista de filas con los datos consultados. Retorna una lista vacia si no hay datos
   */
  public List<FilaConsulta> ejecutarConsultaNativa(final String consulta) {
    List<FilaConsulta> resultado  = new ArrayList<>();

     query = this.getEntityManager().createNativeQuery(consulta);
    List<Object[]> datos = query.getResultList();
    // An empty result gives a new empty list and never null.
    if (datos == null || datos.isEmpty()) {
      return resultado;
    } else {

      for (Object[] row:datos) {
        FilaConsulta fila = new  FilaConsulta();
        for (Object val:row) {
          // The type is the runtime class name, and a null value gets a null type because it has
          // no class to read.
          fila.add(new Dato((val == null)?null:val.getClass().getName(), val));
        }
        resultado.add(fila) ;
      }

      return resultado;
    }
  }


}
