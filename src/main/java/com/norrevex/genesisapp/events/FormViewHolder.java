/*
 * Caches the child views of one inflated form row so the adapter can bind without repeated
 * lookups. It also holds the currently bound form and two prebuilt layout params for grid margins.
 * Any id missing from the inflated layout leaves its field null, which is why the adapter
 * null-checks several of them.
 */
package com.norrevex.genesisapp.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.genesisapp.R;

public class FormViewHolder extends RecyclerView.ViewHolder {
    public View mView;
    public ViewGroup mItemBannerWrapper;
    public TextView mFeaturedTypeView;
    public TextView mTitleView;
    public TextView mDateView;
    public CardView mBannerCardView;
    public ImageView mImageView;
    public CardView mNoBannerCardView;
    public ImageButton mShareImageButton;
    public TextView mShareText;
    public TextView mDetailsButton;
    public LinearLayout mTextLayout;

    /**
     * Set by the adapter on every bind; the click handlers read it later.
     */
    public PreviewForm mItem;

    public LinearLayout.LayoutParams leftMarginParams;
    public LinearLayout.LayoutParams rightMarginParams;

    public FormViewHolder(View view) {
        super(view);
        mView = view;
        mItemBannerWrapper = view.findViewById(R.id.itemBannerWrapper);
        mFeaturedTypeView = view.findViewById(R.id.itemTypeTextView);
        mTitleView = view.findViewById(R.id.titleTextView);
        mDateView = view.findViewById(R.id.sinceDateTextView);
        mBannerCardView = view.findViewById(R.id.bannerCardView);
        mImageView = view.findViewById(R.id.bannerImageView);
        mNoBannerCardView = view.findViewById(R.id.noBannerCardView);
        mShareImageButton = view.findViewById(R.id.shareItemImageButton);
        mShareText = view.findViewById(R.id.shareTextView);
        mDetailsButton = view.findViewById(R.id.details);
        mTextLayout = view.findViewById(R.id.textLayout);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and setMargins takes pixels in left, top,
        // right, bottom order, so this gives a 20 px left margin and a 40 px right margin.
        leftMarginParams = new LinearLayout.LayoutParams(-1,-2);
        leftMarginParams.setMargins(20,32,40,24);

        // Mirror image of the above: 40 px left and 20 px right, with the same top and bottom.
        rightMarginParams = new LinearLayout.LayoutParams(-1,-2);
        rightMarginParams.setMargins(40,32,20,24);
    }

    @Override
    public String toString() {
        // Appends the bound title, in quotes, to the default description.
        return super.toString() + " '" + mTitleView.getText() + "'";
    }

    /**
     * Replaces the row's whole layout params with one shared instance reused on every bind,
     * discarding any params the layout set.
     */
    public void setLeftMargin(){
        mView.setLayoutParams(leftMarginParams);
    }

    public void setRightMargin(){
        mView.setLayoutParams(rightMarginParams);
    }
}
