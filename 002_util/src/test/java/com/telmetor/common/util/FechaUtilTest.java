/*
 * Exercises FechaUtil's pattern-based formatting and parsing, calendar arithmetic, comparisons,
 * month and weekday names and day counts. Expected dates are built with FechaUtil's own date-time
 * parser, and one test runs the date formatter and parser from four threads at once.
 */
package com.telmetor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class FechaUtilTest {

	private static Date fecha(String fechaHora) throws ParseException {
		return FechaUtil.formatoFechaHora(fechaHora);
	}

	@Test
	void formateaYConvierteConLosPatronesConfigurados() throws ParseException {
		Date fecha = fecha("05/03/2026 14:07:09");
		assertEquals("05/03/2026 14:07:09", FechaUtil.formatoFechaHora(fecha));
		assertEquals("05/03/2026", FechaUtil.formatoFecha(fecha));
		assertEquals("2026-03-05", FechaUtil.formatoFechaBaseDatos(fecha));
		assertEquals("14:07", FechaUtil.formatoHora(fecha));
		assertEquals("14:07:09", FechaUtil.formatoHoraSegundos(fecha));
		// Parsing a date without a time gives midnight of that day, with both the display pattern
		// and the database pattern.
		assertEquals(fecha("05/03/2026 00:00:00"), FechaUtil.formatoFecha("05/03/2026"));
		assertEquals(fecha("05/03/2026 00:00:00"), FechaUtil.formatoFechaBaseDatos("2026-03-05"));
		assertEquals("09:00", FechaUtil.formatoHora(FechaUtil.formatoFechaDeHora("09:00")));
	}

	@Test
	void formateaYConvierteDesdeVariosHilos() throws Exception {
		ExecutorService hilos = Executors.newFixedThreadPool(4);
		Future<?>[] tareas = new Future<?>[4];
		for (int h = 0; h < tareas.length; h++) {
			// Each task gets a different date, e.g. h = 0 gives 10/01/2020 and h = 3 gives
			// 13/04/2023, so a value leaking in from another thread would fail the round trip.
			String texto = String.format("%02d/0%d/20%02d", 10 + h, 1 + h, 20 + h);
			tareas[h] = hilos.submit(() -> {
				for (int i = 0; i < 2000; i++) {
					assertEquals(texto, FechaUtil.formatoFecha(FechaUtil.formatoFecha(texto)));
				}
				return null;
			});
		}
		for (Future<?> tarea : tareas) {
			// get rethrows any assertion failure from a task, wrapped in an ExecutionException, so
			// it fails this test.
			tarea.get();
		}
		hilos.shutdown();
	}

	@Test
	void truncaYExpandeLaFecha() throws ParseException {
		Date fecha = fecha("05/03/2026 14:07:09");
		assertEquals(fecha("05/03/2026 00:00:00"), FechaUtil.truncarFecha(fecha));
		// The expanded date is the last millisecond of the day: 23:59:59 plus 999 ms.
		assertEquals(fecha("05/03/2026 23:59:59").getTime() + 999, FechaUtil.expandirFecha(fecha).getTime());
	}

	@Test
	void agregaDiasYMesesAlCambiarDeMesOAnio() throws ParseException {
		assertEquals(fecha("01/01/2027 10:00:00"), FechaUtil.agregarDias(fecha("31/12/2026 10:00:00"), 1));
		// Adding a month to 31 January lands on 28 February, the last day of that month in 2026,
		// and the time of day is kept.
		assertEquals(fecha("28/02/2026 10:00:00"), FechaUtil.agregarMeses(fecha("31/01/2026 10:00:00"), 1));
		assertEquals(fecha("30/11/2026 10:00:00"), FechaUtil.agregarMeses(fecha("31/12/2026 10:00:00"), -1));
	}

	@Test
	void comparaFechasYHoras() throws ParseException {
		// Two dates on the same day compare equal whatever their times.
		assertEquals(0, FechaUtil.comparaFechas(fecha("05/03/2026 08:00:00"), fecha("05/03/2026 20:00:00")));
		assertEquals(-1, FechaUtil.comparaFechas(fecha("05/03/2026 20:00:00"), fecha("06/03/2026 08:00:00")));
		// Only hour and minute count here: seconds and the calendar date are ignored, so 08:30:10
		// and 08:30:50 compare equal.
		assertEquals(0, FechaUtil.comparaHoraFechas(fecha("05/03/2026 08:30:10"), fecha("01/01/2020 08:30:50")));
		assertEquals(1, FechaUtil.comparaHoraFechas(fecha("05/03/2026 08:31:00"), fecha("06/03/2026 08:30:00")));
	}

	@Test
	void getMesDentroYFueraDeRango() {
		String[] meses = new DateFormatSymbols(new Locale(AppConfiguracion.getString("locale"))).getMonths();
		assertEquals(meses[0], FechaUtil.getMes(0));
		assertEquals(meses[11], FechaUtil.getMes(11));
		// Indexes outside 0 to 11 return the configured text instead of throwing.
		assertEquals(AppConfiguracion.getString("mes.no.valido"), FechaUtil.getMes(12));
		assertEquals(AppConfiguracion.getString("mes.no.valido"), FechaUtil.getMes(-1));
	}

	@Test
	void nombresDelDiaYDelMes() throws ParseException {
		assertEquals("DOMINGO", FechaUtil.getDiaSemanaCadena(fecha("13/12/2026 10:00:00")));
		assertEquals("SABADO", FechaUtil.getDiaSemanaCadena(fecha("12/12/2026 10:00:00")));
		assertEquals("05 de MARZO de 2026", FechaUtil.formatoFechaddMMMMyyyy(fecha("05/03/2026 10:00:00")));
	}

	@Test
	void diasEntreFechas() throws ParseException {
		// The extra twelve hours do not make a second day, so only whole days are counted; a null
		// start gives null.
		assertEquals(Integer.valueOf(1), FechaUtil.getDiasRangoFechas(fecha("05/03/2026 00:00:00"), fecha("06/03/2026 12:00:00")));
		assertNull(FechaUtil.getDiasRangoFechas(null, new Date()));
	}
}
