/*
 * A footer adapter that reuses the calendar loading layout as a themed shimmer placeholder. Each
 * holder is themed once, when created. It colours shimmer views and rounded-corner frames from the
 * theme, takes its background from the separator colour map, and tints the month and day text.
 * Binding ignores the LoadState. It only shows or hides the month divider according to the
 * refreshing flag, which the list adapter's load-state listener sets.
 */
package com.norrevex.genesisapp.interactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.norrevex.fmskit.utils.getNestedChildren
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.view.SeparatorMonthViewHolder
import com.norrevex.genesisapp.calendar.view.ShimmerView
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout

class InteractionsLoadStateAdapter : LoadStateAdapter<InteractionsLoadStateAdapter.ViewHolder>() {
    /**
     * Changing this flag does not rebind anything by itself. It takes effect the next time the
     * footer is bound.
     */
    var refreshing: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_loading_state, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(refreshing)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val monthDivider: View = view.findViewById(R.id.calendarEventItemDividerMonthContainer)
        private val monthView: TextView = view.findViewById(R.id.calendarEventItemDividerMonth)
        private val dayView: TextView = view.findViewById(R.id.calendarEventItemDividerDay)

        init {
            view.findViewById<ShimmerFrameLayout>(R.id.calendarLoadingShimmer)
                .getNestedChildren()
                .filterIsInstance<ShimmerView>()
                .forEach {
                    it.setBackgroundColor(Config.themeColors.secondaryTextColor)
                }
            view.findViewById<ShimmerFrameLayout>(R.id.calendarLoadingShimmer)
                .getNestedChildren()
                .filterIsInstance<RoundedCornerFrameLayout>()
                .forEach {
                    it.setCornerColor(Config.themeColors.backgroundColor)
                }

            // If the theme style has no entry in the map, the view keeps the layout's own
            // background.
            SeparatorMonthViewHolder.backgroundColors[Config.themeColors.themeStyle]?.let { color ->
                view.setBackgroundColor(color)
            }
            monthView.setTextColor(Config.themeColors.secondaryTextColor)
            dayView.setTextColor(Config.themeColors.secondaryTextColor)
        }

        fun bind(refreshing: Boolean) {
            // GONE removes the divider from layout rather than leaving an empty gap while not
            // refreshing.
            monthDivider.visibility = if (refreshing) View.VISIBLE else View.GONE
        }
    }
}
