/*
 * Builds a vertical layout whose first child is a header row holding an arrow icon and a title,
 * and lets a tap on either one collapse or expand every later child. The init block styles the
 * title from XML attributes and then adds the row, so children inflated afterwards sit after it.
 * Each tap flips the shared collapsed flag, rotates the icon to match, and calls collapse() or
 * expand() on every child from index 1 on.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.collapse
import com.norrevex.genesisapp.utils.expand
import com.norrevex.genesisapp.utils.toPx

open class CollapsibleHeader @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributes, defStyleAttr) {

    /**
     * The arrow's rotation shows the state: 0 when expanded and -90 degrees when collapsed.
     */
    val headerCollapseView =
        ImageView(context).apply {
            setImageResource(R.drawable.expand_more)
            setOnClickListener { onClick() }
        }

    val headerTextView =
        TextView(context).apply {
            setHeight(48.toPx())
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            setOnClickListener { onClick() }
        }

    val headerContainer =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            addView(headerCollapseView)
            addView(headerTextView)
        }

    /**
     * Starts false, which matches the icon's initial 0 rotation.
     */
    var collapsed = false

    init {
        orientation = LinearLayoutCompat.VERTICAL

        // Get specified attributes
        if (attributes != null) {
            // With no AttributeSet this block is skipped, so the title stays empty at 16sp text
            // and 48dp height.
            val a: TypedArray = context.obtainStyledAttributes(attributes, R.styleable.CollapsibleHeader, 0, 0)

            headerTextView.text = a.getText(0) ?: ""
            // Index 3 reads a dimension already in pixels, so the unit is set to PX; the fallback
            // is the current size, which the getter reports in pixels.
            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(3, headerTextView.textSize.toInt()).toFloat())
            // Falls back to the default 48dp height when index 1 is absent.
            headerTextView.setHeight(a.getDimensionPixelSize(1, 48.toPx()))
            headerTextView.setTextColor(a.getColor(2, Color.DKGRAY))

            // Recycled only after all four values are read; the array must not be used after this
            // call.
            a.recycle()
        }

        addView(headerContainer)
    }

    private fun onClick() {
        collapsed = !collapsed

        // animate() starts on its own, and a second tap mid-animation simply retargets the
        // rotation.
        headerCollapseView
            .animate()
            .rotation(if (collapsed) -90f else 0f)

        // Index 0 is headerContainer, so the header stays visible. With only the header present,
        // 1..0 is empty and no child changes.
        for (i in 1..(childCount - 1)) {
            val child = getChildAt(i)
            if (collapsed) {
                child.collapse()
            } else {
                child.expand()
            }
        }
    }
}
