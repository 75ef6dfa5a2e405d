/*
 * Supplies the footer that a paging list shows for its load state: a full-width frame of fixed
 * height with a centred, theme-tinted spinner. The view is built once in onCreateViewHolder.
 * Binding ignores the load state and bind does nothing, so every state shows the same spinner.
 */
package com.norrevex.genesisapp.people.picker

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

class PeoplePickerLoadStateAdapter : LoadStateAdapter<PeoplePickerLoadStateAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val layout = FrameLayout(parent.context)
        // The frame is as tall as the bottom sheet's maximum height, so the spinner sits centred
        // in an area the size of the sheet.
        val maxHeight = layout.resources.getDimensionPixelSize(R.dimen.bottomSheetMaxHeight)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            maxHeight
        )
        val progressBar = ProgressBar(parent.context)
        val spinnerSize = progressBar.resources.getDimensionPixelSize(R.dimen.grid8)
        // The spinner is a square sized by grid8 and centred in the frame.
        val layoutParams = FrameLayout.LayoutParams(spinnerSize, spinnerSize).apply {
            gravity = Gravity.CENTER
        }
        progressBar.layoutParams = layoutParams
        // SRC_ATOP tints only the spinner's drawn pixels with the theme menu icon colour.
        progressBar.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
        progressBar.indeterminateTintList = ColorStateList.valueOf(Config.themeColors.menuIconColor)
        layout.addView(progressBar)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {}

    }
}
