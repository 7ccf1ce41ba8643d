package org.velvezo.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel con pestañas que guarda datos de filas y añade, elimina datos.
 */
public abstract class CustomSerialTabbedPane extends JTabbedPane {

     private FlowLayout flow;
     private String[] titles;
     private JLabel[] labels;
     private String serial;
     private ArrayList<OriginalKey> tabbedKeys;

     /**
      * Selecciona la pestaña siguiente, a la derecha.
      */
     public void moveRight() {
          // No bounds check here; callers must keep the index inside the tab count.
          setSelectedIndex(getSelectedIndex() + 1);
     }

     /**
      * Selecciona la pestaña anterior, a la izquierda.
      */
     public void moveLeft() {
          setSelectedIndex(getSelectedIndex() - 1);
     }

     public CustomSerialTabbedPane() {
          super();
     }

     /**
      * Panel con pestañas.
      * Si newTab es verdadero crea también una pestaña abierta.
      * @param serialName
      * @param titles
      * @param labels
      * @param newTab
      */
     public CustomSerialTabbedPane(String serialName, String[] titles, JLabel[] labels, boolean newTab) {
          this(serialName, titles, labels, newTab, null, null);
     }

     /**
      * Retorna el listado de atajos de teclado de esta clase.
      */
     public ArrayList<OriginalKey> getKeys() {
          return tabbedKeys;
     }

     /**
      * Acción para eliminar una pestaña externamente.
      */
     private AbstractAction removeTabAction = new AbstractAction() {
          public void actionPerformed(ActionEvent e) {
               int index = getSelectedIndex();
               // The last tab is the open tab and is never removed by this action. Selecting index
               // 0 first keeps the selection off the removed tab; with index 0 itself selected,
               // tab 0 is still removed.
               if (index != getTabCount() - 1) {
                    setSelectedIndex(0);
                    removeTabAt(index);
               }
          }
     };
     //Límite de pestañas de este panel
     private int limiteEntero = 7;

     /**
      * Retorna la acción de eliminación de pestaña.
      */
     public AbstractAction getRemoveAction() {
          return removeTabAction;
     }

     /**
      * Quita una pestaña.
      * @param index
      */
     @Override
     public void removeTabAt(int index) {
          // The hook runs before the tab is removed, so getTitleAt still returns the title being
          // removed.
          whenTabsAltered(getTitleAt(index), REMOVED_TAB);
          super.removeTabAt(index);
     }

     /**
      * Añade una pestaña.
      * @param name
      * @param c
      */
     @Override
     public void addTab(String name, Component c) {
          // The hook runs before the tab exists, so getTabCount inside it does not yet count this
          // tab.
          whenTabsAltered(name, ADDED_TAB);
          super.addTab(name, c);
     }
     private Dimension preferred = null;
     //Codigo de remocion de pestaña de este panel
     public static final int REMOVED_TAB = 12;
     //Codigo de adicion de pestaña de este panel.
     public static final int ADDED_TAB = 11;

     /**
      * Panel con pestañas con nombres en singular y plural para sus tablas.
      * @param serialName
      * @param titles
      * @param labels
      * @param newTab
      * @param singleName
      * @param pluralName
      */
     public CustomSerialTabbedPane(String serialName, String[] titles, JLabel[] labels, boolean newTab, String singleName, String pluralName) {
          super();
          this.single = singleName;
          this.plural = pluralName;
          this.titles = titles;
          this.labels = labels;
          this.serial = serialName;
          flow = new FlowLayout(FlowLayout.CENTER, 5, 0);

          //Con Control+N se selecciona la pestaña abierta, que añade una pestaña nueva.
          OriginalKey nControlKey = new OriginalKey(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "NEW_TAB_CONTROL", new AbstractAction() {

               public void actionPerformed(ActionEvent e) {
                    // Selecting the last tab, which is the open tab, triggers the change listener
                    // that creates a new data tab.
                    setSelectedIndex(getTabCount() - 1);
               }
          });
          //La selección se mueve a la izquierda presionando ctrl + Flecha hacia Izquierda
          OriginalKey leftControlKey = new OriginalKey(KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK, "TAB_LEFT_CONTROL", new AbstractAction() {

               public void actionPerformed(ActionEvent e) {
                    if (getSelectedIndex() > 0) {
                         moveLeft();
                    }
               }
          });
          //La selección se mueve a la derecha con Control + Flecha hacia Derecha
          OriginalKey rightControlKey = new OriginalKey(KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK, "TAB_RIGHT_CONTROL", new AbstractAction() {

               public void actionPerformed(ActionEvent e) {
                    // Stops one short of the last tab, so Control + Right never lands on the open
                    // tab, which would create a new data tab through the change listener.
                    if (getSelectedIndex() < getTabCount() - 2) {
                         moveRight();
                    }
               }
          });
          //Las pestañas se eliminan con F7
          OriginalKey deleteTabKey = new OriginalKey(KeyEvent.VK_F7, "F7_CONTROL", removeTabAction);

          tabbedKeys = new ArrayList<OriginalKey>();
          tabbedKeys.add(nControlKey);
          tabbedKeys.add(leftControlKey);
          tabbedKeys.add(rightControlKey);
          tabbedKeys.add(deleteTabKey);


          addChangeListener(new ChangeListener() {

               public void stateChanged(ChangeEvent e) {
                    //Si se ha presionado una pestaña abierta.
                    if (getTabCount() <= limiteEntero && getTitleAt(getSelectedIndex()).startsWith("Nueva")) {
                         //Se añade una nueva pestaña de datos
                         addNewSerialTab(true);
                         //Se añade una actualizada pestaña abierta
                         addNewOpenTab();
                         //Se remueve la abierta anterior
                         removeTabAt(getSelectedIndex());
                         //Se selecciona la pestaña recién añadida
                         setSelectedIndex(getTabCount() - 2);
                    }
                    // Runs on every selection change, including the extra changes caused by adding
                    // and removing tabs above.
                    InternalFrameTool.closeAll();
               }
          });

          //Se añade una pestaña abierta a esta instancia con sus pestañas.
          if (newTab) {
               addNewOpenTab();
          }
     }

     /**
      * Retorna el nombre de este panel con pestañas.
      */
     public String getSerialName() {
          return serial;
     }

     private void disableButton(JButton button) {
          button.setEnabled(false);
     }

     private void enableButton(JButton button) {
          button.setEnabled(true);
     }

     private void whenTabsAltered(String tabName, int action) {
          if (action == ADDED_TAB) {
               whenTabAdded(tabName);
          } else if (action == REMOVED_TAB) {
               whenTabRemoved(tabName);
          }
     }

     /**
      * Evento cuando se elimna una pestaña
      */
     public void whenTabRemoved(String tabName) {
     }

     /**
      * Evento cuando se añade una pestaña
      */
     public void whenTabAdded(String tabName) {
     }

     /**
      * Retorna la tabla de la pestaña seleccionada.
      */
     public CustomTable getCurrentData() {
          // Throws ClassCastException when the open tab, whose component is a JLabel, is selected;
          // every other tab holds a CustomTable.
          return (CustomTable) getComponentAt(getSelectedIndex());
     }

     /**
      * Retorna la tabla de un indice.
      * @param index
      */
     public CustomTable getDataAt(int index) {
          // Same cast as getCurrentData: the index of the open tab throws ClassCastException.
          return (CustomTable) getComponentAt(index);
     }

     /**
      * Acción al precionar el botón +
      */
     public abstract void pressPlus();

     /**
      * Acción al precionar el botón eliminar
      */
     public abstract void pressDelete();

     /**
      * Acción al precionar el botón -.
      */
     public abstract void pressMinus();

     /**
      * Acción al modificarse la tabla
      */
     public abstract void changeTable();
     //String de serial en singular
     private String single = null;
     //String de serial en plural
     private String plural = null;

     /**
      * Añade una pestaña nueva con su tabla de datos.
      * @param closable
      */
     public void addNewSerialTab(boolean closable) {
          CustomTable tabla;
          if (single != null && plural != null) {
               tabla = new CustomTable(titles, labels, 33, single, plural) {

                    public void plusButton() {
                         pressPlus();
                    }

                    public void minusButton() {
                         pressMinus();
                    }

                    public void deleteButton() {
                         pressDelete();
                    }

                    public void whenTableChanges() {
                         changeTable();
                    }
               };
          } else {
               tabla = new CustomTable(titles, labels, 33, single, plural) {

                    public void plusButton() {
                         pressPlus();
                    }

                    public void minusButton() {
                         pressMinus();
                    }

                    public void deleteButton() {
                         pressDelete();
                    }

                    public void whenTableChanges() {
                         changeTable();
                    }
               };
          }
          int contador = 1;
          String ayuda = getSerialName();
          // Numbers the new tab with the lowest free suffix, so after removing "X 2" from "X 1",
          // "X 2", "X 3" the next tab is named "X 2" again.
          while (existsTab(ayuda + " " + contador)) {
               contador++;
          }
          // The title is built from serial, the same value getSerialName returns, so it matches
          // the name checked in the loop above.
          addTab(serial + " " + contador, tabla);
          JPanel panel = new JPanel(flow);
          panel.setOpaque(false);

          JLabel label = new JLabel(getTitleAt(getTabCount() - 1));
          label.setOpaque(false);
          label.setFont(new Font("Tahoma", Font.BOLD, 13));

          final JButton button = new JButton("X");
          button.setFocusable(false);
          button.setForeground(Color.WHITE);


          // deriveFont(float) sets the size and deriveFont(int) the style.
          button.setFont(button.getFont().deriveFont(7f));
          button.setFont(button.getFont().deriveFont(Font.BOLD));
          button.setToolTipText("Elimina la " + serial + " " + contador);

          button.addActionListener(new ActionListener() {

               public void actionPerformed(ActionEvent e) {
                    // Selects index 0 before removing so the selection does not fall onto the open
                    // tab and create a tab. Removal goes through remove(Component), not
                    // removeTabAt, so whenTabRemoved is not called for tabs closed with this
                    // button.
                    setSelectedIndex(0);
                    remove(tabla);
               }
          });
          button.setBackground(new Color(243, 74, 54));
          panel.add(label);
          if (closable) {
               panel.add(button);
          }
          // The button starts disabled and is enabled only while the mouse is over it, so a stray
          // click on the tab header does not close the tab.
          disableButton(button);

          MouseListener mouseListener = new MouseListener() {

               public void mouseClicked(MouseEvent e) {
               }

               public void mousePressed(MouseEvent e) {
               }

               public void mouseReleased(MouseEvent e) {
               }

               public void mouseEntered(MouseEvent e) {
                    enableButton(button);
               }

               public void mouseExited(MouseEvent e) {
                    disableButton(button);
               }
          };
          button.addMouseListener(mouseListener);
          // Index count minus one is the tab just added by addTab above.
          setTabComponentAt(getTabCount() - 1, panel);
     }

     /**
      * Retorna true cuando existe una pestaña con este nombre, falso de lo contrario.
      * @param tabTitle
      */
     private boolean existsTab(String tabTitle) {
          for (int i = 0; i < getTabCount(); i++) {
               if (getTitleAt(i).equals(tabTitle)) {
                    return true;
               }
          }
          return false;
     }

     /**
      * Añade una nueva pestaña abierta, que al seleccionarse crea una pestaña nueva.
      */
     private void addNewOpenTab() {
          // The content shown only when the open tab stays selected, which happens once the tab
          // count exceeds limiteEntero and the listener stops adding tabs.
          JLabel inLabel = new JLabel("<html><center>"
                  + "Ya <b><a color='red'>no puede</a></b> agregar más pestañas para " + serial + ", "
                  + "<b>el límite es " + limiteEntero + "."
                  + "</b> Intente eliminar una pestaña presionando su botón rojo."
                  + "</center></html>");

          inLabel.setFont(new Font("Tahoma", Font.PLAIN, 20));
          inLabel.setHorizontalAlignment(JLabel.CENTER);
          inLabel.setOpaque(true);
          inLabel.setBackground(Color.WHITE);
          inLabel.setBorder(new LineBorder(Color.BLACK, 2));
          // The title must start with "Nueva"; the change listener uses that prefix to recognise
          // the open tab.
          addTab("Nueva " + serial, inLabel);
          JPanel panel = new JPanel(flow);
          panel.setOpaque(false);
          // The header label copies the title just set, so the "Nueva" prefix the listener checks
          // stays in the title itself.
          JLabel label = new JLabel(getTitleAt(getTabCount() - 1));
          label.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));
          label.setForeground(new Color(31, 154, 54));
          panel.add(label);
          setTabComponentAt(getTabCount() - 1, panel);
     }
}
