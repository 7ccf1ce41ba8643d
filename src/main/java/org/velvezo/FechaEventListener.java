package org.velvezo;

import java.util.EventObject;

/*
 * 
 * Default listener for FechaEventClass events.
 */
public class FechaEventListener implements FechaEventClassListener
{
    /**
         * Does nothing with the event.
         * @param e The instance of the event.
         */
        @Override
        public void handleMyEventClassEvent(EventObject e) 
        {
    }
}
