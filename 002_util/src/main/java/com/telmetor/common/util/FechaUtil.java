package com.telmetor.common.util;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 
 * <b> Utilidades para el manejo de fechas </b>
 *
 */
public class FechaUtil implements Serializable{
	
	
	private static final long serialVersionUID = -9192111982212730345L;

	/**
	 * Patterns are read from configuration once, when the class loads, and later configuration
	 * changes don't reach these formatters. SimpleDateFormat is not thread-safe, so the methods
	 * that use them are synchronized.
	 */
	private static SimpleDateFormat FORMATO_FECHA = new SimpleDateFormat(AppConfiguracion.getString("formato.fecha.sistema"));

	private static SimpleDateFormat FORMATO_FECHA_HORA = new SimpleDateFormat(AppConfiguracion.getString("formato.fecha.hora"));

	private static SimpleDateFormat FORMATO_HORA = new SimpleDateFormat(AppConfiguracion.getString("formato.hora"));

	private static SimpleDateFormat FORMATO_HORA_SEGUNDOS = new SimpleDateFormat(AppConfiguracion.getString("formato.hora.segundo"));

	private static SimpleDateFormat FORMATO_FECHA_BASE_DATOS = new SimpleDateFormat(AppConfiguracion.getString("formato.fecha.basedatos"));
	
	public static Locale LOCALE;
	
	public static TimeZone TIMEZONE;
	
	static{
		// LOCALE is built from the language code alone. TIMEZONE is whatever the JVM default is at
		// class load.
		String idiomaLocale = AppConfiguracion.getString("locale");
		
		LOCALE 		 = new Locale(idiomaLocale);
		
		TIMEZONE	 = TimeZone.getDefault();
	}
	
	/**
	 * Takes a zero-based month, as Calendar.MONTH does, unlike getMes(Date), which returns
	 * one-based. getMonths() can return a thirteenth, empty entry. The 0..11 bound keeps off it,
	 * and any other value returns the "mes.no.valido" text. The locale is rebuilt from
	 * configuration on every call.
	 */
	public static String getMes(int mes)
	{
		String month = AppConfiguracion.getString("mes.no.valido");
		String idiomaLocale = AppConfiguracion.getString("locale");
		DateFormatSymbols symbols = new DateFormatSymbols(new Locale(idiomaLocale));
        String[] months = symbols.getMonths();
		
        if(mes>=Calendar.JANUARY && mes<=Calendar.DECEMBER)
        	month = months[mes];
		
		return month;
	}
	
	/**
	 * 
	 * <b> Método que convierte una String en un objeto Date del formato definido por el sistema </b>
	 *
	 * @param strFecha Fecha que se desea convertir.
	 * @return Objeto Date.
	 */
	public static synchronized Date formatoFecha(String strFecha) throws ParseException
	{
		return( FORMATO_FECHA.parse(strFecha));
	}
	
	
	/**
	 * 
	 * <b> Método que convierte una String en un objeto Date del formato definido por el sistema </b>
	 *
	 * @param strFecha Fecha que se desea convertir.
	 * @return Objeto Date.
	 */
	public static synchronized Date formatoFechaBaseDatos(String strFecha) throws ParseException
	{
		return( FORMATO_FECHA_BASE_DATOS.parse(strFecha));
	}
	
	/**
	 * 
	 * <b> Método que convierte una String en un objeto Date del formato definido por el sistema </b>
	 *
	 * @param strFecha Fecha que se desea convertir.
	 * @return Objeto Date.
	 */
	public static synchronized Date formatoFechaHora(String strFecha) throws ParseException
	{
		return( FORMATO_FECHA_HORA.parse(strFecha));
	}
	
	/**
	 * 
	 * <b> Método que convierte una Date en un objeto String con el formato definido por el sistema</b>.
	 *
	 * @param fecha Fecha que se desea convertir.
	 * @return Cadena con el formato de fecha.
	 */
	public static synchronized String formatoFecha(Date fecha)
	{
		return FORMATO_FECHA.format(fecha);
	}
	
	public static synchronized String formatoFechaHora(Date fecha)
	{
		return FORMATO_FECHA_HORA.format(fecha);
	}
	
	/**
	 * 
	 * <b> Método que trunca los milisegundos la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea truncar.
	 * @return Fecha truncada.
	 */
	public static Date truncarMilisegundos(Date fecha)
	{
		return truncar(fecha,Calendar.MILLISECOND,0);
	}
	
	/**
	 * 
	 * <b> Método que trunca los segundos la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea truncar.
	 * @return Fecha truncada.
	 */
	public static Date truncarSegundos(Date fecha)
	{
		return truncar(fecha,Calendar.SECOND,0);
	}

	/**
	 * 
	 * <b> Método que trunca los minutos la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea truncar.
	 * @return Fecha truncada.
	 */
	public static Date truncarMinutos(Date fecha)
	{
		return truncar(fecha,Calendar.MINUTE,0);
	}
	
	/**
	 * 
	 * <b> Método que trunca la hora la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea truncar.
	 * @return Fecha truncada.
	 */
	public static Date truncarHoras(Date fecha)
	{
		return truncar(fecha,Calendar.HOUR_OF_DAY,0);
	}
	
	/**
	 * 
	 * <b> Método que trunca la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea truncar.
	 * @return Fecha truncada.
	 */
	public static Date truncarFecha(Date fecha)
	{
		// Each step sets only its own field, so all four are needed to reach 00:00:00.000 of the
		// same day in the JVM default time zone. Their order doesn't change the result.
		Date fechaTemp = truncarMilisegundos(fecha);

		fechaTemp = truncarSegundos(fechaTemp);

		fechaTemp = truncarMinutos(fechaTemp);

		fechaTemp = truncarHoras(fechaTemp);

		return fechaTemp;
	}

	/**
	 * 
	 * <b> Método que expande los milisegundos la fecha </b>.
	 *
	 * @param fecha Fecha y hora a la que se desea expander.
	 * @return Fecha expandida.
	 */
	public static Date expandirMilisegundos(Date fecha)
	{
		return truncar(fecha,Calendar.MILLISECOND,999);
	}

	/**
	 * 
	 * <b> Método que expande los segundos la fecha </b>.
	 *
	 * @param fecha Fecha y hora a la que se desea expander.
	 * @return Fecha expandida.
	 */
	public static Date expandirSegundos(Date fecha)
	{
		return truncar(fecha,Calendar.SECOND,59);
	}

	/**
	 * 
	 * <b> Método que expande los minutos la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea expander.
	 * @return Fecha expandida.
	 */
	public static Date expandirMinutos(Date fecha)
	{
		return truncar(fecha,Calendar.MINUTE,59);
	}

	/**
	 * 
	 * <b> Método que expande la fecha </b>.
	 *
	 * @param fecha Fecha y hora que se desea expander.
	 * @return Fecha expandida.
	 */
	public static Date expandirFecha(Date fecha)
	{
		Date fechaTemp = expandirMilisegundos(fecha);

		fechaTemp = expandirSegundos(fechaTemp);

		fechaTemp = expandirMinutos(fechaTemp);

		// The hour has no expandir method of its own, so it is set directly. Together the steps
		// give 23:59:59.999 of the same day.
		fechaTemp = truncar(fechaTemp,Calendar.HOUR_OF_DAY,23);

		return fechaTemp;
	}

	/**
	 * 
	 * <b> Método que agrega un número de años </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de años.
	 * @param valor Número de años que se desea agregar a la fecha.
	 * @return La fecha con el número de años agregado.
	 */
	public static Date agregarAnios(Date fecha, Integer valor)
	{
		return agregar(fecha,Calendar.YEAR,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de meses </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de meses.
	 * @param valor Número de meses que se desea agregar a la fecha.
	 * @return La fecha con el número de meses agregado.
	 */
	public static Date agregarMeses(Date fecha, Integer valor)
	{
		// Calendar clamps the day when the target month is shorter: the 31st of January plus one
		// month lands on the last day of February.
		return agregar(fecha,Calendar.MONTH,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de días </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de días.
	 * @param valor Número de días que se desea agregar a la fecha.
	 * @return La fecha con el número de días agregado.
	 */
	public static Date agregarDias(Date fecha, Integer valor)
	{
		// Calendar.add carries into the year, so adding days across the year end moves to the next
		// year.
		return agregar(fecha,Calendar.DAY_OF_YEAR,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de horas </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de horas.
	 * @param valor Número de horas que se desea agregar a la fecha.
	 * @return La fecha con el número de horas agregado.
	 */
	public static Date agregarHoras(Date fecha, Integer valor)
	{
		return agregar(fecha,Calendar.HOUR_OF_DAY,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de minutos </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de minutos.
	 * @param valor Número de minutos que se desea agregar a la fecha.
	 * @return La fecha con el número de minutos agregado.
	 */
	public static Date agregarMinutos(Date fecha, Integer valor)
	{
		return agregar(fecha,Calendar.MINUTE,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de segundos </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de segundos.
	 * @param valor Número de segundos que se desea agregar a la fecha.
	 * @return La fecha con el número de segundos agregado.
	 */
	public static Date agregarSegundos(Date fecha, Integer valor)
	{
		return agregar(fecha,Calendar.SECOND,valor);
	}
	
	/**
	 * 
	 * <b> Método que agrega un número de milisegundos </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el número de milisegundos.
	 * @param valor Número de milisegundos que se desea agregar a la fecha.
	 * @return La fecha con el número de milisegundos agregado.
	 */
	public static Date agregarMilisegundos(Date fecha, Integer valor)
	{
		return agregar(fecha,Calendar.MILLISECOND,valor);
	}

	/**
	 * 
	 * <b> Método que truncar una fecha a partir del campo de truncamiento </b>.
	 *
	 * @param fecha Fecha a la que se desea truncar.
	 * @param variable Campo de truncamiento definido por Calendar.
	 * @param valor Valor del campo de truncamiento definido.
	 * @return La fecha truncada.
	 */
	private static Date truncar(Date fecha, Integer variable, Integer valor)
	{
		// A null date returns null instead of throwing. A null valor still throws
		// NullPointerException when it is unboxed.
		if(fecha == null)
		{
			return null;
		}
		
		// Calendar.getInstance uses the JVM default time zone and locale, so field boundaries
		// follow that zone, not TIMEZONE.
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(fecha);

		calendar.set(variable,valor.intValue());

		return calendar.getTime();
	}
	
	/**
	 * 
	 * <b> Método que agrega un valor a una fecha basado en el tipo de variable </b>.
	 *
	 * @param fecha Fecha a la que se desea agregar el valor.
	 * @param variable Tipo de variable definida por Calendar.
	 * @param valor Valor que se desea agregar.
	 * @return La fecha con nuevo valor agregado.
	 */
	private static Date agregar(Date fecha, Integer variable, Integer valor)
	{
		if(fecha == null)
		{
			return null;
		}
		
		// Same null handling as truncar. A negative valor moves the date backwards.
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(fecha);

		calendar.add(variable,valor.intValue());

		return calendar.getTime();
	}
	
	
	/**
	 * 
	 * <b> Método que convierte un date en un formato le Hora con el formato definido por el sistema </b>.
	 *
	 * @param fecha Fecha que se va a convertir.
	 * @return Fecha en formato String.
	 */
    public static synchronized String formatoHora(Date fecha) {
        
        return(FORMATO_HORA.format(fecha));
    }

	/**
	 * 
	 * <b> Método que convierte un date en un formato de la Hora con el formato definido por el sistema </b>.
	 *
	 * @param fecha Fecha que se va a convertir.
	 * @return Fecha en formato String.
	 */
    public static synchronized String formatoHoraSegundos(Date fecha) {
        
        return(FORMATO_HORA_SEGUNDOS.format(fecha));
    }    
    

	/**
	 * 
	 * <b> Permite convertir un String en una Hora </b>.
	 *
	 * @param strHora Hora que se va a convertir.
	 * @return Objeto Date que representa a la String ingresada.
	 * @throws ParseException
	 */
    public static synchronized Date formatoFechaDeHora(String strHora) throws ParseException {
        return(FORMATO_HORA.parse(strHora));
    }    
    
    /**
     * 
     * <b> Método que compara si una fecha es mayor que otra </b>.
     *
     * @param date1 Fecha uno
     * @param date2 Fecha dos
     * @return En caso de que la fecha uno sea mayor que la fecha dos la respuesta es 1 sino 0 en el caso contrario es -1.
     * @throws ParseException En caso de que no el formato de la fecha no sea el correcto.
     */
    public static int comparaHoraFechas(Date date1, Date date2) throws ParseException
    {
    	// Formatting and re-parsing with the hour pattern keeps only what that pattern prints, so
    	// the calendar date drops out and only the time of day is compared. A new formatter is
    	// built on every call.
    	DateFormat dateFormat = new SimpleDateFormat(AppConfiguracion.getString("formato.hora"));
    	Date comparaFecha1 = dateFormat.parse(dateFormat.format(date1)); 
    	Date comparaFecha2 = dateFormat.parse(dateFormat.format(date2));
    	
		//Compara si la hora uno es menor, mayor o igual que la hora dos.
		return comparaFecha1.compareTo(comparaFecha2);
    	
    }

    
    /**
     * 
     * <b> Método que compara si una fecha es mayor que otra </b>.
     *
     * @param date1 Fecha uno
     * @param date2 Fecha dos
     * @return En caso de que la fecha uno sea mayor que la fecha dos la respuesta es 1 sino 0 en el caso contrario es -1.
     * @throws ParseException En caso de que no el formato de la fecha no sea el correcto.
     */
    public static int comparaFechas(Date date1, Date date2) throws ParseException
    {
    	// Reads the key "formato.fecha", not the "formato.fecha.sistema" key behind FORMATO_FECHA.
    	// Whatever that pattern omits, such as the time, is ignored in the comparison.
    	DateFormat dateFormat = new SimpleDateFormat(AppConfiguracion.getString("formato.fecha"));
    	Date comparaFecha1 = dateFormat.parse(dateFormat.format(date1)); 
    	Date comparaFecha2 = dateFormat.parse(dateFormat.format(date2));
    	
		//Compara si la fecha uno es menor, mayor o igual que la fecha dos.
		return comparaFecha1.compareTo(comparaFecha2);
    	
    }

    
    public static void main(String[] args){
    	try {
			System.out.println(formatoFechaDeHora("09:00"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    }
    
    public static Integer getDia(Date fecha){
    	
        Calendar cl = Calendar.getInstance();   
        cl.setTime(fecha);
        return cl.get(Calendar.DAY_OF_MONTH);
        
    }
    
    public static Integer getDiaSemana(Date fecha){
    	
        Calendar cl = Calendar.getInstance();   
        cl.setTime(fecha);
        // Follows Calendar constants: 1 is Sunday and 7 is Saturday.
        return cl.get(Calendar.DAY_OF_WEEK);
        
    }
    
    public static Integer getMes(Date fecha){
    	
        Calendar cl = Calendar.getInstance();   
        cl.setTime(fecha);
        // Calendar.MONTH is zero-based. Adding 1 makes January 1.
        return cl.get(Calendar.MONTH)+1;
        
    }

    public static Integer getAnio(Date fecha){
    	
        Calendar cl = Calendar.getInstance();   
        cl.setTime(fecha);
        return cl.get(Calendar.YEAR);
        
    }
    
    /**
	 * 
	 * <b> Método que convierte una Date en un objeto String con el formato definido por el sistema</b>.
	 *
	 * @param fecha Fecha que se desea convertir.
	 * @return Cadena con el formato de fecha.
	 */
	public static synchronized String formatoFechaBaseDatos(Date fecha)
	{
		return FORMATO_FECHA_BASE_DATOS.format(fecha);
	}

	/**
	 * Método para obtener el rango de dias entre dos fechas
	 * @param d1
	 * @param d2
	 * @return retorna el numero de dias entre dos fechas, o null si alguna fecha es nula
	 */
	public static Integer getDiasRangoFechas(Date d1,Date d2){
		if(d1!=null && d2!=null){
			// Integer division truncates the millisecond difference over 86,400,000. Two dates 36
			// hours apart give 1, and d2 earlier than d1 gives a negative count. Each instant takes
			// its zone offset, so a daylight-saving change doesn't lose or add an hour.
			return (int) ((d2.getTime()+TIMEZONE.getOffset(d2.getTime())-d1.getTime()-TIMEZONE.getOffset(d1.getTime()))/(1000 * 60 * 60 * 24));
		}
		
		return null;
	}


	
	public static String getDiaSemanaCadena(Date fecha){
        
        String dia = "";
        
        // getDiaSemana returns SUNDAY..SATURDAY, so only SATURDAY reaches the default branch.
        switch (getDiaSemana(fecha)) {
        
			case Calendar.SUNDAY: dia="DOMINGO";
					break;
			case Calendar.MONDAY: dia="LUNES";
	    			break;
			case Calendar.TUESDAY: dia="MARTES";
	    			break;
			
			case Calendar.WEDNESDAY: dia="MIERCOLES";
					break;
			case Calendar.THURSDAY: dia="JUEVES";
	    			break;
	    			
			case Calendar.FRIDAY: dia="VIERNES";
	    			break;
			default:dia="SABADO";
	    			break;
		
        }
        
        return dia;
        
    }

	public static String formatoFechaddMMMMyyyy(Date fecha){
		
		String[] mes = {"ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE" };
		
		// Month names are fixed in uppercase Spanish whatever LOCALE says. getMes(fecha)-1 turns
		// the one-based month back into an array index. The day is padded to two digits.
		return new StringBuilder(	new SimpleDateFormat("dd").format(fecha)).append(" de ")
				.append(mes[getMes(fecha)-1]).append(" de ")
				.append(new SimpleDateFormat("yyyy").format(fecha)).toString();
	}
}
