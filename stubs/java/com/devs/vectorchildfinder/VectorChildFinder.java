// Stand-in for VectorChildFinder (com.devs.vectorchildfinder, not served by any registry).
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Loads a vector drawable resource into the image view, so that its paths can be found by their
 * android:name and recoloured on the view's drawable.
 */
public class VectorChildFinder {

    private final VectorDrawableCompat vectorDrawable;

    public VectorChildFinder(Context context, @DrawableRes int vectorRes, ImageView imageView) {
        vectorDrawable = VectorDrawableCompat.create(context, vectorRes);
        imageView.setImageDrawable(vectorDrawable);
    }

    /** The path with the given android:name, or null when the drawable has none. */
    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return vectorDrawable.findPathByName(pathName);
    }
}
