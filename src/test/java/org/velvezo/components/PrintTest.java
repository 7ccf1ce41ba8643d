/*
 * Tests CustomTicketPrintable and CustomPrint. The ticket helper's onRendering records the
 * bundle's "cliente" value and fills a 20 by 10 black rectangle at the origin of the graphics it
 * receives. The image therefore shows where printing translated the drawing. Ticketera is an
 * in-memory PrintService registered with PrintServiceLookup, so CustomPrint can find it by name
 * and its printed pages end up as images in a list.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

import org.junit.jupiter.api.Test;
import org.velvezo.BundleData;

class PrintTest {

    /**
     * One entry per onRendering call; it stays empty when nothing is drawn.
     */
    private final List<String> rendered = new ArrayList<>();

    private CustomTicketPrintable ticket(int model) {
        CustomTicketPrintable ticket = new CustomTicketPrintable(model) {
            public void onRendering(Graphics g, BundleData data) {
                rendered.add(data.getString("cliente"));
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, 20, 10);
            }
        };
        // Set before returning so every render reads "Ana" from the bundle.
        ticket.getBundleData().putString("cliente", "Ana");
        return ticket;
    }

    private static BufferedImage page() {
        // A white page, so any black pixel comes from the ticket's rectangle.
        return SwingFixture.whiteImage(400, 1100);
    }

    @Test
    void ticketRendersOnePageFromTheBundleAtTheModelsMargin() throws Exception {
        BufferedImage image = page();
        PageFormat format = new PageFormat();
        assertEquals(Printable.PAGE_EXISTS, ticket(CustomTicketPrintable.MODEL2).print(image.createGraphics(), format, 0));
        // Printing changed the format's imageable x to MODEL2's margin of 10.0.
        assertEquals(10.0, format.getImageableX());
        assertEquals(Color.BLACK, new Color(image.getRGB(12, 17)));
        // Black at (12, 17) and white at (5, 5) show the rectangle was drawn offset from the page
        // corner.
        assertEquals(Color.WHITE, new Color(image.getRGB(5, 5)));
        // Page index 1 does not exist: a ticket is a single page.
        assertEquals(Printable.NO_SUCH_PAGE, ticket(CustomTicketPrintable.MODEL2).print(page().createGraphics(), new PageFormat(), 1));

        BufferedImage plain = page();
        ticket(CustomTicketPrintable.MODEL1).print(plain.createGraphics(), new PageFormat(), 0);
        // MODEL1 leaves the rectangle covering pixel (1, 1) near the corner.
        assertEquals(Color.BLACK, new Color(plain.getRGB(1, 1)));
        // Three print calls give only two entries, so the page-1 call returned NO_SUCH_PAGE
        // without rendering.
        assertEquals(List.of("Ana", "Ana"), rendered);
    }

    /** A printer of the tests alone: it renders each page it is sent into an image. */
    static class Ticketera implements PrintService {

        /**
         * One image per printed page, in page order.
         */
        final List<BufferedImage> pages = new ArrayList<>();

        public String getName() {
            return "Ticketera";
        }

        /**
         * The job's listener methods do nothing and its attribute set is null; only print does
         * work.
         */
        public DocPrintJob createPrintJob() {
            PrintService service = this;
            return new DocPrintJob() {
                public PrintService getPrintService() {
                    return service;
                }

                public PrintJobAttributeSet getAttributes() {
                    return null;
                }

                public void addPrintJobListener(PrintJobListener listener) {
                }

                public void removePrintJobListener(PrintJobListener listener) {
                }

                public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
                }

                public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
                }

                public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                    try {
                        // Print data that is not a Pageable fails the cast and is rethrown as a
                        // PrintException by the catch below.
                        Pageable book = (Pageable) doc.getPrintData();
                        BufferedImage image = page();
                        // Renders page i into a fresh image and keeps it while the result is
                        // PAGE_EXISTS. For a one-page ticket, page 0 is kept and page 1 ends the
                        // loop, and that last image is dropped.
                        for (int i = 0; book.getPrintable(i).print(image.createGraphics(), book.getPageFormat(i), i) == Printable.PAGE_EXISTS; i++) {
                            pages.add(image);
                            image = page();
                        }
                    } catch (Exception e) {
                        throw new PrintException(e);
                    }
                }
            };
        }

        public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        }

        public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        }

        public PrintServiceAttributeSet getAttributes() {
            // Carries the printer name so name-based lookups can match it.
            return new HashPrintServiceAttributeSet(new PrinterName(getName(), null));
        }

        public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
            return null;
        }

        public DocFlavor[] getSupportedDocFlavors() {
            // Accepts both service-formatted flavours, pageable and printable.
            return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
        }

        public boolean isDocFlavorSupported(DocFlavor flavor) {
            return List.of(getSupportedDocFlavors()).contains(flavor);
        }

        public Class<?>[] getSupportedAttributeCategories() {
            return new Class<?>[0];
        }

        public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
            return false;
        }

        public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
            return null;
        }

        public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
            return null;
        }

        public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
            return false;
        }

        /** Only a lookup by this printer's name finds it. */
        public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
            // With no attributes it also returns null; any other set comes back whole as
            // unsupported.
            return attributes != null && attributes.containsValue(new PrinterName(getName(), null)) ? null : attributes;
        }

        public ServiceUIFactory getServiceUIFactory() {
            return null;
        }
    }

    @Test
    void setupPrinterThenStartNewPrintingPrintsOnTheNamedPrinter() {
        Ticketera printer = new Ticketera();
        // Registering makes the name "Ticketera" resolvable through PrintServiceLookup.
        PrintServiceLookup.registerService(printer);
        CustomPrint print = new CustomPrint();
        print.setupPrinter(ticket(CustomTicketPrintable.MODEL2), "Ticketera");
        // Pages are counted from here so only startNewPrinting's output is measured.
        int first = printer.pages.size();
        print.startNewPrinting();
        assertEquals(first + 1, printer.pages.size());
        // The page matches the direct MODEL2 render, so the job went through the ticket with its
        // margin.
        assertEquals(Color.BLACK, new Color(printer.pages.get(first).getRGB(12, 17)));
    }

    @Test
    void printingBeforeSetupOnlySaysSo() {
        // Captures the text written while the block runs.
        String out = SwingFixture.printed(() -> {
            CustomPrint print = new CustomPrint();
            // setJob without setupPrinter leaves no printer, so printing only reports that.
            print.setJob(ticket(CustomTicketPrintable.MODEL2));
            print.startNewPrinting();
        });
        assertEquals("You need to startup a printer first.", out.trim());
        // Nothing was rendered, so no page was drawn.
        assertEquals(List.of(), rendered);
    }
}
