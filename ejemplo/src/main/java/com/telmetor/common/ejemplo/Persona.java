/*
 * JPA entity for the example, mapped by field, with a database-generated key and a state column.
 */
package com.telmetor.common.ejemplo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Entidad del ejemplo, con el estado que asigna la eliminacion logica.
 */
@Entity
public class Persona implements Serializable {

  private static final long serialVersionUID = 4377612493087519630L;

  /**
   * IDENTITY generation leaves id null until the row is inserted.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  private String nombre;

  /**
   * Null until the DAO's logical delete sets the configured deleted state.
   */
  private String estado;

  public Long getId() {
    return id;
  }

  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public String getEstado() {
    return estado;
  }

  public void setEstado(String estado) {
    this.estado = estado;
  }

}
