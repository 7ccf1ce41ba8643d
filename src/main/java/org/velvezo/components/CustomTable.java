/*
 * The panel of one serial tab: a table with the given column titles, and under it the given labels,
 * a count of the rows when singular and plural names are given, and the +, - and delete buttons.
 * The buttons call the abstract plusButton, minusButton and deleteButton, and every change of the
 * table's rows calls the abstract whenTableChanges.
 */
package org.velvezo.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Tabla de datos con sus botones para añadir, quitar y eliminar.
 */
public abstract class CustomTable extends JPanel {

     private JTable table;
     //Etiqueta con el número de filas, null si no hay nombres
     private JLabel cuentaLabel = null;
     private String singleName;
     private String pluralName;

     /**
      * Tabla de datos.
      * @param titles títulos de las columnas
      * @param labels etiquetas mostradas bajo la tabla
      * @param rowHeight altura de cada fila
      * @param singleName nombre de una fila, o null
      * @param pluralName nombre de varias filas, o null
      */
     public CustomTable(String[] titles, JLabel[] labels, int rowHeight, String singleName, String pluralName) {
          super(new BorderLayout());
          this.singleName = singleName;
          this.pluralName = pluralName;
          table = new JTable(new DefaultTableModel(titles, 0));
          table.setRowHeight(rowHeight);
          add(new JScrollPane(table), BorderLayout.CENTER);

          JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
          if (labels != null) {
               for (int i = 0; i < labels.length; i++) {
                    panel.add(labels[i]);
               }
          }
          if (singleName != null && pluralName != null) {
               cuentaLabel = new JLabel();
               panel.add(cuentaLabel);
               contar();
          }
          panel.add(crearBoton("+", new ActionListener() {

               public void actionPerformed(ActionEvent e) {
                    plusButton();
               }
          }));
          panel.add(crearBoton("-", new ActionListener() {

               public void actionPerformed(ActionEvent e) {
                    minusButton();
               }
          }));
          panel.add(crearBoton("Eliminar", new ActionListener() {

               public void actionPerformed(ActionEvent e) {
                    deleteButton();
               }
          }));
          add(panel, BorderLayout.SOUTH);

          table.getModel().addTableModelListener(new TableModelListener() {

               public void tableChanged(TableModelEvent e) {
                    if (cuentaLabel != null) {
                         contar();
                    }
                    whenTableChanges();
               }
          });
     }

     private JButton crearBoton(String texto, ActionListener accion) {
          JButton button = new JButton(texto);
          button.setFocusable(false);
          button.addActionListener(accion);
          return button;
     }

     /**
      * Escribe cuántas filas tiene la tabla, por ejemplo "1 producto" o "3 productos".
      */
     private void contar() {
          int filas = table.getRowCount();
          cuentaLabel.setText(filas + " " + (filas == 1 ? singleName : pluralName));
     }

     /**
      * Retorna la tabla de datos, cuyo modelo es un DefaultTableModel.
      */
     public JTable getTable() {
          return table;
     }

     /**
      * Acción del botón +
      */
     public abstract void plusButton();

     /**
      * Acción del botón -
      */
     public abstract void minusButton();

     /**
      * Acción del botón eliminar
      */
     public abstract void deleteButton();

     /**
      * Acción al cambiar las filas de la tabla
      */
     public abstract void whenTableChanges();
}
