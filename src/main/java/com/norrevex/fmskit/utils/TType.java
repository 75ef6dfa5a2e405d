package com.norrevex.fmskit.utils;

/**
 * The source a form is opened from, sent as the "source" parameter of the form web page.
 */
public enum TType {
    // The same value the kit sends as frmsrc with a submission.
    ministryOne(20);

    /**
     * Sent as this number, so changing 20 changes the source that the form page receives.
     */
    private final int value;

    TType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
