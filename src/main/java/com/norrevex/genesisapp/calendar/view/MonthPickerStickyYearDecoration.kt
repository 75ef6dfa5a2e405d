/*
 * Paints a sticky year header over a horizontal month picker. One adapter view holder is reused:
 * each draw steps back from the first visible item by its month index to the year's item, rebinds
 * and re-lays out the holder only when that position changes, and draws it over the list. An
 * upcoming January item pushes the header out to the left.
 */
package com.norrevex.genesisapp.calendar.view

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.utils.children
import com.norrevex.genesisapp.utils.firstVisibleItemPosition

import kotlin.math.max

class MonthPickerStickyYearDecoration(
    private val pickerView: MonthPickerView,
    private val adapter: MonthPickerAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * The holder is never added to the RecyclerView here, so it is measured and drawn by hand.
     */
    private val stickyYearViewHolder =
        adapter.onCreateViewHolder(pickerView, 0)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapterPosition = parent.firstVisibleItemPosition()
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The year item sits `month` positions before the first visible item
            val firstVisibleItem = adapter.items[adapterPosition]
            // For example, position 14 holding month 2 binds the header to position 12; max keeps
            // the index from going negative.
            val year = max(0, adapterPosition - firstVisibleItem.month)
            if (stickyYearViewHolder.boundPosition == null || year != stickyYearViewHolder.boundPosition) {
                stickyYearViewHolder.bind(
                    adapter.items[year],
                    year,
                    adapter.colors,
                    stickyYear = true
                )
                // Measure and lay out the header after binding it.
                stickyYearViewHolder.itemView.fixLayoutSize(pickerView)
            }
            if (isItemJanuary(adapterPosition)) {
                drawStickyYear(canvas, stickyYearViewHolder.itemView)
            } else {
                // If no visible child spans the header's right edge, nothing is drawn this frame.
                val nextView = parent.getChildInContact(stickyYearViewHolder.itemView.right)
                    ?: return

                // A header of width 100 and a January child at x 80 give translateX -20, so the
                // header's right edge meets that child.
                val translateX: Float? = if (isItemJanuary(pickerView.getChildAdapterPosition(nextView))) {
                    (nextView.left - stickyYearViewHolder.itemView.width).toFloat()
                } else {
                    null
                }
                drawStickyYear(canvas, stickyYearViewHolder.itemView, translateX)
            }
        }
    }

    private fun isItemJanuary(adapterPosition: Int): Boolean {
        return adapter.items[adapterPosition].month == 0
    }

    /**
     * save and restore keep the translation from reaching later drawing.
     */
    private fun drawStickyYear(c: Canvas, header: View, translateX: Float? = null) = when (translateX) {
        null -> header.draw(c)
        else -> {
            c.save()
            c.translate(translateX, 0f)
            header.draw(c)
            c.restore()
        }
    }

    private fun RecyclerView.getChildInContact(contactPoint: Int): View? =
        children().find { it.right > contactPoint && it.left <= contactPoint }

    /**
     * Uses the picker's size less its padding, plus the view's layout params, which must be set;
     * it then lays the view out at the origin so its right edge equals its measured width.
     */
    private fun View.fixLayoutSize(parent: ViewGroup) {
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            layoutParams.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            layoutParams.height
        )

        measure(childWidthSpec, childHeightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Call this after adapter.colors changes, since otherwise the header rebinds only when the
     * year changes; it does nothing before the first bind.
     */
    internal fun onColorsChanged() {
        stickyYearViewHolder.boundItem?.let { boundItem ->
            stickyYearViewHolder.boundPosition?.let { boundPosition ->
                stickyYearViewHolder.bind(boundItem, boundPosition, adapter.colors, true)
            }
        }
    }
}
