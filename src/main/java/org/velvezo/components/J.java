/*
 * Prints the letter u 567 times to standard output with no newline.
 */
package org.velvezo.components;

/**
 * Imprime 567 veces la letra "u" en la salida estandar.
 * 
 */
public class J {

    public static void main (String[] args) {
        for (int i = 0; i < 567; i++) {
            System.out.print("u");
        }

    }
}
