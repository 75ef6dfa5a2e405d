/*
 * Plain holder for a row's chevron image, name and description views.
 */
package com.norrevex.fmskit.utils;

import android.widget.ImageView;
import android.widget.TextView;

public class CellViewHolder {

    public ImageView chevronImageView;
    public TextView nameTextView;
    public TextView descriptionTextView;

}
