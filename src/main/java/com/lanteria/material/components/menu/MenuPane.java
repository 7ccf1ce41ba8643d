/*
 * StackPane subclass that adds no behaviour beyond the default StackPane constructor.
 */
package com.lanteria.material.components.menu;

import javafx.scene.layout.StackPane;

public class MenuPane extends StackPane{
    public MenuPane()
    {
        super();
    }
}
