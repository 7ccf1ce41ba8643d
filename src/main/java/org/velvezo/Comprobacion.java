package org.velvezo;

public class Comprobacion 
{
    /**
     * Only '.' is checked; a comma is not counted as a point.
     */
    public boolean tienePunto(String comprobar) {
        boolean tiene = false;
        
        for (int i = 0; i < comprobar.length(); i++) {
            if (comprobar.charAt(i) == '.') {
                tiene = true;
                break;
            }
        }
        
        return tiene;
    }
    
    /**
     * The value 3 has no named constant, although determinarString maps it to PUNTO_STRING.
     */
    public static final int NUMERO = 0;
    public static final int LETRA = 1;
    public static final int SIGNO = 2;
    public static final int MONEY = 4;
    public static final int SIGNOS = 5;
    public static final String NUMERO_STRING = "1234567890.";
    public static final String MONEY_STRING = "1234567890.$, ";
    public static final String LETRA_STRING = "abcdefghijklmnopqrstuvwxyz";
    public static final String SIGNO_STRING = "^*/+-";
    public static final String SIGNOS_STRING = "+-^*_{}[]'¿?$%&()=\\/!¡\".,;<>";
    public static final String PUNTO_STRING = ".,";
    private String ACTUAL_STRING = "";
    private int tipo;
    
    /**
     * Constructor
     * @param tipo The type of string (ints values); by default, it will be number
     */
    public Comprobacion(int tipo)
    {
            this.tipo = tipo;
            determinarString();
    }

    public Comprobacion()
    {
            tipo = NUMERO;
            determinarString();
    }

    public int getTipo() {
            return tipo;
    }

    public void setTipo(int tipo) {
            this.tipo = tipo;
            determinarString();
    }

    /**
     * A tipo with no matching case leaves ACTUAL_STRING as it was, which is "" for a new instance,
     * so every check then returns false.
     */
    private void determinarString() {
            switch (tipo) {
                    case NUMERO: ACTUAL_STRING = NUMERO_STRING;
                    break;
                    case MONEY: ACTUAL_STRING = MONEY_STRING;
                    break;
                    case LETRA: ACTUAL_STRING = LETRA_STRING;
                    break;
                    case SIGNO: ACTUAL_STRING = SIGNO_STRING;
                    break;
                    case 3: ACTUAL_STRING = PUNTO_STRING;
                    break;
                    case SIGNOS: ACTUAL_STRING = SIGNOS_STRING;break;
            }
    }

    /**
     * Check if an String contain some word, depending of Comprobacion type
     * @param comprobado
     * @return boolean, true if the string has any of Comprobacion type string
     */
    public boolean comprobar(String comprobado)
    {
            char[] lista = ACTUAL_STRING.toCharArray();
            return isIn(comprobado, lista);
    }

    /**
     * Check if an String is not a word, depending of Comprobacion type
     * @param actual
     * @return boolean, true if the string is empty or has a character outside the Comprobacion type string
     */
    public boolean isNot(String actual)
    {
        return !is(actual);
    }
    
    /**
     * Returns true only when every character is in the allowed set, and false for an empty string
     * because the loop never runs.
     */
    public boolean is(String actual)
    {
        boolean is = false;
        char[] lista = ACTUAL_STRING.toCharArray();

        for (int i = 0; i < actual.length(); i++) {
            // Matching is case sensitive, so LETRA rejects uppercase and accented letters.
            if (isIn(actual.charAt(i) + "", lista)) {
                is = true;
            }
            else {
                is = false;
                break;
            }
        }
        
        return is;
    }
    
    /**
     * Check if an String contain an element, depending of Comprobacion type
     * @param comprobado
     * @return boolean, true if the string has any of Comprobacion type string
     */
    public boolean comprobar(char comprobado)
    {
            String auxiliar =comprobado + "";
            char[] lista = ACTUAL_STRING.toCharArray();
            return isIn(auxiliar, lista);
    }
    
    /**
     * Check if an String has an specific character
     * @param word
     * @param element element that we want to search for
     * @return boolean, true if the string has the element
     */
    public boolean hasElement(String word, char element)
    {
            char[] lista = {element};
            return isIn(word, lista);
    }

    /**
     * Returns true as soon as any one character of comprobado appears in lista.
     */
    private boolean isIn(String comprobado, char[] lista) {
        boolean in = false;
        for (int i = 0; i < comprobado.length(); i++) 
        {
            char caracter = comprobado.charAt(i);

            for (int j = 0; j < lista.length; j++) {
                if (caracter == lista[j]) {
                    in = true;
                    break;
                }
            }

            if(in) return in;
        } 
        return in;
    }
}
