/*
 * Shows paged picker items as tappable rows followed by a load-state footer, so callers should
 * attach concatAdapter rather than this adapter to see the footer. Tapping a row first passes the
 * item to the view model's selectItem, then notifies the listener. The footer mirrors the refresh
 * state while a refresh is running or has failed, and the append state once the refresh has
 * settled.
 */
package com.norrevex.genesisapp.people.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.FmsApplication
import com.norrevex.genesisapp.R

class PeoplePickerAdapter(
    val parent: PeoplePickerFragment,
    val viewModel: PeoplePickerViewModel,
    private val itemSelectedListener: ItemSelectedListener) : PagingDataAdapter<PeoplePickerItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PeoplePickerItem> () {
            override fun areItemsTheSame(oldItem: PeoplePickerItem, newItem: PeoplePickerItem): Boolean {
                // Identity is the id alone, so an item whose name changes but keeps its id is
                // updated in place instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PeoplePickerItem, newItem: PeoplePickerItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface ItemSelectedListener {
        fun onItemSelected(item: PeoplePickerItem)
    }

    private val loadStateAdapter = PeoplePickerLoadStateAdapter()

    /**
     * Orders the rows first and the footer last; the footer only reflects load state and holds no
     * items.
     */
    val concatAdapter = ConcatAdapter(this, loadStateAdapter)

    init {
        addLoadStateListener {
            loadStateAdapter.loadState = (
                if (it.refresh is LoadState.NotLoading) {
                    it.append
                } else {
                    it.refresh
                }
            )
        }
    }

    class ViewHolder(itemView: ViewGroup,
                     viewModel: PeoplePickerViewModel,
                     private val itemSelectedListener: ItemSelectedListener) : RecyclerView.ViewHolder(itemView) {
        private val containerView: View = itemView.findViewById(R.id.bottomSheetSelectorItemContainer)
        private val iconView: ImageView = itemView.findViewById(R.id.bottomSheetSelectorItemIcon)
        private val itemTextView: TextView = itemView.findViewById<TextView>(R.id.bottomSheetSelectorItem).apply {
            setTextColor(FmsApplication.appearance().primaryTextColor)
        }
        private val lastItemSpace: Space = itemView.findViewById(R.id.bottomSheetSelectorLastItemSpace)

        /**
         * The click listener is installed once per holder, so it reads this field to act on
         * whichever item is currently bound; it is null before the first bind.
         */
        private var boundItem: PeoplePickerItem? = null

        init {
            containerView.setOnClickListener {
                boundItem?.let {
                    viewModel.selectItem(it)
                    itemSelectedListener.onItemSelected(it)
                }
            }
            // Rows in this picker never show an icon.
            iconView.visibility = View.GONE
        }

        fun bind(item: PeoplePickerItem, isLastItem: Boolean) {
            boundItem = item
            itemTextView.text = item.name
            // With 20 loaded items, only position 19 gets the trailing space, because itemCount
            // counts this adapter's rows and not the footer.
            lastItemSpace.visibility = if (isLastItem) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fms_bottom_sheet_selector_item, parent, false) as ViewGroup, this.viewModel, itemSelectedListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for placeholders, which are left unbound, and the safe cast
        // skips holders of any other type.
        getItem(position)?.let {
            (holder as? ViewHolder)?.bind(it, position == itemCount - 1)
        }
    }
}
