package org.velvezo;

import java.util.EventObject;

/**
 * The class that will register for and handle FechaEventClass
 * events must implement this interface.
 */


    public interface FechaEventClassListener {
        /**
         * Something happened in FechaEventSource about which we have
         * been notified.
         * @param event The instance of the event.
         */
    public void handleMyEventClassEvent(EventObject event) ;
}
