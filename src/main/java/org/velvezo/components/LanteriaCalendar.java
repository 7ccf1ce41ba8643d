/*
 * A Swing panel that shows one month as a six-by-seven grid of day buttons and lets the user pick
 * a date, with month and year combo boxes and a text line built through the Fecha, Mes and Dates
 * helpers. The constructor creates the widgets, creates one shared day listener, maps every button
 * to a key string and back, and then draws the grid from the held date. Every change replaces the
 * date field with a new Fecha and then calls populateCalendar or updateDate so that the grid, the
 * highlight and the label follow it. Changes come from a day click, a month or year choice, the
 * Hoy button or setSelectedDate. The ¡Listo! button sets state to PERFORM_STATE and, when a
 * CInternalFrame is attached, passes that state to it and asks it to close.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JButton;

import org.velvezo.Dates;
import org.velvezo.Fecha;
import org.velvezo.Mes;
import org.velvezo.Semana;

/**
 * The one Fecha in date is what the widgets show. The buttons, combos and label are rewritten from
 * it on every refresh. Only the clicked button's text and the combo selections are read back, and
 * the handlers turn them into a new Fecha.
 */
public class LanteriaCalendar extends javax.swing.JPanel {

    /**
     * The frame that the ¡Listo! button notifies. It is null when the panel is built through the
     * Fecha-only constructor, and the private closeParent() then does nothing until setFrame
     * supplies one.
     */
    private CInternalFrame frame;
    /**
     * The value handed to the frame just before it closes. It starts at CANCEL_STATE, and only
     * listoButtonActionPerformed changes it, to PERFORM_STATE, through the private setState.
     */
    private int state = CInternalFrame.CANCEL_STATE;
    /**
     * The selected date. The handlers always replace this reference with a newly built Fecha and
     * never call setters on it. populateCalendar, updateDate and the day listener read it to draw
     * the grid and label.
     */
    private Fecha date;

    /**
     * Returns CANCEL_STATE until the ¡Listo! button has been pressed and PERFORM_STATE after
     * that. Date changes, setSelectedDate and the Hoy button leave it unchanged.
     */
    public int getState() {
        return state;
    }
    
    public LanteriaCalendar(CInternalFrame frame) {
        
        // Dates.getToday() supplies the starting date. The two-argument constructor copies its
        // day, month and year into its own Fecha, so the panel does not hold on to the returned
        // object.
        this(Dates.getToday(), frame);
        
    }

    /**
     * Returns the held Fecha object itself, not a copy. A later click or combo change swaps in a
     * new object, so a reference taken earlier keeps the older date.
     */
    public Fecha getSelectedDate() {
        return date;
    }
    
    protected void close(){}
    
    /**
     * Hides whatever container currently holds this panel; the string argument is not read.
     * getParent() is null until the panel has been added somewhere, so calling this earlier throws
     * NullPointerException. The ¡Listo! button does not use this overload; it uses the private
     * no-argument closeParent() further down.
     */
    protected void closeParent(String x){
        this.getParent().setVisible(false);
    }
    
    /**
     * Counterpart of closeParent(String): it makes the parent container visible again and also
     * ignores its argument. Like closeParent(String), it needs the panel to be inside a container
     * already, or getParent() returns null and the call throws.
     */
    public void openParent(String x){
        this.getParent().setVisible(true);
    }
    
    /**
     * Copies the day, month and year into a new Fecha, so the panel never shares the caller's
     * object, and then redraws the grid, the combos and the label. A null argument throws
     * NullPointerException at fecha.getDay() before the field or any widget changes.
     */
    public void setSelectedDate(Fecha fecha) {
        this.date = new Fecha(fecha.getDay(), fecha.getMonth(), fecha.getYear());
        populateCalendar();
    }
    
    /**
     * Attaches or replaces the frame after construction, for example after the Fecha-only
     * constructor. Passing null again means the ¡Listo! button only sets state and closes nothing.
     */
    public void setFrame(CInternalFrame frame){
        this.frame = frame;
    }

    /**
     * Hears each new date; null until setLanteriaCalendarListener gives one.
     */
    private LanteriaCalendarListener listener;
    /**
     * The last date handed to the listener, so the repeated refreshes of one change reach it once.
     */
    private Fecha fechaOida;

    /**
     * Registers the listener, hands it this calendar and the LanteriaCalendarInternalFrame that
     * holds it, where there is one, and calls its letsDoSomething with each new date.
     */
    public void setLanteriaCalendarListener(LanteriaCalendarListener listener) {
        this.listener = listener;
        this.fechaOida = date;
        listener.setLanteriaCalendar(this);
        if (frame instanceof LanteriaCalendarInternalFrame) {
            listener.setLanteriaCalendarFrame((LanteriaCalendarInternalFrame) frame);
        }
    }
    
    public LanteriaCalendar(Semana semana) {

        this(semana, null);

    }

    /**
     * Opens on the week's first day, the date the Semana starts on.
     */
    public LanteriaCalendar(Semana semana, CInternalFrame frame) {

        this(semana.getDate(semana.getFirstWeekDay().getDay()), frame);

    }
    
    public LanteriaCalendar(Fecha fecha) {
        
        // Passes a null frame, so ¡Listo! records its state here but closes nothing until setFrame
        // is called.
        this(fecha, null);
        
    }
    
    public LanteriaCalendar(Fecha fecha, CInternalFrame frame) {
        
        // Storing the frame first is harmless, because nothing in the setup below reads it; only
        // closeParent() does, later.
        this.frame = frame;
        
        // Takes its own copy of the given date. A null fecha throws here, before any widget
        // exists.
        this.date = new Fecha(fecha.getDay(), fecha.getMonth(), fecha.getYear());
        // This must run before everything else. Each later step reads the button, combo and label
        // fields that it assigns, and they are null until then.
        initComponents();
        
        // Creates dayButtonListener before assignHashMap attaches it. Attaching a still-null
        // listener would be silently ignored by Swing's listener list, which would leave all day
        // buttons without the shared handler.
        initButtonListener();
        
        // Needs both the buttons and the listener from the two calls above. It builds the key maps
        // that populateCalendar relies on, so it has to come before the first draw.
        assignHashMap();
        
        // The first draw: it writes every day button's text, the highlight, both combo selections
        // and the label from date.
        populateCalendar();
        
    }

    private void initButtonListener() {
        // One listener is shared by all 42 day buttons. It rebuilds date from the button's text
        // with the current month and year, then looks up the clicked button's key, for example
        // "mar4", in stringMap to move the highlight, and refreshes the label.
        dayButtonListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // A button showing "-" lies outside the month: parseInt throws, the catch
                    // swallows it and date and the highlight keep their previous day. Example:
                    // clicking a button that reads "17" while date is day 3 of month 5 gives day
                    // 17 of month 5 in the same year.
                    date = new Fecha(Integer.parseInt(((JButton)e.getSource()).getText()), date.getMonth(), date.getYear());
                    // The highlight moves only once the day is taken.
                    selectDay(stringMap.get(e.getSource()));
                } catch (NumberFormatException ignore) { }
                // Only the label is refreshed. The grid is not rebuilt, because the month and year
                // have not changed and the highlight has already moved.
                updateDate();
            }
        };
    }

    private void initMouseListener() {
        dayMouseListener = new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                
            }
            @Override
            public void mousePressed(MouseEvent e) {
                
            }
            @Override
            public void mouseReleased(MouseEvent e) {
                
            }
            @Override
            public void mouseEntered(MouseEvent e) {
                
            }
            @Override
            public void mouseExited(MouseEvent e) {
                
            }
        };
    }

    /**
     * The common refresh used by the constructor, setSelectedDate, both combo handlers and the Hoy
     * button. It works out the neighbouring months with year wrap, sets both combos, fills the
     * grid with its highlight and finally rewrites the label, all from the current date.
     */
    private void populateCalendar() {

        
        int mesActual = date.getMonth();
        int anioActual = date.getYear();
        // The two year variables stay 0 unless the month wraps across a year boundary in the
        // branches below.
        int anioAnterior = 0;
        int anioProximo = 0;
        int mesAnterior = 0;
        int mesProximo = 0;
        
        
        // January's previous month is December of the year before: month 1 of year Y gives
        // mesAnterior 12 and anioAnterior Y-1. Any other month just subtracts one.
        if (mesActual == 1) {
            mesAnterior = 12;
            anioAnterior = anioActual - 1;
        }
        else {
            mesAnterior = mesActual - 1;
        }
        
        // December's next month is January of the year after: month 12 of year Y gives mesProximo
        // 1 and anioProximo Y+1. Any other month just adds one.
        if (mesActual == 12) {
            mesProximo = 1;
            anioProximo = anioActual + 1;
        }
        else {
            mesProximo = mesActual + 1;
        }
        
        // Each Mes is built from a month number alone. The wrap above keeps all three numbers
        // between 1 and 12 as long as date's month is in that range.
        Mes actualMonth = new Mes(mesActual);
        Mes lastMonth = new Mes(mesAnterior);
        Mes nextMonth = new Mes(mesProximo);

        // JComboBox selects only a value equal to one of its entries, so the month shows only if
        // Mes.toString() matches one of the model's strings exactly. When a match exists, the call
        // also fires the combo's action listener, which re-enters populateCalendar. JComboBox does
        // not fire again while its own event is being delivered, so that nesting ends.
        monthComboBox.setSelectedItem(actualMonth.toString());
        // The year model holds strings, so anioActual is turned into text before matching. A year
        // missing from the list gets a new list of the ten years around it on each side first, so
        // the box can always show the held year.
        if (((javax.swing.DefaultComboBoxModel) yearComboBox.getModel()).getIndexOf(anioActual+"") < 0) {
            String[] anios = new String[21];
            for (int i = 0; i < anios.length; i++) {
                anios[i] = (anioActual - 10 + i) + "";
            }
            yearComboBox.setModel(new javax.swing.DefaultComboBoxModel(anios));
        }
        yearComboBox.setSelectedItem(anioActual+"");
        
        // The result serves as the column index (1 = dom) where day 1 is written.
        // populateCalendarDays uses it to decide which cell starts the count.
        int weekDay = getWeekFirstDayOfMonth(date);
        populateCalendarDays(weekDay, actualMonth, lastMonth, nextMonth);
        
        // Runs last, after the grid and combos, so the label shows the same date that the grid
        // highlights.
        updateDate();
        
    }

    /**
     * The label text is the weekday name from Dates.getWeekDayName, then a comma and a space, then
     * Fecha's Spanish text with " de " between its parts. Only the label changes, not the grid or
     * the highlight. Every change ends here, so this is where the listener hears a new date.
     */
    private void updateDate() {
        fechaLabel.setText(Dates.getWeekDayName(date) + ", " + date.getSpanishTextDate(" de "));
        if (listener != null && !date.equals(fechaOida)) {
            fechaOida = date;
            listener.letsDoSomething(date);
        }
    }
    
    

    /**
     * Walks the grid row by row (i = 1..6) and left to right (j = 1..7, dom to sab). Example: a
     * 30-day month whose first day falls in column 4 gets 1..4 in mie1..sab1, 5..25 in rows 2 to
     * 4, and 26..30 in dom5..jue5. The cells vie5, sab5 and all of row 6 get "-".
     */
    private void populateCalendarDays(int firstDay, Mes month, Mes lastMonth, Mes nextMonth) {
        
        // Never reset inside the loops. Once the start cell is reached, every later cell counts,
        // which carries the numbering across row ends.
        boolean comenzar = false;
        // The next day number to write. After the loops it equals the number of days written plus
        // one.
        int diaActual = 1;
        
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <=7; j++) {
                // dayLetters is 1-based, so j picks the column prefix directly: j=1 and i=2 give
                // "dom2", and j=3 and i=4 give "mar4".
                String dayButton = dayLetters[j] + i;
                // A month starting on Sunday begins in the second row
                if (i == 1 && j == firstDay && j != 1) {
                    // The start cell in row 1 for any first weekday except column 1. If firstDay
                    // is 7, day 1 goes on sab1 and day 2 on dom2. If firstDay is outside 1..7,
                    // neither branch ever fires and the whole grid shows "-".
                    comenzar = true;
                }
                else if ((i == 2 && j == firstDay) && j == 1) {
                    // A column-1 start leaves all of row 1 as "-". A 31-day month then runs from
                    // dom2 = 1 to mar6 = 31, which the six rows still have room for.
                    comenzar = true;
                }
                
                // Cells after the last day fail the length test and drop to the else branch, so
                // the trailing cells of the last rows show "-" instead of running past the month.
                if (comenzar && diaActual <= month.getNumberOfDays(date.getYear())) {
                    buttonMap.get(dayButton).setText(diaActual+"");
                    // Highlights the cell that holds date's day as it is written. If that day
                    // exceeds the month's length, no cell matches and the highlight stays wherever
                    // it was before.
                    if (diaActual == date.getDay()) {
                        selectDay(dayButton);
                    }
                    diaActual++;
                }
                else {
                    
                    // Marks the cells before day 1 and after the last day. The day listener cannot
                    // parse this text, so clicking such a cell leaves the date unchanged.
                    buttonMap.get(dayButton).setText("-");

                }
                
            }
        }
        
        
        
    }

    /**
     * Visits all 42 keys. The matching button becomes opaque with white text, so its background
     * colour is painted behind the number. Every other button becomes non-opaque with black text.
     * A key that matches no button, such as null, simply clears every highlight.
     */
    private void selectDay(String dayButton) {
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <= 7; j++) {
                String boton = dayLetters[j] + i;
                if (!boton.equals(dayButton)) {
                    // The isOpaque check only skips a setter call on buttons that are already
                    // clear; the end state is the same either way.
                    if(buttonMap.get(boton).isOpaque()){
                        buttonMap.get(boton).setOpaque(false);
                    }
                    buttonMap.get(boton).setForeground(Color.BLACK);
                }
                else if (boton.equals(dayButton)) {
                    // Opacity is what marks the selection. With content-area filling turned off in
                    // initComponents, only an opaque button gets its background filled.
                    buttonMap.get(boton).setOpaque(true);
                    buttonMap.get(boton).setForeground(Color.WHITE);
                }
            }
        }        
        
    }
    
    
    public static void main(String[] args) {
        
    }
    
    
    /**
     * Builds day 1 of fecha's month and year and asks Dates.getWeekDay for its weekday.
     * populateCalendarDays uses the result as a dayLetters column, so the grid lines up with the
     * headers only if the result is 1 for dom through 7 for sab.
     */
    private int getWeekFirstDayOfMonth(Fecha fecha) {
        
        return Dates.getWeekDay(new Fecha(1, fecha.getMonth(), fecha.getYear()));
        
    }
    
    

    /**
     * Column prefixes in grid order. Slot 0 is null so that an index j in 1..7 maps straight to a
     * column. The prefix plus a row number in 1..6 forms the key of a button in buttonMap.
     */
    private static String[] dayLetters = {
        null, "dom",
        "lun", "mar",
        "mie", "jue",
        "vie", "sab"
    };
    
    /**
     * Maps each key string to its button. assignHashMap fills it, and populateCalendarDays and
     * selectDay read it; a key missing here makes them throw NullPointerException.
     */
    private HashMap<String, JButton> buttonMap;
    /**
     * The inverse of buttonMap, from button to key, so the shared listener can turn an event
     * source back into the key that selectDay expects.
     */
    private HashMap<JButton, String> stringMap;
    
    private String getWeekLettersDay(int firstDay) {
        
        return dayLetters[firstDay];
        
    }
    
    /**
     * Created by initButtonListener and attached to every day button by assignHashMap. The same
     * instance serves all 42 buttons.
     */
    private ActionListener dayButtonListener;

    private MouseListener dayMouseListener;
    
    /**
     * Registers each of the 42 buttons in both directions under its column prefix plus row number,
     * and then attaches dayButtonListener to each one. The key strings must equal what
     * dayLetters[j] + i produces, or the lookups in the loop below and in the grid code return
     * null.
     */
    private void assignHashMap() {
        
        // Buttons serve as keys here by identity, because JButton keeps Object's equals and
        // hashCode. Each field is a distinct object, so the map ends with 42 entries.
        stringMap = new HashMap<>();
        
        stringMap.put(dom1, "dom1");
        stringMap.put(dom2, "dom2");
        stringMap.put(dom3, "dom3");
        stringMap.put(dom4, "dom4");
        stringMap.put(dom5, "dom5");
        stringMap.put(dom6, "dom6");

        stringMap.put(lun1, "lun1");
        stringMap.put(lun2, "lun2");
        stringMap.put(lun3, "lun3");
        stringMap.put(lun4, "lun4");
        stringMap.put(lun5, "lun5");
        stringMap.put(lun6, "lun6");
        
        stringMap.put(mar1, "mar1");
        stringMap.put(mar2, "mar2");
        stringMap.put(mar3, "mar3");
        stringMap.put(mar4, "mar4");
        stringMap.put(mar5, "mar5");
        stringMap.put(mar6, "mar6");

        stringMap.put(mie1, "mie1");
        stringMap.put(mie2, "mie2");
        stringMap.put(mie3, "mie3");
        stringMap.put(mie4, "mie4");
        stringMap.put(mie5, "mie5");
        stringMap.put(mie6, "mie6");

        stringMap.put(jue1, "jue1");
        stringMap.put(jue2, "jue2");
        stringMap.put(jue3, "jue3");
        stringMap.put(jue4, "jue4");
        stringMap.put(jue5, "jue5");
        stringMap.put(jue6, "jue6");
        
        stringMap.put(vie1, "vie1");
        stringMap.put(vie2, "vie2");
        stringMap.put(vie3, "vie3");
        stringMap.put(vie4, "vie4");
        stringMap.put(vie5, "vie5");
        stringMap.put(vie6, "vie6");
        
        stringMap.put(sab1, "sab1");
        stringMap.put(sab2, "sab2");
        stringMap.put(sab3, "sab3");
        stringMap.put(sab4, "sab4");
        stringMap.put(sab5, "sab5");
        stringMap.put(sab6, "sab6");
        
        // The reverse map uses the same 42 strings, so each key can reach its button and each
        // button its key.
        buttonMap = new HashMap<>();
        
        buttonMap.put("dom1", dom1);
        buttonMap.put("dom2", dom2);
        buttonMap.put("dom3", dom3);
        buttonMap.put("dom4", dom4);
        buttonMap.put("dom5", dom5);
        buttonMap.put("dom6", dom6);

        buttonMap.put("lun1", lun1);
        buttonMap.put("lun2", lun2);
        buttonMap.put("lun3", lun3);
        buttonMap.put("lun4", lun4);
        buttonMap.put("lun5", lun5);
        buttonMap.put("lun6", lun6);
        
        buttonMap.put("mar1", mar1);
        buttonMap.put("mar2", mar2);
        buttonMap.put("mar3", mar3);
        buttonMap.put("mar4", mar4);
        buttonMap.put("mar5", mar5);
        buttonMap.put("mar6", mar6);

        buttonMap.put("mie1", mie1);
        buttonMap.put("mie2", mie2);
        buttonMap.put("mie3", mie3);
        buttonMap.put("mie4", mie4);
        buttonMap.put("mie5", mie5);
        buttonMap.put("mie6", mie6);

        buttonMap.put("jue1", jue1);
        buttonMap.put("jue2", jue2);
        buttonMap.put("jue3", jue3);
        buttonMap.put("jue4", jue4);
        buttonMap.put("jue5", jue5);
        buttonMap.put("jue6", jue6);
        
        buttonMap.put("vie1", vie1);
        buttonMap.put("vie2", vie2);
        buttonMap.put("vie3", vie3);
        buttonMap.put("vie4", vie4);
        buttonMap.put("vie5", vie5);
        buttonMap.put("vie6", vie6);
        
        buttonMap.put("sab1", sab1);
        buttonMap.put("sab2", sab2);
        buttonMap.put("sab3", sab3);
        buttonMap.put("sab4", sab4);
        buttonMap.put("sab5", sab5);
        buttonMap.put("sab6", sab6);
        
        // Walks the same 1..6 by 1..7 keys as the grid code. A key missing from the puts above
        // therefore throws here, during construction, instead of later on a redraw.
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <=7; j++) {
                String boton = dayLetters[j] + i;
                buttonMap.get(boton).addActionListener(dayButtonListener);
            }
        }
        
    }
    
    
    
                    
    
    /**
     * Builds, styles and lays out every widget with GroupLayout. populateCalendar later writes
     * every day button's text and the label's text before the constructor returns, replacing the
     * texts set here.
     */
    private void initComponents() {

        monthComboBox = new javax.swing.JComboBox();
        yearComboBox = new javax.swing.JComboBox();
        dom1 = new javax.swing.JButton();
        dom2 = new javax.swing.JButton();
        dom3 = new javax.swing.JButton();
        dom4 = new javax.swing.JButton();
        dom6 = new javax.swing.JButton();
        dom5 = new javax.swing.JButton();
        lun1 = new javax.swing.JButton();
        lun2 = new javax.swing.JButton();
        lun3 = new javax.swing.JButton();
        lun4 = new javax.swing.JButton();
        lun5 = new javax.swing.JButton();
        lun6 = new javax.swing.JButton();
        mar1 = new javax.swing.JButton();
        mar6 = new javax.swing.JButton();
        mar5 = new javax.swing.JButton();
        mie1 = new javax.swing.JButton();
        mie2 = new javax.swing.JButton();
        mar3 = new javax.swing.JButton();
        mar4 = new javax.swing.JButton();
        mie3 = new javax.swing.JButton();
        mar2 = new javax.swing.JButton();
        mie6 = new javax.swing.JButton();
        mie5 = new javax.swing.JButton();
        mie4 = new javax.swing.JButton();
        jue1 = new javax.swing.JButton();
        jue6 = new javax.swing.JButton();
        jue5 = new javax.swing.JButton();
        vie1 = new javax.swing.JButton();
        vie2 = new javax.swing.JButton();
        jue3 = new javax.swing.JButton();
        jue4 = new javax.swing.JButton();
        vie3 = new javax.swing.JButton();
        jue2 = new javax.swing.JButton();
        sab1 = new javax.swing.JButton();
        sab6 = new javax.swing.JButton();
        vie6 = new javax.swing.JButton();
        sab3 = new javax.swing.JButton();
        sab5 = new javax.swing.JButton();
        vie5 = new javax.swing.JButton();
        vie4 = new javax.swing.JButton();
        sab2 = new javax.swing.JButton();
        sab4 = new javax.swing.JButton();
        domLabel = new javax.swing.JLabel();
        lunLabel = new javax.swing.JLabel();
        marLabel = new javax.swing.JLabel();
        mieLabel = new javax.swing.JLabel();
        sabLabel = new javax.swing.JLabel();
        jueLabel = new javax.swing.JLabel();
        vieLabel = new javax.swing.JLabel();
        fechaLabel = new javax.swing.JLabel();
        listoButton = new javax.swing.JButton();
        hoyButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setForeground(new java.awt.Color(102, 204, 255));

        monthComboBox.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 15)); // NOI18N
        // The month names in calendar order. monthComboBoxActionPerformed passes the chosen string
        // to the Mes constructor, and populateCalendar selects by Mes.toString(), so these strings
        // have to agree with Mes in both directions.
        monthComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre" }));
        // Fires on every selection, including the ones that populateCalendar makes in code.
        monthComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                monthComboBoxActionPerformed(evt);
            }
        });

        yearComboBox.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 15)); // NOI18N
        // The first list of years, stored as strings. yearComboBoxActionPerformed parses the
        // selection with Integer.parseInt, so every entry has to be a plain integer, and
        // populateCalendar replaces the list when the held year is not in it.
        yearComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020", "2021", "2022", "2023" }));
        // Like the month box, this also fires when populateCalendar selects an entry in code.
        yearComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboBoxActionPerformed(evt);
            }
        });

        // Every day button gets the same setup: no painted border, no filled content area and no
        // focus, so normally only the number shows. The background colour set here appears only
        // once selectDay makes the button opaque.
        dom1.setBackground(new java.awt.Color(51, 102, 255));
        dom1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom1.setText("28");
        dom1.setBorderPainted(false);
        dom1.setContentAreaFilled(false);
        dom1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom1.setFocusable(false);

        dom2.setBackground(new java.awt.Color(51, 102, 255));
        dom2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom2.setText("4");
        dom2.setBorderPainted(false);
        dom2.setContentAreaFilled(false);
        dom2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom2.setFocusable(false);

        dom3.setBackground(new java.awt.Color(51, 102, 255));
        dom3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom3.setText("11");
        dom3.setBorderPainted(false);
        dom3.setContentAreaFilled(false);
        dom3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom3.setFocusable(false);

        dom4.setBackground(new java.awt.Color(51, 102, 255));
        dom4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom4.setText("18");
        dom4.setBorderPainted(false);
        dom4.setContentAreaFilled(false);
        dom4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom4.setFocusable(false);

        dom6.setBackground(new java.awt.Color(51, 102, 255));
        dom6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom6.setText("1");
        dom6.setBorderPainted(false);
        dom6.setContentAreaFilled(false);
        dom6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom6.setFocusable(false);

        dom5.setBackground(new java.awt.Color(51, 102, 255));
        dom5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        dom5.setText("25");
        dom5.setBorderPainted(false);
        dom5.setContentAreaFilled(false);
        dom5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dom5.setFocusable(false);
        dom5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dom5ActionPerformed(evt);
            }
        });

        lun1.setBackground(new java.awt.Color(51, 102, 255));
        lun1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun1.setText("29");
        lun1.setBorderPainted(false);
        lun1.setContentAreaFilled(false);
        lun1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun1.setFocusable(false);
        lun1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lun1ActionPerformed(evt);
            }
        });

        lun2.setBackground(new java.awt.Color(51, 102, 255));
        lun2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun2.setText("5");
        lun2.setBorderPainted(false);
        lun2.setContentAreaFilled(false);
        lun2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun2.setFocusable(false);

        lun3.setBackground(new java.awt.Color(51, 102, 255));
        lun3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun3.setText("12");
        lun3.setBorderPainted(false);
        lun3.setContentAreaFilled(false);
        lun3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun3.setFocusable(false);

        lun4.setBackground(new java.awt.Color(51, 102, 255));
        lun4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun4.setText("19");
        lun4.setBorderPainted(false);
        lun4.setContentAreaFilled(false);
        lun4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun4.setFocusable(false);

        lun5.setBackground(new java.awt.Color(51, 102, 255));
        lun5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun5.setText("26");
        lun5.setBorderPainted(false);
        lun5.setContentAreaFilled(false);
        lun5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun5.setFocusable(false);

        lun6.setBackground(new java.awt.Color(51, 102, 255));
        lun6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        lun6.setText("2");
        lun6.setBorderPainted(false);
        lun6.setContentAreaFilled(false);
        lun6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lun6.setFocusable(false);

        mar1.setBackground(new java.awt.Color(51, 102, 255));
        mar1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar1.setText("30");
        mar1.setBorderPainted(false);
        mar1.setContentAreaFilled(false);
        mar1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar1.setFocusable(false);

        mar6.setBackground(new java.awt.Color(51, 102, 255));
        mar6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar6.setText("3");
        mar6.setBorderPainted(false);
        mar6.setContentAreaFilled(false);
        mar6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar6.setFocusable(false);

        mar5.setBackground(new java.awt.Color(51, 102, 255));
        mar5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar5.setText("27");
        mar5.setBorderPainted(false);
        mar5.setContentAreaFilled(false);
        mar5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar5.setFocusable(false);

        mie1.setBackground(new java.awt.Color(51, 102, 255));
        mie1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie1.setText("31");
        mie1.setBorderPainted(false);
        mie1.setContentAreaFilled(false);
        mie1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie1.setFocusable(false);

        mie2.setBackground(new java.awt.Color(51, 102, 255));
        mie2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie2.setText("7");
        mie2.setBorderPainted(false);
        mie2.setContentAreaFilled(false);
        mie2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie2.setFocusable(false);

        mar3.setBackground(new java.awt.Color(51, 102, 255));
        mar3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar3.setText("13");
        mar3.setBorderPainted(false);
        mar3.setContentAreaFilled(false);
        mar3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar3.setFocusable(false);

        mar4.setBackground(new java.awt.Color(51, 102, 255));
        mar4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar4.setText("20");
        mar4.setBorderPainted(false);
        mar4.setContentAreaFilled(false);
        mar4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar4.setFocusable(false);

        mie3.setBackground(new java.awt.Color(51, 102, 255));
        mie3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie3.setText("14");
        mie3.setBorderPainted(false);
        mie3.setContentAreaFilled(false);
        mie3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie3.setFocusable(false);

        mar2.setBackground(new java.awt.Color(51, 102, 255));
        mar2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mar2.setText("6");
        mar2.setBorderPainted(false);
        mar2.setContentAreaFilled(false);
        mar2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mar2.setFocusable(false);

        mie6.setBackground(new java.awt.Color(51, 102, 255));
        mie6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie6.setText("4");
        mie6.setBorderPainted(false);
        mie6.setContentAreaFilled(false);
        mie6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie6.setFocusable(false);

        mie5.setBackground(new java.awt.Color(51, 102, 255));
        mie5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie5.setText("28");
        mie5.setBorderPainted(false);
        mie5.setContentAreaFilled(false);
        mie5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie5.setFocusable(false);

        mie4.setBackground(new java.awt.Color(51, 102, 255));
        mie4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        mie4.setText("21");
        mie4.setBorderPainted(false);
        mie4.setContentAreaFilled(false);
        mie4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mie4.setFocusable(false);

        jue1.setBackground(new java.awt.Color(51, 102, 255));
        jue1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue1.setText("1");
        jue1.setBorderPainted(false);
        jue1.setContentAreaFilled(false);
        jue1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue1.setFocusable(false);

        jue6.setBackground(new java.awt.Color(51, 102, 255));
        jue6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue6.setText("5");
        jue6.setBorderPainted(false);
        jue6.setContentAreaFilled(false);
        jue6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue6.setFocusable(false);

        jue5.setBackground(new java.awt.Color(51, 102, 255));
        jue5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue5.setText("29");
        jue5.setBorderPainted(false);
        jue5.setContentAreaFilled(false);
        jue5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue5.setFocusable(false);

        vie1.setBackground(new java.awt.Color(51, 102, 255));
        vie1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie1.setText("2");
        vie1.setBorderPainted(false);
        vie1.setContentAreaFilled(false);
        vie1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie1.setFocusable(false);

        vie2.setBackground(new java.awt.Color(51, 102, 255));
        vie2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie2.setText("9");
        vie2.setBorderPainted(false);
        vie2.setContentAreaFilled(false);
        vie2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie2.setFocusable(false);
        vie2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vie2ActionPerformed(evt);
            }
        });

        jue3.setBackground(new java.awt.Color(51, 102, 255));
        jue3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue3.setText("15");
        jue3.setBorderPainted(false);
        jue3.setContentAreaFilled(false);
        jue3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue3.setFocusable(false);

        jue4.setBackground(new java.awt.Color(51, 102, 255));
        jue4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue4.setText("22");
        jue4.setBorderPainted(false);
        jue4.setContentAreaFilled(false);
        jue4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue4.setFocusable(false);

        vie3.setBackground(new java.awt.Color(51, 102, 255));
        vie3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie3.setText("16");
        vie3.setBorderPainted(false);
        vie3.setContentAreaFilled(false);
        vie3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie3.setFocusable(false);

        jue2.setBackground(new java.awt.Color(51, 102, 255));
        jue2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jue2.setText("8");
        jue2.setBorderPainted(false);
        jue2.setContentAreaFilled(false);
        jue2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jue2.setFocusable(false);

        sab1.setBackground(new java.awt.Color(51, 102, 255));
        sab1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab1.setText("3");
        sab1.setBorderPainted(false);
        sab1.setContentAreaFilled(false);
        sab1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab1.setFocusable(false);

        sab6.setBackground(new java.awt.Color(51, 102, 255));
        sab6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab6.setText("7");
        sab6.setBorderPainted(false);
        sab6.setContentAreaFilled(false);
        sab6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab6.setFocusable(false);

        vie6.setBackground(new java.awt.Color(51, 102, 255));
        vie6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie6.setText("6");
        vie6.setBorderPainted(false);
        vie6.setContentAreaFilled(false);
        vie6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie6.setFocusable(false);

        sab3.setBackground(new java.awt.Color(51, 102, 255));
        sab3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab3.setText("17");
        sab3.setBorderPainted(false);
        sab3.setContentAreaFilled(false);
        sab3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab3.setFocusable(false);

        sab5.setBackground(new java.awt.Color(51, 102, 255));
        sab5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab5.setText("31");
        sab5.setBorderPainted(false);
        sab5.setContentAreaFilled(false);
        sab5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab5.setFocusable(false);

        vie5.setBackground(new java.awt.Color(51, 102, 255));
        vie5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie5.setText("30");
        vie5.setBorderPainted(false);
        vie5.setContentAreaFilled(false);
        vie5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie5.setFocusable(false);

        vie4.setBackground(new java.awt.Color(51, 102, 255));
        vie4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        vie4.setText("23");
        vie4.setBorderPainted(false);
        vie4.setContentAreaFilled(false);
        vie4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        vie4.setFocusable(false);

        sab2.setBackground(new java.awt.Color(51, 102, 255));
        sab2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab2.setText("10");
        sab2.setBorderPainted(false);
        sab2.setContentAreaFilled(false);
        sab2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab2.setFocusable(false);

        sab4.setBackground(new java.awt.Color(51, 102, 255));
        sab4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        sab4.setText("24");
        sab4.setBorderPainted(false);
        sab4.setContentAreaFilled(false);
        sab4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sab4.setFocusable(false);

        // Bold weekday headers, each placed by the layout over its own column.
        domLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        domLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        domLabel.setText("dom");

        lunLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        lunLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lunLabel.setText("lun");

        marLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        marLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        marLabel.setText("mar");

        mieLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        mieLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mieLabel.setText("mié");

        sabLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        sabLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sabLabel.setText("sáb");

        jueLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        jueLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jueLabel.setText("jue");

        vieLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        vieLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vieLabel.setText("vie");

        // The label that updateDate writes. After construction, only updateDate changes it.
        fechaLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        fechaLabel.setForeground(new java.awt.Color(51, 153, 0));
        fechaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fechaLabel.setText("sábado, 24 de agosto de 2013");

        // Opaque with its content area unfilled, so its flat background colour is painted. Its
        // handler finishes the selection through listoButtonActionPerformed.
        listoButton.setBackground(new java.awt.Color(0, 153, 255));
        listoButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        listoButton.setForeground(new java.awt.Color(255, 255, 255));
        listoButton.setText("¡Listo!");
        listoButton.setContentAreaFilled(false);
        listoButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        listoButton.setFocusable(false);
        listoButton.setOpaque(true);
        listoButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listoButtonActionPerformed(evt);
            }
        });

        // Styled the same way as listoButton. Its handler resets the panel to today's date.
        hoyButton.setBackground(new java.awt.Color(0, 153, 0));
        hoyButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13)); // NOI18N
        hoyButton.setForeground(new java.awt.Color(255, 255, 255));
        hoyButton.setText("Hoy");
        hoyButton.setContentAreaFilled(false);
        hoyButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        hoyButton.setFocusable(false);
        hoyButton.setOpaque(true);
        hoyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hoyButtonActionPerformed(evt);
            }
        });

        // The GroupLayout is bound to this panel. Each component added below gets a place in both
        // the horizontal and the vertical group.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally: the Hoy button and the label form the top line; the month and year combos
        // sit above the dom to jue columns; the vie and sab columns, their headers and the ¡Listo!
        // button make a second block to the right. The day buttons stretch up to Short.MAX_VALUE
        // within their columns.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(hoyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fechaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(domLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom3, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom6, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dom5, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(lun1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lun2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lun3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lun4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lun5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lun6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lunLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(marLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mar2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(mie1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mie2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mie3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mie6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mie5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mie4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(mieLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(jueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jue2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(monthComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 153, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(yearComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(vie3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(vie6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(vie5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(vie4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(vie2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(vie1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(6, 6, 6)))
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(sab3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(sab5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(sab2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(sab4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(sab6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(sab1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(vieLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sabLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(listoButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically: the label next to Hoy, then the combos next to ¡Listo!, an 18-pixel gap, the
        // weekday headers and a 5-pixel gap. Below that, each column is its own sequence of six
        // buttons with row 1 at the top. sab1 shares a baseline with vie1, and sab2 to sab6 start
        // after a fixed 31-pixel gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fechaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hoyButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(monthComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(yearComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(listoButton))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jueLabel)
                        .addComponent(vieLabel)
                        .addComponent(sabLabel))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(marLabel)
                        .addComponent(mieLabel))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(domLabel)
                        .addComponent(lunLabel)))
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dom1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dom2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dom3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dom4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dom5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dom6))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lun1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lun2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lun3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lun4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lun5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lun6))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(mar1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mar2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mar3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mar4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mar5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mar6))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(mie1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mie2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mie3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mie4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mie5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mie6))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jue1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jue2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jue3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jue4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jue5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jue6))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(vie1)
                            .addComponent(sab1))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vie2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vie3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vie4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vie5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vie6))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(sab2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sab3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sab4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sab5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sab6)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );


    }

    private void lun1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void vie2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void dom5ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Turns the chosen month name into a Mes and moves date to that month in the same year,
     * clamping the day to the month's length: day 31 moved into a 30-day month becomes day 30. The
     * redraw then selects the same month again in code.
     */
    private void monthComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // Mes is built from the displayed string, so it has to recognise exactly the names in the
        // model.
        Mes month = new Mes(monthComboBox.getSelectedItem().toString());
        
        // Clamping applies only when the month is shorter than the current day. With equal values,
        // such as day 30 into a 30-day month, the else branch keeps the day unchanged.
        if (month.getNumberOfDays(this.date.getYear()) < this.date.getDay()) {
            this.date = new Fecha(month.getNumberOfDays(this.date.getYear()), month.getMonthNumber(), this.date.getYear());
        }
        else {
            this.date = new Fecha(this.date.getDay(), month.getMonthNumber(), this.date.getYear());
        }
        
        populateCalendar();
    }

    private void yearComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // Day and month are carried over unchanged, and only the year is replaced by the parsed
        // selection before the redraw.
        this.date = new Fecha(this.date.getDay(), this.date.getMonth(), Integer.parseInt(yearComboBox.getSelectedItem().toString()));
        populateCalendar();
    }

    private void hoyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The Hoy button: replaces date with Dates.getToday(). The redraw then moves both combos
        // to today's month and year and highlights today's cell.
        this.date = Dates.getToday();
        populateCalendar();
    }

    private void listoButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The ¡Listo! button. State is set first because closeParent() reads it through getState()
        // and hands it to the frame.
        setState(CInternalFrame.PERFORM_STATE);
        closeParent();
    }
    
    /**
     * The only place that writes state. It is private, so outside code can read the state through
     * getState but cannot set it.
     */
    private void setState(int state) {
        this.state = state;
    }
    
    /**
     * Calls frame.setState with the panel's state before frame.close(HIDE), so the frame has the
     * value by the time it closes. Without an attached frame it does nothing. This no-argument
     * overload is separate from the protected closeParent(String), which hides the parent
     * container instead.
     */
    private void closeParent() {
        
        if (frame != null) {
            frame.setState(getState());
            frame.close(CInternalFrame.HIDE);
        }

    }
    
    
    /**
     * The day buttons are named by column prefix and row digit, with row 1 at the top.
     * assignHashMap registers each one under exactly its own field name.
     */
    private javax.swing.JButton dom1;
    private javax.swing.JButton dom2;
    private javax.swing.JButton dom3;
    private javax.swing.JButton dom4;
    private javax.swing.JButton dom5;
    private javax.swing.JButton dom6;
    /**
     * Shows the selected date as text. After construction, only updateDate writes it.
     */
    private javax.swing.JLabel fechaLabel;
    private javax.swing.JLabel domLabel;
    private javax.swing.JLabel lunLabel;
    private javax.swing.JLabel marLabel;
    private javax.swing.JLabel mieLabel;
    private javax.swing.JLabel sabLabel;
    private javax.swing.JLabel jueLabel;
    private javax.swing.JLabel vieLabel;
    private javax.swing.JButton jue1;
    private javax.swing.JButton jue2;
    private javax.swing.JButton jue3;
    private javax.swing.JButton jue4;
    private javax.swing.JButton jue5;
    private javax.swing.JButton jue6;
    /**
     * The ¡Listo! button, which records state 0 and lets the frame close.
     */
    private javax.swing.JButton listoButton;
    /**
     * The Hoy button, which jumps back to today's date.
     */
    private javax.swing.JButton hoyButton;
    private javax.swing.JButton lun1;
    private javax.swing.JButton lun2;
    private javax.swing.JButton lun3;
    private javax.swing.JButton lun4;
    private javax.swing.JButton lun5;
    private javax.swing.JButton lun6;
    private javax.swing.JButton mar1;
    private javax.swing.JButton mar2;
    private javax.swing.JButton mar3;
    private javax.swing.JButton mar4;
    private javax.swing.JButton mar5;
    private javax.swing.JButton mar6;
    private javax.swing.JButton mie1;
    private javax.swing.JButton mie2;
    private javax.swing.JButton mie3;
    private javax.swing.JButton mie4;
    private javax.swing.JButton mie5;
    private javax.swing.JButton mie6;
    /**
     * The month-name box, which both the user and populateCalendar select.
     */
    private javax.swing.JComboBox monthComboBox;
    private javax.swing.JButton sab1;
    private javax.swing.JButton sab2;
    private javax.swing.JButton sab3;
    private javax.swing.JButton sab4;
    private javax.swing.JButton sab5;
    private javax.swing.JButton sab6;
    private javax.swing.JButton vie1;
    private javax.swing.JButton vie2;
    private javax.swing.JButton vie3;
    private javax.swing.JButton vie4;
    private javax.swing.JButton vie5;
    private javax.swing.JButton vie6;
    /**
     * The year box; its selected string is parsed into an int each time it changes.
     */
    private javax.swing.JComboBox yearComboBox;

}
