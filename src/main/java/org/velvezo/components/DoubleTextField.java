/*
 * Text field whose document throws away any inserted text that the shared Comprobacion check
 * rejects, and that can select all its content when it gains focus. Every insertion, typed or
 * pasted, goes through DoubleDocument.insertString. The check therefore sees only the inserted
 * fragment, never the full text that would result.
 */
package org.velvezo.components;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.velvezo.Comprobacion;

/**
 * Campo de texto para introducir y almacenar solo numeros del tipo double.
 * 
 */
public class DoubleTextField extends JTextField {

    /**
     * A single static checker is shared by every DoubleTextField instance.
     */
    private static Comprobacion checker = new Comprobacion(Comprobacion.NUMERO);

    /**
     * Documento que solo acepta el texto que pase la comprobacion numerica.
     * 
     */
    private class DoubleDocument extends PlainDocument {

        public DoubleDocument () {
        }

        /**
         * Rejected text is dropped with no error or exception. setText removes the old text and
         * then inserts through this method, so a rejected setText leaves the field empty.
         */
        public void insertString (int offs, String text, AttributeSet attributes) throws BadLocationException {
            if (checker.is(text)) {
                super.insertString(offs, text, attributes);
            }
        }

        /**
         * Applies the same filter as insertString, for callers that want to add text directly.
         */
        public void agregarString (int offs, String text, AttributeSet attributes) throws BadLocationException {
            if (checker.is(text)) {
                super.insertString(offs, text, attributes);
            }
        }
    }

    /**
     * Campo de texto para introducir y almacenar solo numeros del tipo double.
     * Selecciona el texto contenido cuando adquiere foco del teclado.
     */
    public DoubleTextField () {
        this(true);
    }

    /**
     * Campo de texto para introducir y almacenar solo numeros del tipo double.
     * 
     * @param selectOnFocus Selecciona el texto contenido cuando adquiere foco del teclado.
     */
    public DoubleTextField (boolean selectOnFocus) {
        // The filtering document is installed before any text is set, so all content passes the
        // check.
        setDocument(new DoubleDocument());

        if (selectOnFocus) {
            addFocusListener(new FocusListener() {
                public void focusGained (FocusEvent fe) {
                    // Selecting everything on focus lets the first keystroke replace the old value
                    // instead of adding to it.
                    selectAll();
                }
                public void focusLost (FocusEvent fe) {
                }
            });
        }
    }
}
