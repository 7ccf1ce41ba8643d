/*
 * Checked exception that carries only a message, passed on to Exception.
 */
package com.lanteria.material.utils;

public class HTTPRequestException extends Exception{

    public HTTPRequestException(String message) {
        super(message);
    }
    
}
