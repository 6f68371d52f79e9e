package com.telmetor.common.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlCommonsUtil {

	public static String ENCODE_UTF8 = "UTF-8";
	public static String ENCODE_LATIN = "ISO-8859-1";
	
	/**
	 * transforma un objeto a xml
	 * @param xml
	 * @param prettyPrint
	 * @param deleteXmltag
	 * @return xml en string
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	public static <T> String jaxbMarshall(T xml,Boolean prettyPrint,Boolean deleteXmltag ) throws JAXBException {
		StringWriter sw = new StringWriter();
		// A new JAXBContext is built for the runtime class of xml on every call. A null xml throws
		// NullPointerException.
		JAXBContext context = JAXBContext.newInstance(xml.getClass());
		Marshaller m = context.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, prettyPrint);
		// JAXB_FRAGMENT makes the marshaller omit the XML declaration.
		if(deleteXmltag){
			m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		}
		
		m.marshal(xml, sw);
		String xmlContent = sw.toString();
		// replaceAll treats these strings as regular expressions. The first one strips nil markers
		// together with their namespace declaration, leaving nil elements empty. The next three
		// drop the ns2 prefix, turning xmlns:ns2="..." into a default xmlns="..." declaration.
		xmlContent = xmlContent.replaceAll("xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
		xmlContent = xmlContent.replaceAll("</ns2:", "</");
		xmlContent = xmlContent.replaceAll(":ns2=", "=");
		xmlContent = xmlContent.replaceAll("<ns2:", "<");
		
		return xmlContent;
	}
	
	public static <T> String jaxbMarshall(T xml, Boolean prettyPrint, Boolean deleteXmltag,String encoding)
			throws JAXBException {
		StringWriter sw = new StringWriter();
		JAXBContext context = JAXBContext.newInstance(xml.getClass());
		Marshaller m = context.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, prettyPrint);
		// Output goes to a StringWriter, so the encoding only changes what the declaration states,
		// not the characters produced.
		if (encoding != null) {
			m.setProperty(Marshaller.JAXB_ENCODING,encoding);
		}
		if (deleteXmltag) {
			m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		}
		m.marshal(xml, sw);
		String xmlContent = sw.toString();
		xmlContent = xmlContent.replaceAll(
				"xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
		xmlContent = xmlContent.replaceAll("</ns2:", "</");
		xmlContent = xmlContent.replaceAll(":ns2=", "=");
		xmlContent = xmlContent.replaceAll("<ns2:", "<");
		return xmlContent;
	}
	/**
	 * transforma de xml a objeto
	 * @param xml
	 * @param xmlType
	 * @return xml en objeto
	 * @throws JAXBException
	 * @throws UnsupportedEncodingException 
	 */
	@SuppressWarnings("unchecked")
	public static <T> T jaxbunmarshall(String xml,T xmlType) throws JAXBException, UnsupportedEncodingException{
		// xmlType is used only for its runtime class. Its contents are never read.
		JAXBContext context = JAXBContext.newInstance(xmlType.getClass());
		Unmarshaller jaxbUnmarshaller = context.createUnmarshaller();
		return (T)jaxbUnmarshaller.unmarshal(new InputStreamReader(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")),"ISO-8859-1"));
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T jaxbunmarshall(String xml, T xmlType, String encode)
			throws JAXBException, UnsupportedEncodingException {
		JAXBContext context = JAXBContext.newInstance(xmlType.getClass());
		Unmarshaller jaxbUnmarshaller = context.createUnmarshaller();
		return (T) jaxbUnmarshaller.unmarshal(new InputStreamReader(
				new ByteArrayInputStream(xml.getBytes(encode)), encode));
	}
	
	/**
	 * genera el string a un documento dom que se pueda ubicar con xpath
	 * @param xml
	 * @return
	 * @throws DocumentException
	 */
	public static Document stringToDocument(String xml) throws DocumentException{
		SAXReader reader = new SAXReader();
		// no se resuelven entidades ni DTD externas
		try {
			// A parser that doesn't recognize any of these features makes the method fail with
			// DocumentException rather than parse with its defaults.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e);
		}
		return reader.read(new StringReader(xml));
	}
	
	/**
	 * ver especificacion para hacer los comandos de xpath http://www.w3.org/TR/xpath/
	 * @param document
	 * @param xmlXpath
	 * @return lista de los resultados encontrados 
	 */
	public static List<Node> aplicarXpath(Document document, String xmlXpath){
		return document.selectNodes(xmlXpath );
	}
	
	/**
	 * ver especificacion para hacer los comandos de xpath especificos http://www.w3.org/TR/xpath/
	 * @param xml
	 * @param xmlXpath
	 * @return null si no se encuentra ese nodo y texto si se lo encuentra
	 * @throws DocumentException
	 */
	public static String  valorXpath(String xml, String xmlXpath) throws DocumentException{
		Document doc = stringToDocument(xml);
		// selectSingleNode returns null when nothing matches. The catch below turns that case into
		// a null result.
		Node nodo = doc.selectSingleNode(xmlXpath);
		try {
		return nodo.getText();
		}catch (NullPointerException e) {
			return null;
		}
	}
	
	public static String fileToString(String pathFile) throws IOException{
		File file = new File(pathFile);
		// FileReader decodes with the platform default charset. Lines are appended without
		// separators, so line breaks are lost.
		BufferedReader br = new BufferedReader(new FileReader(file));
		
		StringBuffer sb = new StringBuffer();
		String line = null;
		while ((line = br.readLine()) != null){
			sb.append(line);
		}
		
		br.close();
		
		return sb.toString();
	}	
	
}
