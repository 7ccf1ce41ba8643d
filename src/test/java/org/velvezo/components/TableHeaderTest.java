/*
 * Checks that the header renderer sets colours, font, alignment, height and column widths on a
 * table inside a scroll pane. The renderer is applied once before the window is shown and once
 * after. The window is disposed in a finally block, so a failed assertion still closes it.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.velvezo.components.SwingFixture.edt;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

class TableHeaderTest {

    @Test
    void headerTakesColoursFontAlignmentHeightAndFixedWidths() {
        // A model with three named columns and two empty rows.
        JTable table = edt(() -> new JTable(new DefaultTableModel(new String[] {"Código", "Nombre", "Precio"}, 2)));
        JScrollPane scroll = edt(() -> new JScrollPane(table));
        Font font = new Font("Dialog", Font.BOLD, 16);
        // Foreground white, background blue, the bold font, a header height of 40 and centred
        // text, each matched by an assertion below.
        CustomTableHeaderRenderer renderer = edt(() -> new CustomTableHeaderRenderer(Color.WHITE, Color.BLUE, font, 40, JLabel.CENTER));
        // One width per column: the first two are fixed, and the last gets a minimum of 200 and no
        // maximum, so it absorbs the spare width.
        edt(() -> renderer.setTableCellRendererComponent(table, new int[] {80, 120, 200}));
        JFrame window = SwingFixture.show(scroll, 600, 300);
        try {
            // Called again once shown, the new header viewport still holds the header.
            edt(() -> renderer.setTableCellRendererComponent(table, new int[] {80, 120, 200}));
            edt(() -> {
                // Validating first lays out the header viewport so that its height and the column
                // widths can be read.
                window.validate();
                assertSame(table.getTableHeader(), scroll.getColumnHeader().getView());
                assertEquals(40, scroll.getColumnHeader().getHeight());
                assertFalse(table.getTableHeader().getReorderingAllowed());
                TableColumn first = table.getColumnModel().getColumn(0);
                TableColumn last = table.getColumnModel().getColumn(2);
                assertEquals(80, first.getMinWidth());
                assertEquals(80, first.getMaxWidth());
                assertEquals(120, table.getColumnModel().getColumn(1).getWidth());
                assertEquals(200, last.getMinWidth());
                assertEquals(Integer.MAX_VALUE, last.getMaxWidth());
                // The last column takes what is left: 600 - 80 - 120 = 400, less the scroll pane's
                // left and right insets.
                assertEquals(600 - 80 - 120 - scroll.getInsets().left - scroll.getInsets().right, last.getWidth());
                assertSame(renderer, last.getHeaderRenderer());

                // Row -1 asks for the header cell of column 1.
                JLabel cell = (JLabel) renderer.getTableCellRendererComponent(table, "Nombre", false, false, -1, 1);
                assertEquals("Nombre", cell.getText());
                assertEquals(Color.WHITE, cell.getForeground());
                assertEquals(Color.BLUE, cell.getBackground());
                assertEquals(font, cell.getFont());
                assertEquals(JLabel.CENTER, cell.getHorizontalAlignment());

                BufferedImage image = new BufferedImage(600, 40, BufferedImage.TYPE_INT_RGB);
                table.getTableHeader().paint(image.getGraphics());
                // The point (5, 20) lies inside the first header cell, halfway down its 40 pixels,
                // so it must show the blue background.
                assertEquals(Color.BLUE, new Color(image.getRGB(5, 20)));
            });
        } finally {
            edt(() -> window.dispose());
        }
    }
}
