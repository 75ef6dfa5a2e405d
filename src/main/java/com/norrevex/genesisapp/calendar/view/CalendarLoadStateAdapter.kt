/*
 * Shows a Paging load-state row made of a shimmer placeholder, themed from Config, with an
 * optional month and day divider for the fixed initialKey date. The row is styled once when the
 * holder is created, and later binds only toggle and fill the divider. Whether the divider appears
 * depends on the refreshing flag at bind time, not on the LoadState, so callers set refreshing
 * before the adapter rebinds.
 */
package com.norrevex.genesisapp.calendar.view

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
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class CalendarLoadStateAdapter(
    private val initialKey: ZonedDateTime
) : LoadStateAdapter<CalendarLoadStateAdapter.ViewHolder>() {

    /**
     * Keeps initialKey so every bind renders the same date, whatever page is loading.
     */
    class ViewHolder(view: View, private val initialKey: ZonedDateTime) : RecyclerView.ViewHolder(view) {

        private val monthDivider: View = view.findViewById(R.id.calendarEventItemDividerMonthContainer)
        private val monthView: TextView = view.findViewById(R.id.calendarEventItemDividerMonth)
        private val dayView: TextView = view.findViewById(R.id.calendarEventItemDividerDay)

        init {
            // Theming runs once per holder: ShimmerView descendants take the secondary text color,
            // and RoundedCornerFrameLayout descendants take the background color as their corner
            // color.
            view.findViewById<ShimmerFrameLayout>(R.id.calendarLoadingShimmer).also { shimmerLayout ->
                shimmerLayout.getNestedChildren()
                    .filterIsInstance<ShimmerView>()
                    .forEach { it.setBackgroundColor(Config.themeColors.secondaryTextColor) }

                shimmerLayout.getNestedChildren()
                    .filterIsInstance<RoundedCornerFrameLayout>()
                    .forEach { it.setCornerColor(Config.themeColors.backgroundColor) }
            }

            // The background is set only when backgroundColors has an entry for the current theme
            // style; otherwise the layout's own background stays.
            SeparatorMonthViewHolder.backgroundColors[Config.themeColors.themeStyle]?.also { backgroundColor ->
                view.setBackgroundColor(backgroundColor)
            }

            monthView.setTextColor(Config.themeColors.secondaryTextColor)
            dayView.setTextColor(Config.themeColors.secondaryTextColor)
        }

        fun bind(monthVisible: Boolean) {
            // GONE removes the divider's space; when hidden, the texts are not cleared and keep
            // any earlier values.
            monthDivider.visibility = if (monthVisible) View.VISIBLE else View.GONE
            if (monthVisible) {
                // The month name uses the default locale, so a key in March under an English
                // locale gives "March" followed by the key's year.
                monthView.text = "${initialKey.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${initialKey.year}"
                dayView.text = DateTimeFormatter.ofPattern("EEEE, MMMM d").format(initialKey)
            }
        }
    }

    /**
     * Read only in onBindViewHolder; changing it does not rebind rows by itself.
     */
    var refreshing = false

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_loading_state, parent, false)

        return ViewHolder(view, initialKey)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(refreshing)
    }
}
