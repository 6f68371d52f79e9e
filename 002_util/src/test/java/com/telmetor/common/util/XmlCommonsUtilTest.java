/*
 * Checks XmlCommonsUtil's JAXB round trips, its XML declaration and indentation options, XPath
 * lookups over a parsed string and reading a file into one string.
 */
package com.telmetor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.dom4j.Node;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlCommonsUtilTest {

	/**
	 * A public static nested class with a public field and a root-element annotation, so JAXB can
	 * build and bind it without accessors.
	 */
	@XmlRootElement
	public static class Cliente {
		public String nombre;
	}

	private static Cliente cliente(String nombre) {
		Cliente cliente = new Cliente();
		cliente.nombre = nombre;
		return cliente;
	}

	@Test
	void marshallYUnmarshallConservanLosAcentos() throws Exception {
		String xml = XmlCommonsUtil.jaxbMarshall(cliente("José Ñúñez"), false, false);
		// Reading back with the default encoding and with UTF-8 must both restore the accented
		// name.
		assertEquals("José Ñúñez", XmlCommonsUtil.jaxbunmarshall(xml, new Cliente()).nombre);
		assertEquals("José Ñúñez", XmlCommonsUtil.jaxbunmarshall(xml, new Cliente(), XmlCommonsUtil.ENCODE_UTF8).nombre);
		String latin = XmlCommonsUtil.jaxbMarshall(cliente("José Ñúñez"), false, false, XmlCommonsUtil.ENCODE_LATIN);
		assertEquals("José Ñúñez", XmlCommonsUtil.jaxbunmarshall(latin, new Cliente(), XmlCommonsUtil.ENCODE_LATIN).nombre);
	}

	@Test
	void marshallConYSinDeclaracion() throws Exception {
		// With the third flag true the output has no XML declaration; with an explicit encoding
		// the declaration names it.
		assertFalse(XmlCommonsUtil.jaxbMarshall(cliente("Ana"), false, true).contains("<?xml"));
		assertTrue(XmlCommonsUtil.jaxbMarshall(cliente("Ana"), false, false, "ISO-8859-1").contains("encoding=\"ISO-8859-1\""));
		String sinEncoding = XmlCommonsUtil.jaxbMarshall(cliente("Ana"), true, false, null);
		// The second flag true indents nested elements by four spaces, here with a null encoding.
		assertTrue(sinEncoding.contains("\n    <nombre>Ana</nombre>"));
	}

	@Test
	void xpathDevuelveTextoONulo() throws Exception {
		String xml = "<clientes><cliente>Ana</cliente><cliente>Luis</cliente></clientes>";
		// XPath positions start at 1, so cliente[2] is the second element; a path that matches
		// nothing gives null.
		assertEquals("Luis", XmlCommonsUtil.valorXpath(xml, "/clientes/cliente[2]"));
		assertNull(XmlCommonsUtil.valorXpath(xml, "/clientes/proveedor"));
		List<Node> nodos = XmlCommonsUtil.aplicarXpath(XmlCommonsUtil.stringToDocument(xml), "//cliente");
		assertEquals(2, nodos.size());
		assertEquals("Ana", nodos.get(0).getText());
	}

	@Test
	void fileToStringLeeElArchivo(@TempDir Path carpeta) throws Exception {
		Path archivo = carpeta.resolve("datos.txt");
		Files.write(archivo, Arrays.asList("<a>", "uno</a>"));
		// Files.write ends each line with a separator, and the expected result shows that
		// fileToString drops them.
		assertEquals("<a>uno</a>", XmlCommonsUtil.fileToString(archivo.toString()));
	}
}
