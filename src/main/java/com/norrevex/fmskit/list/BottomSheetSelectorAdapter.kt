/*
 * Backs a bottom-sheet list with the view model's items LiveData, which it starts observing as
 * soon as it is constructed. Each new list is diffed against the current one, so only changed rows
 * rebind. A row click goes through its ViewHolder to the view model's selectItem and then to the
 * listener passed in. Binding makes the selected item bold, dims disabled items and adds a spacer
 * under the last row.
 */
package com.norrevex.fmskit.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.FmsApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.ViewUtils

class BottomSheetSelectorAdapter<T>(
    val viewModel: BottomSheetSelectorViewModel,
    lifecycleOwner: LifecycleOwner,
    private val itemSelectedListener: ItemSelectedListener<T>
) : RecyclerView.Adapter<BottomSheetSelectorAdapter.ViewHolder<T>>() {

    private var items = emptyList<BottomSheetSelectorItem<T>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.fms_bottom_sheet_selector_item, parent, false
        ) as ViewGroup
        return ViewHolder(itemView, viewModel, itemSelectedListener)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // The flag is true only for the final row: with 3 items, only position 2 shows the bottom
        // spacer.
        holder.bind(items[position], position == itemCount - 1)
    }

    override fun getItemCount() = items.size

    /**
     * The callback reads the old list through items, so the diff must run before items is
     * replaced; the view model holds star-projected items, which are cast to this adapter's T
     * without a check.
     */
    @Suppress("UNCHECKED_CAST")
    private val itemsObserver = Observer<List<BottomSheetSelectorItem<*>>> { updatedItems ->
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = updatedItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] === updatedItems[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == updatedItems[newItemPosition]
            }
        })

        // The new list is swapped in before dispatching, so rows rebound during dispatch read it
        // and not the old one.
        items = updatedItems as List<BottomSheetSelectorItem<T>>
        diff.dispatchUpdatesTo(this)
    }

    /**
     * This block must stay below itemsObserver: Kotlin runs initializers in declaration order, so
     * an earlier block would register an uninitialised observer.
     */
    init {
        viewModel.items.observe(lifecycleOwner, itemsObserver)
    }

    interface ItemSelectedListener<T> {
        fun onItemSelected(item: BottomSheetSelectorItem<T>)
    }

    class ViewHolder<T>(
        itemView: ViewGroup,
        viewModel: BottomSheetSelectorViewModel,
        private val itemSelectedListener: ItemSelectedListener<T>
    ) : RecyclerView.ViewHolder(itemView) {

        private val iconView = itemView.findViewById<ImageView>(R.id.bottomSheetSelectorItemIcon)
        private val itemTextView = itemView.findViewById<TextView>(R.id.bottomSheetSelectorItem)
        private val lastItemSpace = itemView.findViewById<Space>(R.id.bottomSheetSelectorLastItemSpace)
        /**
         * Set by bind, so the one click listener installed in init reports whatever item this
         * recycled holder shows now; before the first bind it is null and clicks are ignored.
         */
        private var boundItem: BottomSheetSelectorItem<T>? = null

        init {
            itemTextView.setTextColor(FmsApplication.appearance().primaryTextColor)
            itemView.setOnClickListener {
                boundItem?.let {
                    viewModel.selectItem(it)
                    itemSelectedListener.onItemSelected(it)
                }
            }
        }

        fun bind(item: BottomSheetSelectorItem<T>, isLastItem: Boolean) {
            boundItem = item
            // A null typeface falls back to the platform default in the chosen style.
            itemTextView.setTypeface(
                item.typeface, if (item.selected) Typeface.BOLD else Typeface.NORMAL
            )
            itemTextView.text = item.name
            // Disabled rows are drawn at half opacity, and as disabled views they do not register
            // clicks.
            itemView.isEnabled = item.enabled
            itemView.alpha = if (item.enabled) 1f else 0.5f

            lastItemSpace.visibility = if (isLastItem) View.VISIBLE else View.GONE

            with(ViewUtils) { iconView.setVisibleIf(item.icon != null) }
            // The image is set only when an icon is present, so a hidden icon view may still hold
            // an earlier binding's drawable.
            item.icon?.let { iconView.setImageResource(it) }
        }
    }
}
