/*
 * Holds one submission row's views, looked up once in the constructor, along with the submission
 * currently bound to the row. Any share button in the row is hidden.
 */
package com.norrevex.fmskit.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.fmskit.models.SubmissionObject;
import com.norrevex.genesisapp.R;

public class FormSubmissionViewHolder extends RecyclerView.ViewHolder {
    final View mView;
    final TextView mTitleView;
    final TextView mDescriptionView;
    final CardView mBannerCardView;
    final ImageView mImageView;
    final CardView mNoBannerCardView;

    SubmissionObject mItem;

    /**
     * Appends the currently shown title in quotes to the default description.
     */
    @Override
    public String toString() {
        return super.toString() + " '" + mTitleView.getText() + "'";
    }

    public FormSubmissionViewHolder(View view) {
        super(view);
        mView = view;
        mTitleView = view.findViewById(R.id.titleTextView);
        mDescriptionView = view.findViewById(R.id.sinceDateTextView);
        mBannerCardView = view.findViewById(R.id.bannerCardView);
        mImageView = view.findViewById(R.id.bannerImageView);
        mNoBannerCardView = view.findViewById(R.id.noBannerCardView);

        // Lookup returns null when the layout has no share button, so the button is hidden only
        // when it exists.
        ImageButton shareButton = view.findViewById(R.id.shareItemImageButton);
        if(shareButton!=null) {
            shareButton.setVisibility(View.GONE);
        }
    }
}
