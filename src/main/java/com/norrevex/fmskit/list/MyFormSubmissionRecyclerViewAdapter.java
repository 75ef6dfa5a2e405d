/*
 * Binds submissions to list rows: the title, the event date or else the submission date, text
 * colours from the app appearance, and a banner image loaded by Picasso or a placeholder. A tapped
 * row hands its submission to the listener.
 */
package com.norrevex.fmskit.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.interfaces.OnSelectSubmissionItemListener;
import com.norrevex.fmskit.models.SubmissionObject;
import com.norrevex.genesisapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFormSubmissionRecyclerViewAdapter extends RecyclerView.Adapter<FormSubmissionViewHolder> {

    private final List<SubmissionObject> mObjectList;
    private final OnSelectSubmissionItemListener mListener;
    private final Context mContext;
    /**
     * Taken from the first holder inflated, then used to restore the image's scale type after a
     * placeholder has been shown in that recycled view.
     */
    private ImageView.ScaleType mDefaultScaleType;

    public MyFormSubmissionRecyclerViewAdapter(List<SubmissionObject> items, OnSelectSubmissionItemListener listener, Context context) {
        mObjectList = items;
        mListener = listener;
        this.mContext = context;
    }

    @Override
    public FormSubmissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fms_form_row_submission_item, parent, false);
        FormSubmissionViewHolder holder = new FormSubmissionViewHolder(view);
        if (mDefaultScaleType == null) {
            mDefaultScaleType = holder.mImageView.getScaleType();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final FormSubmissionViewHolder holder, int position) {

        holder.mItem = mObjectList.get(position);

        holder.mTitleView.setText(holder.mItem.getFormTitle());

        // The event date is shown when present; otherwise the submission date.
        String based = holder.mItem.getEventDate();

        if (based == null) {
            based = holder.mItem.getSubmissionDate();
        }

        holder.mDescriptionView.setText(based);

        // Colours are applied on every bind, so each recycled row shows the current appearance.
        holder.mTitleView.setTextColor(FmsApplication.INSTANCE.appearance().getPrimaryTextColor());
        holder.mDescriptionView.setTextColor(FmsApplication.INSTANCE.appearance().getSecondaryTextColor());

        if (holder.mItem.isHasImageUrl()) {
            holder.mNoBannerCardView.setVisibility(View.GONE);
            holder.mBannerCardView.setVisibility(View.VISIBLE);

            // Restores the default scale type, because the placeholder branch sets FIT_CENTER on
            // this recycled view.
            holder.mImageView.setScaleType(mDefaultScaleType);
            Picasso.with(this.mContext).load(holder.mItem.getFormImageUrl()).into(holder.mImageView);
        } else {
            holder.mNoBannerCardView.setVisibility(View.GONE);
            holder.mBannerCardView.setVisibility(View.VISIBLE);

            // Cancels any pending Picasso load for this view, so an earlier row's image cannot
            // replace the placeholder.
            Picasso.with(this.mContext).cancelRequest(holder.mImageView);
            holder.mImageView.setImageResource(R.drawable.placeholder);
            holder.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // holder.mItem is read at click time, so a recycled row reports the item bound to it now.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onSelectItemPressed(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mObjectList.size();
    }

}
