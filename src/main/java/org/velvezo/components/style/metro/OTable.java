/*
 * A table whose columns cannot be dragged to reorder, with a header renderer that draws red text
 * on green, and a helper that fixes the header height inside an enclosing scroll pane.
 */
package org.velvezo.components.style.metro;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class OTable extends JTable {

    private JTableHeader encabezado;
    private final TableCellRenderer encabezadoRenderer;

    public OTable() {

        tableHeader.setReorderingAllowed(false);
        encabezadoRenderer = new TableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                JLabel label = new JLabel();
                if (value != null) {
                    label.setText(value.toString());
                }

                label.setForeground(Color.RED);
                label.setOpaque(true);
                label.setBackground(Color.GREEN);
                return label;
            }
        };
        // The header's default renderer serves every column, whatever model is set later.
        tableHeader.setDefaultRenderer(encabezadoRenderer);

    }
    /**
     * Header height in pixels, applied by updateScrollPane.
     */
    private int ALTURA_ENCABEZADO = 30;

    /**
     * Precondition: the table must sit in a viewport whose parent is a JScrollPane, or the cast
     * fails. The replacement header viewport shows the table header, keeps its usual preferred
     * width but reports a fixed height of ALTURA_ENCABEZADO.
     */
    public void updateScrollPane() {
        JScrollPane scroll = (JScrollPane) getParent().getParent();
        scroll.setColumnHeader(new JViewport() {

            @Override
            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                d.height = ALTURA_ENCABEZADO;
                return d;
            }
        });
        scroll.setColumnHeaderView(tableHeader);
    }
}
