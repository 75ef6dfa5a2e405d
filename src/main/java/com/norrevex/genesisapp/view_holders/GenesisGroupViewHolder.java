/*
 * Holds the row view for a group entry and paints its background from the theme colors it is
 * given.
 */
package com.norrevex.genesisapp.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.models.ThemeColors;

import mb.android.kits.sccrm.groups.GroupItem;

public class GenesisGroupViewHolder extends RecyclerView.ViewHolder {

    public final View mContainer;

    public GenesisGroupViewHolder(View view, ThemeColors appearance) {
        super(view);
        mContainer = view;
        // The background color is applied once here, so a holder reused for another group keeps
        // the theme it was created with.
        mContainer.setBackgroundColor(appearance.getBackgroundColor());
    }

    public void setGroup(GroupItem group) {

    }
}
