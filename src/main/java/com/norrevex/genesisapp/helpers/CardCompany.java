/*
 * Classifies card numbers by issuer from their leading digits, maps an issuer to a logo drawable,
 * and finds an issuer by its stored name. Each constant pairs a whole-string regex with an issuer
 * name. The static lookups walk values() in declaration order and return the first hit, or null
 * when nothing fits.
 */
package com.norrevex.genesisapp.helpers;

import androidx.annotation.DrawableRes;

import com.norrevex.genesisapp.R;

public enum CardCompany {

    VISA("^4[0-9]{0,}$", "VISA"),
    /**
     * The trailing [0-9]{0,} lets a bare prefix match, so "51" or "2221" already counts as
     * MASTERCARD while the rest of the number is still being typed.
     */
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]{0,}$", "MASTER"),
    AMEX("^3[47][0-9]{0,}$", "AMEX"),
    DISCOVER("^(6011|65|64[4-9]|622[0-9])[0-9]{0,}$", "DISCOVER");

    private String regex;
    private String issuerName;

    CardCompany(String regex, String issuerName) {
        this.regex = regex;
        this.issuerName = issuerName;
    }

    public boolean matches(String cardNumber) {
        // String.matches needs the whole input to fit the pattern, so spaces or dashes make every
        // constant fail; a null number throws NullPointerException.
        return cardNumber.matches(regex);
    }

    public String getIssuerName() {
        return issuerName;
    }

    @DrawableRes
    public static int gleanIcon(CardCompany company) {
        // The bank logo is the fallback for a null company and for any constant without a case
        // below.
        @DrawableRes int icon = R.drawable.ic_mb_bank_logo;
        if (null != company) {
            switch (company) {
                case VISA:
                    icon = R.drawable.ic_mb_visa_logo;
                    break;
                case MASTERCARD:
                    icon = R.drawable.ic_mb_mastercard_logo;
                    break;
                case AMEX:
                    icon = R.drawable.ic_mb_amex_logo;
                    break;
                case DISCOVER:
                    icon = R.drawable.ic_mb_discover_logo;
                    break;
            }
        }
        return icon;
    }

    public static CardCompany gleanCompany(String cardNumber) {
        for (CardCompany company : values()) {
            if (company.matches(cardNumber))
                return company;
        }
        // Reached for input such as "9123" or an empty string, since every pattern needs at least
        // its prefix digit.
        return null;
    }

    public static CardCompany gleanCompanyByIssuerName(String issuerName) {
        for (CardCompany company : values()) {
            // A null issuerName equals no stored name and so yields null; MASTERCARD is found by
            // "MASTER", not by its constant name.
            if (company.getIssuerName().equals(issuerName))
                return company;
        }
        return null;
    }
}
