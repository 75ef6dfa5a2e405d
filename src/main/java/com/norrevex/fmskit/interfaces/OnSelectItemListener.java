/*
 * Reports a preview form being selected or shared.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.PreviewForm;

public interface OnSelectItemListener {
    void onSelectItemPressed(PreviewForm item);
    void onShareItemPressed(PreviewForm item);
}
