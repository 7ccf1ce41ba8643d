/*
 * Filters insertions into a text document: a string is inserted only when the shared Comprobacion
 * money check accepts it, and otherwise it is silently dropped.
 */
package org.velvezo.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.velvezo.Comprobacion;

public class MoneyDocument extends PlainDocument {

    private static Comprobacion checker = new Comprobacion(Comprobacion.MONEY);

    public MoneyDocument() {
    }

    public MoneyDocument(String algo) {
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // Only the inserted piece is checked, not the resulting text, so a paste is judged as one
        // whole string.
        if (checker.is(str)) {
            super.insertString(offs, str, a);
        }
    }

    public void agregarString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (checker.is(str)) {
            super.insertString(offs, str, a);
        }
    }
}
