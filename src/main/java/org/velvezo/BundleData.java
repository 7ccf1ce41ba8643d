/*
 * Keeps named values in five separate raw HashMaps, one per kind (string, double, integer, long,
 * object), so one name can hold a different value in each kind. Each put method stores by name in
 * its own map, replacing any earlier value there, and each get method looks only in its own map;
 * clearAll empties all five.
 */
package org.velvezo;

import java.util.HashMap;

public class BundleData
{
	private HashMap stringMap;
	private HashMap doubleMap;
        private HashMap integerMap;
        private HashMap objectMap;
        private HashMap longMap;
        
        
	public BundleData()
	{
		stringMap=new HashMap();
		doubleMap=new HashMap();
                integerMap=new HashMap();
                objectMap=new HashMap();
                longMap=new HashMap();
	}
        
	public void clearAll()
	{
		stringMap.clear();
		doubleMap.clear();
                integerMap.clear();
                objectMap.clear();
                longMap.clear();
	}
        
	public String getString(String name)
	{
		// A name never put here makes get return null and toString throw NullPointerException; the
		// double, integer and long getters fail the same way.
		return stringMap.get(name).toString();
	}
        
	public double getDouble(String name)
	{
		return Double.parseDouble(doubleMap.get(name).toString());
	}
        
	public int getInteger(String name)
	{
		return Integer.parseInt(integerMap.get(name).toString());
	}
        
	public Object getObject(String name)
	{
		// Unlike the other getters, a missing name simply returns null.
		return objectMap.get(name);
	}

	public long getLong(String name)
	{
		return Long.parseLong(longMap.get(name).toString());
	}

	public void putString(String name,String string)
	{
		stringMap.put(name,string);
	}
        
	public void putDouble(String name,double numero)
	{
		doubleMap.put(name,numero);
	}
        
	public void putInteger(String name,int numero)
	{
		integerMap.put(name,numero);
	}
        
	public void putObject(String name,Object object)
	{
		objectMap.put(name,object);
	}

        public void putLong(String name,long numero)
	{
		longMap.put(name,numero);
	}
}
