/*
 * Binds each Gift to a GiftHolder built from the simple gift item layout, passing each row's
 * position along with its gift.
 */
package com.norrevex.genesisapp.giving;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.login.Gift;
import com.norrevex.genesisapp.view_holders.GiftHolder;

import java.util.ArrayList;
import java.util.List;

public class MyGiftRecyclerViewAdapter extends RecyclerView.Adapter<GiftHolder> {

    /**
     * Starts empty, so the count is zero before the first setGifts call.
     */
    private List<Gift> mGifts = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, and redraws every row. The list must not be null,
     * because getItemCount calls size on it.
     */
    public void setGifts(List<Gift> objects) {
        mGifts = objects;
        notifyDataSetChanged();
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gift_list_item_simple, parent, false);
        GiftHolder holder = new GiftHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GiftHolder holder, int position) {
        holder.bind(position, mGifts.get(position));
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }
}
