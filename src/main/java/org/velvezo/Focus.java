package org.velvezo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JTextField;

/**
 * Especie de modificador para la simplificación del ajuste con los eventos de
 * focusGained y focusLost.
 */
public class Focus extends FocusAdapter
{

    public static final NumberFormat moneda;
    public static final NumberFormat monedaColored;
    public static final Comprobacion numero;
    public static final NumberFormat decimal;
    public static final NumberFormat porcentaje;
    public static final NumberFormat generico;
    public static final NumberFormat entero;
    public static final NumberFormat granel;
    public static final NumberFormat sincomas;
    public static final NumberFormat cincoCeros;
    private NumberFormat tipo;

    static
    {
        moneda = new DecimalFormat("'$ '#,###,##0.00");
        monedaColored = new DecimalFormat("'<html><a color=#FF0000>$</a> </html>'#,###,##0.00");
        numero = new Comprobacion(Comprobacion.NUMERO);
        decimal = new DecimalFormat("#,###,##0.00");
        porcentaje = new DecimalFormat("#,###,##0.##'%'");
        generico = new DecimalFormat("########.###");
        entero = new DecimalFormat("#,###,###");
        granel = new DecimalFormat("##0.000' kg'");
        sincomas = new DecimalFormat("########");
        cincoCeros = new DecimalFormat("000000");
    }

    public Focus()
    {
        tipo = moneda;
    }

    /**
     * El tipo de NumberFormat que manejará el JTextField
     *
     * @param tipo
     */
    public Focus(NumberFormat tipo)
    {
        this.tipo = tipo;

    }

    @Override
    /**
     * Este evento escribe en formato legible un texto numérico. Por ejemplo al
     * perder foco un JTextField de dinero con 13371 se escribirá $ 13,371.00.
     * Si el texto no es un número se escribe el formato de 0.
     */
    public void focusLost(FocusEvent evt)
    {
        // The cast assumes the listener is only attached to JTextField components; any other
        // source throws ClassCastException.
        JTextField aux = (JTextField) evt.getSource();
        String auxTexto = aux.getText();

        // Text that fails the numero check, including empty text, is replaced by the formatted
        // zero rather than left as typed.
        if (numero.is(auxTexto))
        {
            try
            {
                aux.setText(tipo.format(Double.parseDouble(auxTexto)));
            }
            catch (NumberFormatException ex)
            {
                // Reached when numero accepts text that Double.parseDouble rejects; the field
                // falls back to formatted zero.
                aux.setText(tipo.format(0L));
            }

        }
        else
        {
            aux.setText(tipo.format(0L));
        }

    }

    @Override
    public void focusGained(FocusEvent evt)
    {
        JTextField aux = (JTextField) evt.getSource();
        int start = aux.getSelectionStart();
        int end = aux.getSelectionEnd();
        String auxTexto = aux.getText();
        // Empty text skips parsing, so an empty field keeps its caret and selection untouched.
        if (!auxTexto.equals(""))
        {
            // The markup of monedaColored and every sign around the number, such as "$", ",", the
            // "%" of porcentaje or the " kg" of granel, are removed.
            auxTexto = auxTexto.replaceAll("<[^>]*>|[^0-9.\\-]", "");
            double number = Double.parseDouble(auxTexto);
            if (!tipo.equals(entero))
            {
                // For 13,371.00 the check sees "13371.00" and shows "13371"; other values print as
                // a double, e.g. "13371.5".
                if (auxTexto.endsWith(".00"))
                {
                    aux.setText((int) number + "");
                }
                else
                {
                    aux.setText(number + "");
                }
            }
            if (tipo.equals(entero))
            {
                aux.setText((int) number + "");
            }
        }

        // The selection saved before setText is restored so the caret range survives the rewrite,
        // clamped by Swing to the new length.
        aux.setSelectionStart(start);
        aux.setSelectionEnd(end);
    }
}
