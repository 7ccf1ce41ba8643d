package org.velvezo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listener methods are synchronized on this source, so add and remove cannot interleave with
 * fireEvent.
 */
public class FechaEventSource {
    /** FechaEventClassListener objects that will receive
         *  notifications from FechaEventSource.*/
        private List _listeners = new ArrayList();

        /** Register a FechaEventClassListener to be notified when
         *  an event is fired. */
        public synchronized void 
        addEventListener(FechaEventClassListener listener)  
        {
            _listeners.add(listener);
        }
    
       /** Remove registration for a FechaEventClassListener  */
        public synchronized void 
        removeEventListener(FechaEventClassListener listener)   
        {
            _listeners.remove(listener);
        }
        
        /** Notify all of the registered FechaEventClassListener
         *  objects that an event just occurred. */
        private synchronized void fireEvent() 
        {
            FechaEventClass event = new FechaEventClass(this);
            Iterator i = _listeners.iterator();
            while (i.hasNext())  {
                ((FechaEventClassListener) i.next()).handleMyEventClassEvent(event);
            }
        }
}
