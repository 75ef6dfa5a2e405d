/*
 * Shows the given date picker dialog under a tag.
 */
package com.norrevex.fmskit.interfaces;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public interface OnShowDatePicker {
    void showDatePickerWithTag(DatePickerDialog dpd, String datePickerTag);
}
