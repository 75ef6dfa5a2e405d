package com.norrevex.genesisapp.helpers;

import android.view.View;

/**
 * Getting the events through the listener we set.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    /**
     * The return value signals whether the long press was consumed.
     */
    boolean onItemLongPress(View view, int position);

}
