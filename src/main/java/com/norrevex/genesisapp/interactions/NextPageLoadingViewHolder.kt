/*
 * Wraps the given row view with no binding logic of its own.
 */
package com.norrevex.genesisapp.interactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NextPageLoadingViewHolder(
  view:View
) : RecyclerView.ViewHolder(view)
