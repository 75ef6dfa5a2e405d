package com.norrevex.genesisapp.orgSearch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.ItemClickListener;
import com.norrevex.genesisapp.services.handlers.ChurchSearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the church search results list; it also handles row clicks itself, so every holder
 * reports back here with its adapter position.
 */
public class OrgAdapter
    extends RecyclerView.Adapter<OrgAdapter.ViewHolder>
    implements ItemClickListener
{
    private static final String TAG = OrgAdapter.class.getCanonicalName();
    private Activity parent;

    /**
     * Holds the row views and forwards a tap on the whole row to the adapter as a position, not as
     * a data item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        final TextView churchName;
        final ImageView  churchImage;
        final TextView churchAddress;
        final TextView churchDescription;
        final ItemClickListener mClickListener;
        public ViewHolder(View v, ItemClickListener clickListener) {
            // Provide a reference to the views for each data item
            super(v);

            churchName = v.findViewById(R.id.churchName);
            churchImage = v.findViewById(R.id.churchImage);
            churchAddress = v.findViewById(R.id.churchAddress);
            churchDescription = v.findViewById(R.id.churchDescription);
            mClickListener = clickListener;

            // add this class as an on click listener for the view
            v.setOnClickListener(this);
        }

        /**
         * Fills one row from a search result; projectDescription must be non-null or the replace
         * calls throw.
         */
        public void bind(ChurchSearchResponse church) {
            this.churchName.setText(church.churchName);
            this.churchAddress.setText(church.getFullAddress());

            // trim out carriage returns and newlines.
            String condensedDescription = church.projectDescription.replace("\n", "").replace("\r", "");
            this.churchDescription.setText(condensedDescription);
            ImageUtils.INSTANCE.loadOrgLogo(this.churchImage, church.logoUrl, church.churchName, false, false);
        }

        @Override
        public void onClick(View v) {
            // pass up to listener
            mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    private List<ChurchSearchResponse> orgs = new ArrayList<>();


    /**
     * Private so every adapter has a parent Activity, which onItemClick needs for toasts, finish
     * and startActivity.
     */
    private OrgAdapter() {
        // hide the default constructor.
    }

    public OrgAdapter(Activity parent) {
        this();
        this.parent = parent;
    }

    /**
     * Keeps the given list itself, not a copy; callers must call notifyDataSetChanged afterwards.
     */
    public void setOrgs(List<ChurchSearchResponse> data) {
        orgs = data;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =  LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_layout_org, parent, false);
        return new ViewHolder(v, this);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // get element from your dataset at this position
        // replace the contents of the view with that element
        holder.bind(orgs.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return orgs.size();
    }

    /**
     * the item has been clicked at the position
     *
     * @param view the view item that has been clicked on
     * @param position the index of the item clicked on
     */
    @Override
    public void onItemClick(View view, int position) {

        // we have been clicked
        // get the church item clicked.
        if (position < 0 || position >= orgs.size()) {
            Toast.makeText(parent, "Error: please try again", Toast.LENGTH_LONG).show();
            parent.finish();
            return;
        }
        final ChurchSearchResponse churchClicked = orgs.get(position);
        Log.d(TAG, churchClicked.churchName);

        // start the selected result screen
        Intent selectedResults = new Intent(view.getContext(), OrgSelectedResultActivity.class);
        // churchId is sent under both "oid" and "CHURCH_ID", so the detail screen can read either
        // key.
        selectedResults.putExtra("oid", churchClicked.churchId);
        selectedResults.putExtra("CHURCH_NAME", churchClicked.churchName);
        selectedResults.putExtra("CHURCH_IMAGE", churchClicked.logoUrl);
        selectedResults.putExtra("CHURCH_ADDRESS", churchClicked.getFullAddress());
        selectedResults.putExtra("CHURCH_DESCRIPTION", churchClicked.projectDescription);
        selectedResults.putExtra("CHURCH_LAT", churchClicked.latitude);
        selectedResults.putExtra("CHURCH_LON", churchClicked.longitude);
        selectedResults.putExtra("CHURCH_ID", churchClicked.churchId);
        selectedResults.putExtra("CHURCH_ORGANIZATION_ID", churchClicked.organizationId);

        // These names must match the transition names on the detail screen's views or the
        // shared-element animation does not run.
        Pair<View, String> p1 = Pair.create(view.findViewById(R.id.churchName), "churchname");
        Pair<View, String> p2 = Pair.create(view.findViewById(R.id.churchImage), "churchimage");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(parent, p1, p2);
        parent.startActivity(selectedResults, options.toBundle());
    }

    /**
     * the item has been long pressed at the position
     *
     * @param view the view item that has been long pressed
     * @param position the index of the item long pressed
     * @return true if the long pressed was handled
     */
    @Override
    public boolean onItemLongPress(View view, int position) {
        // Long presses are not handled, so the system default applies.
        return false;
    }
}
