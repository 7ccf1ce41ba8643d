/*
 * Abstract action holding named objects in its own BundleData; executeAction just returns the
 * subclass's cAction result, where those objects can be read.
 */
package org.velvezo;

public abstract class CAbstractAction
{
    private BundleData data = new BundleData();
    
    //Setter and Getters
    
    public void putObject(String name, Object object) {
        data.putObject(name, object);
    }
    
    public Object getObject(String name) {
        return data.getObject(name);
    }
    
    public boolean executeAction() {
        return cAction();
    }
    
    //Abstract method
    public abstract boolean cAction();
}
