/*
 * Accepts a card number only if its length fits and it passes the Luhn checksum. For example,
 * "4111111111111111" sums to 30 and passes. Any non-digit character throws NumberFormatException.
 */
package com.norrevex.genesisapp.helpers;

public class CreditCardValidator {

    public static boolean Check(String ccNumber) {
        int sum = 0;
        boolean alternate = false;

        //Numbers starting with 37 may have 15 digits, all numbers may have 16
        if (ccNumber.length() > 2) {
            if (!(ccNumber.substring(0, 2).equals("37") && ccNumber.length() == 15)
                    && ccNumber.length() != 16) {
                return (false);
            }
        } else {
            return (false);
        }


        // Walking from the rightmost digit, every second digit is doubled, and n % 10 + 1 turns 10
        // to 18 into their digit sum, for example 16 becomes 7.
        for (int i = ccNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(ccNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }

        return (sum % 10 == 0);
    }
}
