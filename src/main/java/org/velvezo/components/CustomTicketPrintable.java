/*
 * Base class for single-page receipts printed through java.awt.print. A subclass fills the
 * BundleData returned by getBundleData and implements onRendering. When the printer calls print,
 * it sets the paper's printable area for the chosen model, moves the graphics origin to the corner
 * of that area and, for page 0 only, passes the graphics and the shared data to onRendering.
 */
package org.velvezo.components;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import org.velvezo.BundleData;

/**
 * Clase base para crear tickets
 */
public abstract class CustomTicketPrintable implements Printable {

    /**
     * Modelo de recibo con margen de 10 x 15.
     * 
     */
    public final static int MODEL2 = 4;
    /**
     * Modelo de recibo sin margen.
     * 
     */
    public final static int MODEL1 = 3;
    /**
     * Modelo de recibo usado al imprimir.
     * 
     */
    private int MODEL = MODEL2;

    public CustomTicketPrintable () {
    }

    /**
     * Constructor
     * 
     * @param MODEL modelo de recibo ({@link #MODEL1} o {@link #MODEL2}).
     */
    public CustomTicketPrintable (int MODEL) {
        // A value other than MODEL1 or MODEL2 matches no case in print, so the paper keeps its
        // default printable area.
        this.MODEL = MODEL;
    }

    /**
     * Paquete de datos usado en el recibo.
     * 
     */
    private BundleData data = new BundleData();

    /**
     * Obtiene el paquete de datos usado en la creacion del ticket.
     * 
     * @return Paquete de Datos para construir el ticket.
     */
    public BundleData getBundleData () {
        return data;
    }

    /**
     * Metodo que define el contenido del ticket.
     * 
     * @param g Se encarga de demostrar visualmente el contenido del ticket al usuario.
     * @param data Datos usado para definir el contenido del ticket.
     */
    public abstract void onRendering (Graphics g, BundleData data);

    /**
     * Objeto usado para guardar properties del papel de impresion.
     * 
     */
    private Paper myPaper = new Paper();

    /**
     * Imprime el contenido del ticket usando los datos otorgados.
     */
    public int print (Graphics g, PageFormat pf, int page) throws PrinterException {
        /*
         * Area imprimible de papel
         */
        switch (MODEL) {
            case MODEL1:
                // The Paper units are 1/72 inch. Both models use a 300 by 1000 area; MODEL2 only
                // shifts its origin 10 across and 15 down.
                myPaper.setImageableArea(0, 0, 300, 1000);
                break;
            case MODEL2:
                myPaper.setImageableArea(10, 15, 300, 1000);
                break;
        }

        //setup the new pageformat
        pf.setPaper(myPaper);
        // The graphics context is translated, not replaced, so the g passed to onRendering is the
        // same shifted object and drawing at (0, 0) lands on the margin corner.
        Graphics2D g2d = (Graphics2D) g;

        //trasladar el gráfico al margen del papel
        g2d.translate(pf.getImageableX(), pf.getImageableY());

        // The print system keeps calling print with rising page numbers until it gets
        // NO_SUCH_PAGE. Every receipt is therefore exactly one page, and content past the
        // 1000-unit height is cut off.
        if (page > 0) {
            return NO_SUCH_PAGE;
        } else {
            onRendering(g, data);
            return PAGE_EXISTS;
        }

    }
}
