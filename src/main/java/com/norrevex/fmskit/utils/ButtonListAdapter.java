/*
 * Feeds a list of payment items into a RecyclerView of tappable tiles and holds the one selection
 * they share. Each ButtonViewHolder gets this adapter as its OnSelectButtonListener. Holders read
 * and write the selected index, value and tile view only through it, so selection state lives in
 * one place.
 */
package com.norrevex.fmskit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.fmskit.models.PaymentItemObject;
import com.norrevex.genesisapp.R;

import java.util.List;

public class ButtonListAdapter extends RecyclerView.Adapter<ButtonViewHolder> implements ButtonViewHolder.OnSelectButtonListener {

    private List<PaymentItemObject> mItemObjects;
    private String selectedItemValue;
    /**
     * Adapter position of the selected tile, or RecyclerView.NO_POSITION after a deselect; it
     * starts at the index passed to the constructor.
     */
    private int selectedItemIndex;
    /**
     * Layout of the tile now painted as selected, so that the next selection can repaint it; null
     * until a selected tile is bound or clicked.
     */
    private View selectedItemView;
    private Context mContext;

    public ButtonListAdapter(List<PaymentItemObject> objects, int currentDefaultIndex, String currentDefaultValue, Context context) {
        mItemObjects = objects;
        selectedItemIndex = currentDefaultIndex;
        selectedItemValue = currentDefaultValue;
        mContext = context;
    }

    @Override
    public void onViewDetachedFromWindow(ButtonViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Any detached tile clears the context, so holders created after that are given null.
        mContext = null;
    }

    @Override
    public int getItemCount() {
        return mItemObjects.size();
    }


    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fms_button_list_item_layout, parent, false);
        return new ButtonViewHolder(view, this, mContext);
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        PaymentItemObject itemObject = mItemObjects.get(position);
        holder.setupTile(itemObject);
    }

    @Override
    public void setSelectedItemValue(String value) {
        this.selectedItemValue = value;
    }

    @Override
    public String selectedItemValue() {
        return this.selectedItemValue;
    }

    @Override
    public void setSelectedItemView(View selectedItemView) {
        this.selectedItemView = selectedItemView;
    }

    @Override
    public View selectedItemView() {
        return this.selectedItemView;
    }

    @Override
    public void setSelectedItemIndex(int index) {
        this.selectedItemIndex = index;
    }

    @Override
    public int selectedItemIndex() {
        return this.selectedItemIndex;
    }
}
