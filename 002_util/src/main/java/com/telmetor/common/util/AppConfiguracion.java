package com.telmetor.common.util;

import java.util.ResourceBundle;

/**
 * 
 * <b> Acceso a la configuracion de la aplicacion, leida del archivo configuracion.properties del classpath </b>
 *
 */
public class AppConfiguracion {

	/**
	 * Loaded once when the class initializes; a missing configuracion bundle makes the class fail
	 * to load.
	 */
	private static final ResourceBundle CONFIGURACION = ResourceBundle.getBundle("configuracion");

	/**
	 * 
	 * <b> Método que obtiene un valor de la configuracion </b>
	 *
	 * @param key Clave del valor.
	 * @return El valor configurado.
	 */
	public static String getString(String key)
	{
		// An unknown key throws MissingResourceException instead of returning null.
		return CONFIGURACION.getString(key);
	}
}
