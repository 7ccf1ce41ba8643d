/*
 * Holds one PrinterJob for a Printable and sends it to a printer chosen by name. setupPrinter must
 * run before startNewPrinting, which otherwise only prints a message. setupPrinter prints once on
 * the printer named by nula, then points the job at the given printer so later startNewPrinting
 * calls print there.
 */
package org.velvezo.components;

import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;

public class CustomPrint {
	
	private PrinterJob job;
	/**
	 * Stays 0 until setupPrinter sets it to 1.
	 */
	private int on = 0; //Printer is not ON
	
	public void setJob(Printable printable){
		job = PrinterJob.getPrinterJob();
		job.setPrintable(printable);
	}
	
	public void startNewPrinting(){
		if (on != 0)
			initPrinter();
		else
			System.out.println("You need to startup a printer first.");
	}
	
	/**
	 * Printer name used for the first print in setupPrinter; setNula changes it.
	 */
	private String nula = "NULL";
	
	public void setNula(String nula) {
        this.nula = nula;
    }

    public void setupPrinter(Printable printable, String impresora) {
		setJob(printable);
        setPrinter(nula);
        initPrinter();
        setPrinter(impresora);
		on = 1;
	}
	
	private void initPrinter(){
		
		try {
			job.print();
		} catch(PrinterException pe){
			System.err.println("Printing error: " + pe);
		}
	}
	
	public void setPrinter(String impresora){
        PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
        printServiceAttributeSet.add(new PrinterName(impresora, null)); 

        // Looks up services by exact printer name and uses the first match. With no match the
        // index access throws, and the job keeps whatever service it had before.
        PrintService[] printService = PrintServiceLookup.lookupPrintServices(null, printServiceAttributeSet);

        try {
            PrintService service = printService[0]; // There should be only one print service. 
            job.setPrintService(service);
        } catch (ArrayIndexOutOfBoundsException e) {
            System.err.println("Error: No printer named '" + impresora + "', using default printer.");
            job.defaultPage();
        } catch (PrinterException e) {
            System.err.println("Printing error: " + e);
        }
    }
	
	
	
}
