/*
 * VBox fixed at 300 wide, at least 700 tall, with a blue background.
 */
package com.lanteria.material.hardware;

import javafx.scene.layout.VBox;

public class MaterialTicket extends VBox{

    public MaterialTicket()
    {
        super();
        setMinWidth(300);
        setMaxWidth(300);
        setMinHeight(700);
        // Appends to the existing inline style instead of replacing it.
        setStyle(this.getStyle()+" -fx-background-color: blue;");
        initAll();
    }

    private void initAll() {
        
    }
}
