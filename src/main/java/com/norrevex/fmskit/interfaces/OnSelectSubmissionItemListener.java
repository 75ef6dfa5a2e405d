/*
 * Reports which submission item was tapped.
 */
package com.norrevex.fmskit.interfaces;

import com.norrevex.fmskit.models.SubmissionObject;

public interface OnSelectSubmissionItemListener {
    void onSelectItemPressed(SubmissionObject item);
}
