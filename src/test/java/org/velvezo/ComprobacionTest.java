/*
 * Checks which characters each checker type accepts, the whole-string and any-character checks,
 * and the finders for a given character and for a dot.
 */
package org.velvezo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ComprobacionTest {

    @Test
    void numbersByDefault() {
        Comprobacion numero = new Comprobacion();
        assertTrue(numero.is("1234.50"));
        assertFalse(numero.is("12a"));
        // An empty string is not accepted as a number.
        assertFalse(numero.is(""));
        assertTrue(numero.isNot("12a"));
        // comprobar on a string is true when at least one character is of the type: "abc1" has the
        // digit 1 and "abc" has none.
        assertTrue(numero.comprobar("abc1"));
        assertFalse(numero.comprobar("abc"));
        assertTrue(numero.comprobar('7'));
        assertFalse(numero.comprobar('x'));
    }

    @Test
    void eachTypeAcceptsOnlyItsCharacters() {
        Comprobacion letra = new Comprobacion(Comprobacion.LETRA);
        assertTrue(letra.is("hola"));
        // The capital H is refused, so the letter type accepts lower case only.
        assertFalse(letra.is("Hola"));
        assertTrue(new Comprobacion(Comprobacion.SIGNO).is("^*/+-"));
        assertFalse(new Comprobacion(Comprobacion.SIGNO).is("$"));
        // Besides digits, the money type takes the dollar sign, a space, the comma and the dot.
        assertTrue(new Comprobacion(Comprobacion.MONEY).is("$ 13,371.00"));
        assertFalse(new Comprobacion(Comprobacion.MONEY).is("13a"));
        assertTrue(new Comprobacion(Comprobacion.SIGNOS).is("¿?$%&()"));
        assertFalse(new Comprobacion(Comprobacion.SIGNOS).is("a$"));
        assertTrue(new Comprobacion(3).is(".,"));
        // An unknown type accepts nothing.
        assertFalse(new Comprobacion(9).is("1"));

        // setTipo changes the type of the same checker, so the former letter checker now checks
        // numbers.
        letra.setTipo(Comprobacion.NUMERO);
        assertTrue(letra.is("42"));
        assertFalse(letra.is("hola"));
    }

    @Test
    void elementsAndPoints() {
        Comprobacion c = new Comprobacion();
        assertTrue(c.hasElement("12-5", '-'));
        assertFalse(c.hasElement("125", '-'));
        assertTrue(c.tienePunto("12.5"));
        // Only a dot counts; a comma does not.
        assertFalse(c.tienePunto("12,5"));
    }
}
