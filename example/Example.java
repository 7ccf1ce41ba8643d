/*
 * Example of a caller of the library: a window whose desktop holds the internal frames, with
 * buttons for the date picker, a confirmation and a toast, a money field and serial tabs. What
 * each hands back is printed to standard output.
 *
 * Run after `mvn -B package`:  java -cp target/classes example/Example.java
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.velvezo.CAbstractAction;
import org.velvezo.Fecha;
import org.velvezo.components.CCalendar;
import org.velvezo.components.COptionPane;
import org.velvezo.components.CInternalFrame;
import org.velvezo.components.CustomSerialTabbedPane;
import org.velvezo.components.JToast;
import org.velvezo.components.MoneyTextField;
import org.velvezo.components.OriginalKeyListener;

public class Example {

    public static void main(String[] args) {
        // Swing components must be built and changed on the event dispatch thread, so the whole
        // window is built there instead of on the main thread.
        SwingUtilities.invokeLater(Example::open);
    }

    private static void open() {
        JFrame frame = new JFrame("Ejemplo");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JDesktopPane desktop = new JDesktopPane();
        // This is set before any button exists, so every internal frame that a button opens later
        // already has this desktop to go on.
        CInternalFrame.setDesktopPane(desktop);

        JButton calendario = new JButton("Calendario");
        calendario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Each press builds a new picker. afterClosing receives the picked date, and
                // openCalendar is handed the press event.
                new CCalendar() {
                    public void afterClosing(Fecha date) {
                        System.out.println("Fecha elegida: " + date.getFullSpanishDate());
                    }
                }.openCalendar(evt);
            }
        });

        JButton confirmar = new JButton("Confirmar");
        // The message is HTML so the Swing label centres it. The two overridden actions print
        // which answer was given.
        confirmar.addActionListener(evt -> new COptionPane("Confirmación", "<html><center>¿Desea continuar?</center></html>") {
            public void positiveButtonAction() {
                System.out.println("Confirmación: aceptada");
            }

            public void negativeButtonAction() {
                System.out.println("Confirmación: cancelada");
            }
        }.showPane());

        JButton aviso = new JButton("Aviso");
        aviso.addActionListener(evt -> {
            // SHORT sets how long the toast stays and INFO_MESSAGE sets its kind. The extra action
            // is attached before showToast, so it is in place when the toast appears.
            JToast toast = JToast.makeText("Aviso", "Se ha guardado correctamente", JToast.SHORT, JToast.INFO_MESSAGE);
            toast.setAdditionalAction(new CAbstractAction() {
                public boolean cAction() {
                    System.out.println("Aviso cerrado");
                    return true;
                }
            });
            toast.showToast();
        });

        MoneyTextField dinero = new MoneyTextField();
        dinero.setColumns(12);
        dinero.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // The read is put off to a later event, so whatever the field itself does on
                // losing focus has run before its text is printed.
                SwingUtilities.invokeLater(() -> System.out.println("Dinero: " + dinero.getText()));
            }
        });

        // The column titles, an empty label array and the singular and plural row names are passed
        // on. The four overrides below act on the table of the selected tab.
        CustomSerialTabbedPane tabs = new CustomSerialTabbedPane("Venta", new String[] {"Código", "Cantidad"}, new JLabel[0], true, "producto", "productos") {
            // Codes follow the row count before the add: an empty table gets "A0", then "A1", each
            // with a quantity of 1.
            public void pressPlus() {
                ((DefaultTableModel) getCurrentData().getTable().getModel()).addRow(new Object[] {"A" + getCurrentData().getTable().getRowCount(), 1});
            }

            // The guard leaves an empty table alone, since removeRow(-1) would throw.
            public void pressMinus() {
                DefaultTableModel model = (DefaultTableModel) getCurrentData().getTable().getModel();
                if (model.getRowCount() > 0) {
                    model.removeRow(model.getRowCount() - 1);
                }
            }

            // Setting the row count to zero drops every row at once.
            public void pressDelete() {
                ((DefaultTableModel) getCurrentData().getTable().getModel()).setRowCount(0);
            }

            public void changeTable() {
                System.out.println(getTitleAt(getSelectedIndex()) + ": " + getCurrentData().getTable().getRowCount() + " filas");
            }
        };
        // WHEN_IN_FOCUSED_WINDOW is the Swing condition under which key bindings fire while any
        // part of the window has focus, not only the tabs.
        new OriginalKeyListener(tabs, JComponent.WHEN_IN_FOCUSED_WINDOW, tabs.getKeys());

        JPanel barra = new JPanel(new FlowLayout(FlowLayout.LEFT));
        barra.add(calendario);
        barra.add(confirmar);
        barra.add(aviso);
        barra.add(new JLabel("Dinero:"));
        barra.add(dinero);

        JPanel abajo = new JPanel(new BorderLayout());
        abajo.add(tabs);
        // BorderLayout gives the south part its preferred height of 260. The desktop in the centre
        // takes what is left of the 800-high frame after the bar and this part.
        abajo.setPreferredSize(new java.awt.Dimension(900, 260));

        frame.add(barra, BorderLayout.NORTH);
        frame.add(desktop, BorderLayout.CENTER);
        frame.add(abajo, BorderLayout.SOUTH);
        frame.setSize(900, 800);
        // A null argument centres the window on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
