/*
 * Binds one payment item to a tile and toggles the shared selection when the tile is tapped. State
 * is read and written through the OnSelectButtonListener, not kept here. Tapping another tile
 * repaints the previous one and stores this tile's position, amount text and layout; tapping the
 * selected tile clears all three.
 */
package com.norrevex.fmskit.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.models.PaymentItemObject;
import com.norrevex.genesisapp.R;

class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnSelectButtonListener mListener;
    private LinearLayout buttonListItemLayout;
    private TextView buttonListItemAmountTextView, buttonListItemDescriptionTextView;
    private String itemValue;
    /**
     * Colours come from the application-wide appearance, fetched once per holder.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();


    ButtonViewHolder(View v, OnSelectButtonListener listener, Context context) {
        super(v);
        buttonListItemLayout = (LinearLayout) v.findViewById(R.id.buttonListItemLayout);
        buttonListItemLayout.setOnClickListener(this);
        buttonListItemDescriptionTextView = (TextView) v.findViewById(R.id.buttonListItemDescriptionTextView);
        buttonListItemAmountTextView = (TextView) v.findViewById(R.id.buttonListItemAmountTextView);
        mListener = listener;
    }

    void setupTile(PaymentItemObject object) {
        // A tile counts as selected when its adapter position equals the stored index. Binding it
        // also stores its layout as the selected view, so the stored view follows whichever holder
        // now shows that position.
        if (this.getAdapterPosition() == mListener.selectedItemIndex()) {
            buttonListItemLayout.setBackgroundColor(getSelectedColor());
            mListener.setSelectedItemView(buttonListItemLayout);
        } else {
            buttonListItemLayout.setBackgroundColor(getUnselectedColor());
        }
        buttonListItemDescriptionTextView.setText(object.getDescription());
        buttonListItemDescriptionTextView.setTextColor(getUnselectedColor());
        buttonListItemAmountTextView.setText(object.getListValue());
        buttonListItemAmountTextView.setTextColor(appearance.getMainButtonTextColor());
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // The stored value is the amount text as displayed, not a field read from the
        // PaymentItemObject.
        itemValue = buttonListItemAmountTextView.getText().toString();
        // Example: with index 2 selected, tapping position 4 moves the selection to 4, while
        // tapping position 2 again clears it.
        if (this.getAdapterPosition() != mListener.selectedItemIndex()) {
            updateSelection();
        } else {
            deselectCurrentItem();
        }
        v.requestFocus();
    }

    private void updateSelection() {
        // The old tile must be repainted before the stored view is overwritten, or two tiles would
        // stay coloured as selected.
        if (mListener.selectedItemView() != null) mListener.selectedItemView().setBackgroundColor(getUnselectedColor());
        mListener.setSelectedItemIndex(this.getAdapterPosition());
        mListener.setSelectedItemValue(itemValue);
        mListener.setSelectedItemView(buttonListItemLayout);
        buttonListItemLayout.setBackgroundColor(getSelectedColor());
    }

    private void deselectCurrentItem() {
        if (mListener.selectedItemView() != null) mListener.selectedItemView().setBackgroundColor(getUnselectedColor());
        // NO_POSITION matches no bound tile's position, so later binds paint every tile
        // unselected.
        mListener.setSelectedItemIndex(RecyclerView.NO_POSITION);
        mListener.setSelectedItemValue(null);
        mListener.setSelectedItemView(null);
    }

    private int getSelectedColor() {
        return appearance.getActionColor();
    }

    private int getUnselectedColor() {
        return appearance.getAmountButtonBackgroundColor();
    }

    /**
     * Implemented by ButtonListAdapter, which keeps one selection for all of its holders.
     */
    interface OnSelectButtonListener {
        void setSelectedItemValue(String value);

        String selectedItemValue();

        void setSelectedItemView(View selectedItemView);

        View selectedItemView();

        void setSelectedItemIndex(int index);

        int selectedItemIndex();

    }


}
