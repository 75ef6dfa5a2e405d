/*
 * Base list adapter that keeps a full list and a filtered list, and answers count, item and id
 * from the filtered one. The two-argument constructor points both fields at the same list, so the
 * adapter shows every item until mFilteredData is replaced. getView and getFilter return null
 * here.
 */
package com.norrevex.fmskit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * FMSKitObjectInterface is a type variable declared by this class, so inside it the name means the
 * caller's element type, not any interface of that name.
 */
public class CustomListAdapter<FMSKitObjectInterface> extends BaseAdapter implements Filterable
{
    protected LayoutInflater mInflater;
    protected Context mContext;

    protected List<FMSKitObjectInterface> mData = new ArrayList<FMSKitObjectInterface>();

    protected List<FMSKitObjectInterface> mFilteredData = new ArrayList<FMSKitObjectInterface>();

    /**
     * Leaves mInflater and mContext null and both lists empty, so getCount returns 0.
     */
    public CustomListAdapter()
    {

    }

    public CustomListAdapter(List<FMSKitObjectInterface> objectData, Context context)
    {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.mData = objectData;

        // Both fields hold the caller's list reference rather than a copy, so later changes to
        // that list appear in the count and items.
        mFilteredData = mData;

        this.mContext = context;
    }

    @Override
    public int getCount()
    {
        return mFilteredData.size();
    }

    @Override
    public FMSKitObjectInterface getItem(int position)
    {
        // Reads from the filtered list, so a position past its size throws
        // IndexOutOfBoundsException.
        return mFilteredData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so an item's id changes whenever filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return null;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public Filter getFilter()
    {
        return null;
    }
}
