/*
 * Declares an empty package-private class with no fields and no methods.
 */
package org.velvezo.components;

class JTextTField {
}
