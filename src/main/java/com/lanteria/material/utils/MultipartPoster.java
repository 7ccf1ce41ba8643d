/*
 * Class with one public constructor, taking an int, and no fields or methods.
 */
package com.lanteria.material.utils;

public class MultipartPoster {

    public MultipartPoster(int AX_POST_ACCESS_TOKEN) {
        
    }
}
