package org.velvezo;

import javax.swing.JPasswordField;

public class PasswordFieldTool
{

    /**
     * Obtiene el contenido del campo de password como String.
     *
     * @param passField
     * @return
     */
    public static String getPassword(final JPasswordField passField)
    {
        // Copies each char into a String; the concatenation is quadratic in length, which is
        // negligible for password sizes.
        char[] passChar = passField.getPassword();
        String password = "";
        for (int i = 0; i < passChar.length; i++)
        {
            password += passChar[i];
        }
        return password;
    }
}
