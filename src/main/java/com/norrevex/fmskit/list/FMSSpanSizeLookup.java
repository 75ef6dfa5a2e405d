/*
 * Grid span rule: when there is a featured item, position 0 fills the whole row and every other
 * cell takes one span. With 3 columns, position 0 spans 3 and position 1 spans 1.
 */
package com.norrevex.fmskit.list;

import androidx.recyclerview.widget.GridLayoutManager;

public class FMSSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private int mColumnCount;
    private boolean mHasFeaturedItem;

    public FMSSpanSizeLookup(boolean hasFeaturedItem, int columnCount) {
        mHasFeaturedItem = hasFeaturedItem;
        mColumnCount = columnCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == 0 && mHasFeaturedItem) { return mColumnCount; }
        return 1;
    }
}
