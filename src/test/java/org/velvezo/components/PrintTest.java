package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.velvezo.BundleData;

class PrintTest {

    private final List<String> rendered = new ArrayList<>();

    private CustomTicketPrintable ticket(int model) {
        CustomTicketPrintable ticket = new CustomTicketPrintable(model) {
            public void onRendering(Graphics g, BundleData data) {
                rendered.add(data.getString("cliente"));
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, 20, 10);
            }
        };
        ticket.getBundleData().putString("cliente", "Ana");
        return ticket;
    }

    private static BufferedImage page() {
        BufferedImage image = new BufferedImage(400, 1100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 1100);
        return image;
    }

    @Test
    void ticketRendersOnePageFromTheBundleAtTheModelsMargin() throws Exception {
        BufferedImage image = page();
        PageFormat format = new PageFormat();
        assertEquals(Printable.PAGE_EXISTS, ticket(CustomTicketPrintable.MODEL2).print(image.createGraphics(), format, 0));
        assertEquals(10.0, format.getImageableX());
        assertEquals(Color.BLACK, new Color(image.getRGB(12, 17)));
        assertEquals(Color.WHITE, new Color(image.getRGB(5, 5)));
        assertEquals(Printable.NO_SUCH_PAGE, ticket(CustomTicketPrintable.MODEL2).print(page().createGraphics(), new PageFormat(), 1));

        BufferedImage plain = page();
        ticket(CustomTicketPrintable.MODEL1).print(plain.createGraphics(), new PageFormat(), 0);
        assertEquals(Color.BLACK, new Color(plain.getRGB(1, 1)));
        assertEquals(List.of("Ana", "Ana"), rendered);
    }

    @Test
    void printingBeforeSetupOnlySaysSo() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            CustomPrint print = new CustomPrint();
            print.setJob(ticket(CustomTicketPrintable.MODEL2));
            print.startNewPrinting();
        } finally {
            System.setOut(original);
        }
        assertEquals("You need to startup a printer first.", out.toString().trim());
        assertEquals(List.of(), rendered);
    }
}
