/*
 * Checks that the bundle keeps one value per type under a single name, and that an action sees the
 * objects put into it.
 */
package org.velvezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BundleDataTest {

    @Test
    void typedValuesLiveApartUnderOneName() {
        BundleData data = new BundleData();
        data.putString("total", "diez");
        data.putDouble("total", 10.5);
        // Each put under "total" goes to the store for its own type, so none overwrites the others
        // and each getter below reads its own value back.
        data.putInteger("total", 10);
        data.putLong("total", 10000000000L);
        data.putObject("total", new Fecha(1, 2, 2020));
        assertEquals("diez", data.getString("total"));
        assertEquals(10.5, data.getDouble("total"));
        assertEquals(10, data.getInteger("total"));
        assertEquals(10000000000L, data.getLong("total"));
        assertEquals(new Fecha(1, 2, 2020), data.getObject("total"));

        data.clearAll();
        assertNull(data.getObject("total"));
        // After clearAll, the object getter gives null for the missing name while the string
        // getter throws NullPointerException.
        assertThrows(NullPointerException.class, () -> data.getString("total"));
    }

    @Test
    void actionRunsWithItsNamedObjects() {
        CAbstractAction action = new CAbstractAction() {
            public boolean cAction() {
                // This is true only while "cliente" holds "Ana". The never-set name "nadie" reads
                // as null.
                return "Ana".equals(getObject("cliente")) && getObject("nadie") == null;
            }
        };
        action.putObject("cliente", "Ana");
        assertTrue(action.executeAction());
        // A second put under the same name replaces the first, so executeAction now returns false.
        action.putObject("cliente", "Luis");
        assertEquals(false, action.executeAction());
    }
}
