/*
 * Static helpers: a null-tolerant equality test, and a mapping from single-character parameter
 * type letters to int codes.
 */
package com.sap.rfc.util;

public class Utilities {
//----------------------------------------

    public static boolean equals(Object object1, Object object2) {
        // Both null is equal by identity; otherwise the result is true if either non-null object's
        // equals accepts the other, so equality holds even when only one side's equals says so.
        if (object1 == object2 //
                || (object1 != null && object1.equals(object2)) //
                || (object2 != null && object2.equals(object1))) {
            return true;
        } else {
            return false;
        }
    }

//----------------------------------------

    public static int getParamConvert(char aParameterType) {
        // Stays -1 for any letter not listed.
        int result = -1;
        // Matching is case-sensitive: 'P' gives 2 but 'p' gives -1, while 's' and 'b' are matched
        // only in lowercase.
        switch (aParameterType) {
            case ('C'): {
                result = 0; // "C"
                break;
            }
            case ('D'): {
                result = 1; //"D"
                break;
            }
            case ('F'): {
                result = 7; // "F"
                break;
            }
            case ('I'): {
                result = 8; //"I"
                break;
            }
            case ('N'): {
                result = 6; // "N"
                break;
            }
            case ('P'): {
                result = 2; // "P"
                break;
            }
            case ('T'): {
                result = 3; //"T"
                break;
            }
            case ('X'): {
                result = 4; // "X"
                break;
            }
            case ('s'): {
                result = 9; // "s"
                break;
            }
            case ('b'): {
                result = 10; // "b"
                break;
            }
        }
        return result;
    }

//----------------------------------------
}
