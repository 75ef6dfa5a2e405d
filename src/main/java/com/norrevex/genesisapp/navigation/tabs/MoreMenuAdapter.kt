package com.norrevex.genesisapp.navigation.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import mb.android.kits.kmm.shared.config.menu.Menu

/**
 * Adapter for the More screen list; position in this list is offset from the full tab order by the
 * four tabs shown directly in the bar.
 */
class MoreMenuAdapter(val context: Context,
                      val menu: MutableList<Menu.MenuItem>,
                      val fragment: MoreFragment): RecyclerView.Adapter<MoreMenuViewHolder>() {

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuViewHolder {

        // create a new view
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.more_cell_item, parent, false)

        // Each holder gets the current theme colors at creation time.
        return MoreMenuViewHolder(view, Config.themeColors)
    }

    override fun getItemCount(): Int {
        return menu.count()
    }

    // replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MoreMenuViewHolder, position: Int) {
        // set the views listener

        holder.setMenuItem(menu[position])
        // The click maps the list position back to the full menu index, so position 0 here becomes
        // index 4; the handler only runs when hosted by a TabbedNavigationActivity.
        holder.view.setOnClickListener {

            // items on the More screen come after the first four tabs
            if (fragment.activity is TabbedNavigationActivity) {
                (fragment.activity as TabbedNavigationActivity).onItemClickedOnMore(position + 4)
            }
        }


    }

}
