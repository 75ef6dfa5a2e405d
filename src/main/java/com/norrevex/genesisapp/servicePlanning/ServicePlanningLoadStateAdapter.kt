/*
 * Supplies the footer row shown below the service-planning list while a page load runs or has
 * failed, using one loading layout for both states. Each holder tints its shimmer placeholders
 * once, at creation, with the current theme colors.
 */
package com.norrevex.genesisapp.servicePlanning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.norrevex.fmskit.utils.getNestedChildren
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.view.ShimmerView
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout

internal class ServicePlanningLoadStateAdapter: LoadStateAdapter<ServicePlanningLoadStateAdapter.ViewHolder>() {
    /**
     * Set by the list adapter's load-state listener, and true only while the refresh load is
     * running.
     */
    var refreshing: Boolean = false

    /**
     * The load state is not consulted, so a failed load shows the same shimmer layout as a running
     * one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.serviceplanning_loading_state, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(refreshing)
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(refreshing: Boolean) {
        }

        /**
         * Colors are read from Config only when the holder is created, so a rebound holder keeps
         * the colors it was built with.
         */
        init {
            // Tint the shimmer placeholders with the theme colors
            val parentView = view.findViewById<ShimmerFrameLayout>(R.id.servicePlanningLoadingShimmer)
            val shimmerViews = parentView.getNestedChildren().filterIsInstance<ShimmerView>()
            shimmerViews.forEach {
                it.setBackgroundColor(Config.themeColors.secondaryTextColor)
            }
            val cornerLayoutViews = parentView.getNestedChildren().filterIsInstance<RoundedCornerFrameLayout>()
            cornerLayoutViews.forEach {
                it.setCornerColor(Config.themeColors.backgroundColor)
            }
        }
    }
}
