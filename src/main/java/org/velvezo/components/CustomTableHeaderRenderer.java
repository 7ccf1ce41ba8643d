/*
 * Renders every column header of a JTable as one label with fixed colors, font, alignment and
 * height. The constructors only store the style. setTableCellRendererComponent must be called once
 * the table sits inside a JScrollPane: it swaps in a header viewport of the stored height,
 * installs this instance as the renderer of each column and can fix column widths. Swing then
 * calls getTableCellRendererComponent for each header cell, and it restyles and returns this same
 * label every time.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CustomTableHeaderRenderer extends JLabel
                                       implements TableCellRenderer {

    private Color labelForegroundColor;
    private Color labelBackgroundColor;
    private Font fuente;
    private int altura;
    private int alignment;

    public int getHeaderHeight () {
        return altura;
    }

    /**
     * When columnWidth is given it needs at least getColumnCount entries. Every column but the
     * last gets the same max and min, so its width is fixed, while the last only gets a minimum
     * and can grow. Example: {80, 120, 200} on three columns fixes column 0 at 80 and column 1 at
     * 120, and keeps column 2 at 200 or wider.
     */
    public void setTableCellRendererComponent (JTable table, int[] columnWidth) {
        setHeight(table);
        // With dragging off, position i keeps pointing at the same column that columnWidth[i] was
        // meant for.
        table.getTableHeader().setReorderingAllowed(false);
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setHeaderRenderer(this);
            if (columnWidth != null) {
                if (i != table.getColumnCount() - 1) {
                    column.setMaxWidth(columnWidth[i]);
                }
                column.setMinWidth(columnWidth[i]);
            }
        }
    }

    public void setTableCellRendererComponent (JTable table) {
        setTableCellRendererComponent(table, null);
    }

    private void setHeight (JTable table) {
        // The table's parent is the scroll pane's viewport and that viewport's parent is the
        // JScrollPane. A table with no parent throws NullPointerException here, and one outside a
        // scroll pane throws ClassCastException.
        JScrollPane scroll = (JScrollPane) table.getParent().getParent();
        // The header keeps its computed width, but its height is forced to altura each time layout
        // asks for the preferred size. The new viewport shows the table's header.
        scroll.setColumnHeader(new JViewport() {
            public Dimension getPreferredSize () {
                Dimension d = super.getPreferredSize();
                d.height = altura;
                return d;
            }
        });
        scroll.setColumnHeaderView(table.getTableHeader());
    }

    public CustomTableHeaderRenderer () {
        // Defaults: black text on light gray (240, 240, 240), the fallback font, a 28 pixel header
        // and leading alignment.
        this(Color.BLACK, new Color(240, 240, 240), null, 28, JLabel.LEADING);
    }

    public CustomTableHeaderRenderer (Font font) {
        this(Color.BLACK, new Color(240, 240, 240), font, 28, JLabel.LEADING);
    }

    public CustomTableHeaderRenderer (int height) {
        this(Color.BLACK, new Color(240, 240, 240), null, height, JLabel.LEADING);
    }

    public CustomTableHeaderRenderer (Color foreground, Color background) {
        this(foreground, background, null, 28, JLabel.LEADING);
    }

    public CustomTableHeaderRenderer (Color foreground, Color background,
                                      Font font, int height) {
        this(foreground, background, font, height, JLabel.LEADING);
    }

    @Override
    public void setFont (Font font) {
        // The font is also stored in fuente because getTableCellRendererComponent reapplies fuente
        // on every call; setting only the label font would be undone at the next repaint.
        fuente = font;
        super.setFont(font);
    }

    /*
     * JLabel.LEFT JLabel.RIGHT JLabel.CENTER JLabel.LEADING JLabel.TRAILING
     */
    public CustomTableHeaderRenderer (Color foreground, Color background,
                                      Font font, int height, int align) {
        labelForegroundColor = foreground;
        labelBackgroundColor = background;
        // The border is one step darker than the background, so it draws a line between adjacent
        // header cells. A null background throws NullPointerException here.
        setBorder(new LineBorder(background.darker(), 1));
        if (font != null) {
            fuente = font;
        } else {
            fuente = new Font("Tahoma", Font.PLAIN, 14);
        }
        altura = height;
        alignment = align;
    }

    @Override
    public Component getTableCellRendererComponent (JTable table, Object value,
                                                    boolean isSelected, boolean hasFocus,
                                                    int rowIndex, int vColIndex) {
        // Header values must be non-null Strings: toString fails on null and the tooltip cast
        // fails on any other type.
        setText(value.toString());
        setToolTipText((String) value);
        // JLabel is transparent by default, so without this the background color would not be
        // painted.
        setOpaque(true);
        setBackground(labelBackgroundColor);
        setHorizontalAlignment(alignment);
        setFont(fuente);
        setForeground(labelForegroundColor);
        return this;
    }
}
