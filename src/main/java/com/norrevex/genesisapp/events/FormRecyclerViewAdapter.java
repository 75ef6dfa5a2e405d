/*
 * Turns a list of preview forms, plus an optional featured form, into RecyclerView rows. setValues
 * stores the data and triggers a full rebind. getItemViewType picks a row kind from the featured
 * flag, position and column count, and onCreateViewHolder maps that kind to a layout.
 * onBindViewHolder fills a FormViewHolder with text, themed colors, a Picasso-loaded banner or a
 * placeholder, grid margins and click handlers. Colors come from the application-wide appearance
 * object, and taps and share actions go to the OnSelectItemListener given at construction.
 */
package com.norrevex.genesisapp.events;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.OnSelectItemListener;
import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class FormRecyclerViewAdapter extends RecyclerView.Adapter<FormViewHolder> {

    /**
     * Row kinds, used only through ordinal(): getItemViewType returns these ordinals and
     * onCreateViewHolder and onBindViewHolder compare against them, so all three stay consistent
     * only while each keeps using ordinal().
     */
    public enum ViewType{Special, Featured, Wide, Narrow}

    private List<PreviewForm> mValues;
    /**
     * Shown at position 0 when non-null and kept outside mValues, which is why positions are
     * shifted by one during binding and margin calculation.
     */
    private PreviewForm mFeaturedForm = null;
    /**
     * Derived from mFeaturedForm in setValues and used only for the view type; getItemCount and
     * the index shifts check mFeaturedForm directly.
     */
    private boolean mShowFeaturedForm;
    private boolean mShowSpecialForm;
    private final OnSelectItemListener mListener;
    /**
     * 1 gives Wide rows and any other value gives Narrow rows; a value of exactly 2 also selects
     * the grid layout for the featured row.
     */
    private int mColumnCount;
    /**
     * Label text written into the featured row's type view.
     */
    private String mFeaturedType;
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();
    private Context mContext;

    /**
     * Constructor for a single column list view with the "Special" featured type
     */
    public FormRecyclerViewAdapter(OnSelectItemListener listener, Context context) {
        this(1, "Special", listener, context);
    }

    public FormRecyclerViewAdapter(int columnCount, String featuredType, OnSelectItemListener listener, Context context) {
        mContext = context;
        mColumnCount = columnCount;
        mShowSpecialForm = false;
        mFeaturedType = featuredType;
        mListener = listener;
        mValues = new ArrayList<>();
    }

    /**
     * Keeps the given list reference without copying and rebinds every row; passing a null
     * featuredForm turns the featured row off.
     */
    public void setValues(List<PreviewForm> values, PreviewForm featuredForm) {
        mValues = values;
        mFeaturedForm = featuredForm;
        mShowFeaturedForm = mFeaturedForm != null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mShowSpecialForm) {
            return ViewType.Special.ordinal();
        } else if (mShowFeaturedForm && position == 0) {
            return ViewType.Featured.ordinal();
        } else {
            if (mColumnCount == 1) {
                return ViewType.Wide.ordinal();
            } else {
                return ViewType.Narrow.ordinal();
            }
        }
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Wide row layout is the default; the explicit Wide branch sets the same id, and the final
        // branch (Narrow) uses the grid item layout.
        int layoutId = R.layout.fms_form_row_item;

        if (viewType == ViewType.Wide.ordinal()) {
            layoutId = R.layout.fms_form_row_item;
        } else if (viewType == ViewType.Featured.ordinal()) {
            if (mColumnCount == 2) {
                layoutId = R.layout.fms_form_featured_grid_item;
            } else {
                layoutId = R.layout.fms_form_featured_item;
            }
        } else if (viewType == ViewType.Special.ordinal()) {
            layoutId = R.layout.fms_special_form_list_item;
        } else {
            layoutId = R.layout.fms_form_grid_item;
        }

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new FormViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Declared final so the anonymous Target below can capture it.
        final boolean loadPaletteInfo = (viewType == ViewType.Narrow.ordinal());

        if (viewType == ViewType.Featured.ordinal()) {
            // The featured row binds mFeaturedForm instead of an entry from mValues.
            holder.mItem = mFeaturedForm;
            holder.mFeaturedTypeView.setText(this.mFeaturedType);
            holder.mFeaturedTypeView.setTextColor(appearance.getAccentColor());
        } else {
            // Shifts back by one when the featured form occupies position 0. Example: featured set
            // and position 3 gives mValues index 2; with no featured form, position 3 gives index
            // 3.
            int index = (mFeaturedForm == null || position <= 0) ? position : position - 1;
            holder.mItem = mValues.get(index);
        }

        holder.mTitleView.setText(holder.mItem.getName());
        holder.mDateView.setText(holder.mItem.getEventDateString());

        // The date view should only be shown if it has content
        if (holder.mDateView.getText().length() > 0) {
            holder.mDateView.setVisibility(View.VISIBLE);
        } else {
            holder.mDateView.setVisibility(View.GONE);
        }

        holder.mTitleView.setTextColor(appearance.getPrimaryTextColor());
        holder.mDateView.setTextColor(appearance.getSecondaryTextColor());

        // Only some row layouts contain these views, so null here means the inflated layout lacks
        // that id.
        if (holder.mDetailsButton != null) {
            holder.mDetailsButton.setTextColor(appearance.getActionColor());
        }

        if (holder.mShareText != null) {
            holder.mShareText.setTextColor(appearance.getActionColor());
        }

        if (!TextUtils.isEmpty(holder.mItem.getImageUrl())) {

            if( holder.mNoBannerCardView != null ) {
                holder.mNoBannerCardView.setVisibility(View.GONE);
            }
            if( holder.mItemBannerWrapper != null ) {
                holder.mItemBannerWrapper.setVisibility(View.VISIBLE);
            }
            holder.mBannerCardView.setVisibility(View.VISIBLE);

            // Set the background image color
            holder.mBannerCardView.setCardBackgroundColor(appearance.getImageBackgroundColor());

            holder.mImageView.setVisibility(View.VISIBLE);
            // Clears the previous bitmap so a recycled row does not show another form's banner
            // while the new one loads.
            holder.mImageView.setImageDrawable(null);

            // The target is a 16:9 box as wide as the screen. Example: 1080 px wide gives 1080 /
            // 1.7777… = 607.5, rounded to 608; both values then go through
            // KitUtils.convertPixelsToDp before the resize call.
            int imgWidth   = Resources.getSystem().getDisplayMetrics().widthPixels;
            long imgHeight   = Math.round(imgWidth / 1.7777777777777777);
            int targetWidth = KitUtils.convertPixelsToDp(imgWidth, holder.mImageView.getContext());
            int targetHeight = KitUtils.convertPixelsToDp(imgHeight, holder.mImageView.getContext());

            Target target = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Center crop fills the banner area with the delivered bitmap.
                    holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.mImageView.setImageBitmap(bitmap);

                    // Colorway only needs to change for narrow images
                    if (!loadPaletteInfo && loadPaletteInfo && !TextUtils.isEmpty(holder.mItem.getImageUrl())) {
                        // do some color work
                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            public void onGenerated(Palette palette) {
                                Palette.Swatch colorwaySwatch = palette.getVibrantSwatch();

                                if (colorwaySwatch == null) {
                                    colorwaySwatch = palette.getDominantSwatch();
                                }
                                if (colorwaySwatch != null) {
                                    // set the text background color
                                    holder.mTextLayout.setBackgroundColor(colorwaySwatch.getRgb());
                                    holder.mTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                                    holder.mDateView.setTextColor(Color.parseColor("#B2FFFFFF"));
                                }
                            }
                        });
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A failed download falls back to the same placeholder used when the form has
                    // no image URL.
                    showPlaceholderIcon(holder, viewType);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            // Picasso resizes and crops to the computed size before handing the bitmap to the
            // Target.
            Picasso.with(mContext)
                    .load(holder.mItem.getImageUrl())
                    .resize(targetWidth, targetHeight)
                    .centerCrop()
                    .into(target);
            // Picasso holds a Target only weakly, so storing it in the view tag keeps it alive
            // until a callback fires.
            holder.mImageView.setTag(target);

        } else {
            showPlaceholderIcon(holder, viewType);
        }

        // Reads holder.mItem at click time, so a recycled holder reports the form it is currently
        // bound to.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onSelectItemPressed(holder.mItem);
                }
            }
        });

        //here we take care of adding different margins in grid view
        if (viewType == ViewType.Narrow.ordinal()) {

            // The grid column comes from the index within mValues, skipping the featured row.
            // Example: featured set, position 1 gives index 0 (left column, rightMarginParams: 40
            // px left, 20 px right); position 2 gives index 1 (right column, leftMarginParams: 20
            // px left, 40 px right), so the inner gap of 20 + 20 equals each 40 px outer edge.
            int currentIndex = position;
            if (mFeaturedForm != null && currentIndex > 0) {
                currentIndex--;
            }

            if (currentIndex % 2 == 0) { // is item on the left?
                holder.setRightMargin();
            } else {
                holder.setLeftMargin();
            }
        }

        // Share listeners are set again on every bind so they read the holder's current item.
        handleShareButton(holder);

    }

    /**
     * Hides the no-banner card in every case, then shows a placeholder icon for non-Wide rows,
     * either inside the banner wrapper (fit-center) or in the banner card (center) when the layout
     * has no wrapper. Wide rows hide the wrapper instead.
     */
    private void showPlaceholderIcon(FormViewHolder viewHolder, int viewType) {
        if(viewHolder.mNoBannerCardView != null ) {
            viewHolder.mNoBannerCardView.setVisibility(View.GONE);
        }
        if(viewHolder.mItemBannerWrapper != null && viewType != ViewType.Wide.ordinal()) {
            viewHolder.mItemBannerWrapper.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setImageResource(R.drawable.ic_placeholder);
            viewHolder.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if( viewType != ViewType.Wide.ordinal()) {
            viewHolder.mBannerCardView.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setImageResource(R.drawable.ic_placeholder);
            viewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            viewHolder.mItemBannerWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * The share image button is used without a null check, while the share text view is optional
     * and only wired when the layout has it.
     */
    private void handleShareButton(final  FormViewHolder holder) {

        holder.mShareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) {
                    mListener.onShareItemPressed(holder.mItem);
                }
            }
        });

        if (holder.mShareText != null) {
            holder.mShareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onShareItemPressed(holder.mItem);
                    }
                }
            });
        }

        // A light theme uses icon_share_sm, and any other theme uses the white variant.
        int shareImage = appearance.getTheme() == KitUtils.ThemeStyle.Light ? R.drawable.icon_share_sm : R.drawable.icon_share_sm_white;
        holder.mShareImageButton.setImageResource(shareImage);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the featured form. Example: 5 values plus a featured form gives 6 rows.
        return mFeaturedForm != null ? mValues.size() + 1 : mValues.size();
    }


}
