package com.norrevex.genesisapp.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter position of the first visible item of a list laid out by a LinearLayoutManager;
 * RecyclerView.NO_POSITION when nothing is shown.
 */
fun RecyclerView.firstVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
