package com.telmetor.common.util;

/**
 *
 * <b> Tipos de encriptacion que se soportan </b>
 *
 */
public enum TipoEncriptacionEnum {
	
	/** MD5. **/
	MD5, 
 /** SHA1. **/
 SHA1
}
