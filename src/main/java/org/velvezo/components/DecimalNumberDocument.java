/*
 * Declares an empty public class with no fields and no methods.
 */
package org.velvezo.components;

public class DecimalNumberDocument {
}
