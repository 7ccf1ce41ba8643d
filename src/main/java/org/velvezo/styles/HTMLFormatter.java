/*
 * Wraps text in centred HTML markup for Swing labels and lets callers mark chosen substrings with
 * a colour or bold tags. These edits accumulate in the stored string that getText returns.
 */
package org.velvezo.styles;

import java.awt.Color;

public class HTMLFormatter {

    private String string;

    /**Creates a new formatter for HTML*/
    public HTMLFormatter(final String string) {
        this.string = string;
        // Strips existing html and center tags, only in all-lower or all-upper case, so the wrap
        // below does not nest them.
        this.string = this.string.replace("<HTML>", "");
        this.string = this.string.replace("</HTML>", "");
        this.string = this.string.replace("<center>", "");
        this.string = this.string.replace("</center>", "");
        this.string = this.string.replace("<CENTER>", "");
        this.string = this.string.replace("</CENTER>", "");
        this.string = this.string.replace("<html>", "");
        this.string = this.string.replace("</html>", "");
        
        this.string="<HTML><CENTER>" + this.string + "</CENTER></HTML>";
    }

    public String getText() {
        return this.string;
    }

    public void addColor(String subString, final Color color) {
        // Each channel becomes two hex digits, with single digits padded by a zero: Color(255, 0,
        // 10) gives ff, 00 and 0a, hence ff000a.
        String red = Integer.toHexString(color.getRed());
        if (red.length() == 1) {
            red = "0" + red;
        }
        String green = Integer.toHexString(color.getGreen());
        if (green.length() == 1) {
            green = "0" + green;
        }
        String blue = Integer.toHexString(color.getBlue());
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        // replace marks every occurrence, including any inside markup added earlier.
        string = string.replace(subString, "<A COLOR="+ red + green + blue +">"+subString+"</A>");
        System.out.println(string);
    }

    public void addBlacky(String subString) {
        string = string.replace(subString, "<B>"+subString+"</B>");
    }
}
