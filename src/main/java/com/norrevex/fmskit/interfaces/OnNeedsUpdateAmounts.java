/*
 * Receives a field's amount, flagged as a fund amount or not.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.FieldObject;

public interface OnNeedsUpdateAmounts {
    void updateAmountsMap(FieldObject formField, double amount, boolean isFundAmount);
}
