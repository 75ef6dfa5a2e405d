/*
 * A LinearLayout whose height never decreases: it remembers the tallest height it has measured
 * and, when a later measure comes out shorter, measures again with that height forced as EXACTLY.
 */
package com.norrevex.genesisapp.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class NonShrinkingLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Largest measured height so far; it is 0 until the first measure and is never lowered.
     */
    private var maxMeasuredHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight < maxMeasuredHeight) {
            // For example, a result of 300 followed by 200 re-measures at exactly 300.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxMeasuredHeight, View.MeasureSpec.EXACTLY))
        } else {
            maxMeasuredHeight = measuredHeight
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (h < oldh) {
            // Restore the previous larger height to prevent shrinking
            super.onSizeChanged(w, oldh, oldw, oldh)
        } else {
            super.onSizeChanged(w, h, oldw, oldh)
        }
    }
}
