/*
 * Re-evaluates field conditions by key or all at once, and registers dependent fields.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.FieldObject;

public interface OnNeedsCheckConditions {
    void checkForKey(String key);
    void update(String key, Boolean isHidden);
    void checkAllConditions();
    void addNewFieldToDependentFieldsMap(FieldObject dependentField);
}
