package org.velvezo;

import java.util.EventObject;

/**
 * Event object that carries only its source.
 */
public class FechaEventClass extends EventObject {
    /**
         * Create a new instance of FechaEventClass.
         * @param source The Object that is the source
         *        of the event.
         */
        public FechaEventClass(Object source)
        {
            super(source);
    }
}
