/*
 * Checks Cedula.validate against one accepted ten-digit number and four rejected ones.
 */
package com.telmetor.common.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CedulaTest {

	@Test
	void validaUnaCedulaCorrecta() {
		assertTrue(Cedula.validate("2300000391"));
	}

	@Test
	void rechazaLongitudNoNumericoProvinciaYDigitoVerificador() {
		// Each input changes the accepted number in one way: one digit shorter, a letter, other
		// first two digits, another last digit.
		assertFalse(Cedula.validate("230000039"));
		assertFalse(Cedula.validate("23000003a1"));
		assertFalse(Cedula.validate("2500000391"));
		assertFalse(Cedula.validate("2300000392"));
	}
}
