/*
 * FlowPane subclass that adds no behaviour beyond the default FlowPane constructor.
 */
package com.lanteria.material.components.menu;

import javafx.scene.layout.FlowPane;

public class MenuFlowPane extends FlowPane{
    public MenuFlowPane()
    {
        super();
    }
}
