/*
 * Reports two form events, viewing and successful submission, each with the form title and
 * authenticated, featured-payment and enabled flags.
 */
package com.norrevex.fmskit.interfaces;

public interface EventFormListener {

    void formViewed(
            final String title,
            final boolean isAuthenticated,
            final boolean isFeaturedPayment,
            final boolean formEnabled);

    void formSuccessfullySubmitted(
            final String title,
            final boolean isAuthenticated,
            final boolean isFeaturedPayment,
            final boolean formEnabled);

}
