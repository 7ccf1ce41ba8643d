/*
 * Has one static method, downKey, whose body is empty.
 */
package org.velvezo.components;

public class KeyEars {


    public static void downKey(){

    }


}
