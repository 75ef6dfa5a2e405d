/*
 * Shows the selector as a fully expanded bottom-sheet dialog that shares an activity-scoped view
 * model with whatever opens it. The view model supplies the title, whether search is shown and,
 * through the adapter, the item list; search text goes back to it on every change. Both ways of
 * closing report to the view model: picking an item calls onDismiss and then dismisses the sheet,
 * and cancelling reaches onCancel, which calls it as well.
 */
package com.norrevex.fmskit.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.onSearchClicked
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrevex.FmsApplication
import com.norrevex.fmskit.utils.nestedChildren
import com.norrevex.genesisapp.R

internal class BottomSheetSelectorFragment<T> : BottomSheetDialogFragment(),
    SearchView.OnQueryTextListener {

    private val viewModel by activityViewModels<BottomSheetSelectorViewModel>()

    /**
     * The ViewHolder has already passed the item to selectItem by the time this runs, so this
     * listener only closes the sheet.
     */
    private val itemSelectedListener = object : BottomSheetSelectorAdapter.ItemSelectedListener<T> {
        override fun onItemSelected(item: BottomSheetSelectorItem<T>) {
            viewModel.onDismiss()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because the dialog that uses it is created after onCreate.
        setStyle(STYLE_NORMAL, R.style.KeyboardSensitiveBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fms_bottom_sheet_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Open the sheet fully expanded. */
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val itemsView = view.findViewById<RecyclerView>(R.id.bottomSheetSelectorList)
        itemsView.layoutManager = LinearLayoutManager(itemsView.context)

        val titleView = view.findViewById<TextView>(R.id.bottomSheetSelectorTitle)
        val searchView = view.findViewById<SearchView>(R.id.bottomSheetSelectorSearch)
        // Clicks anywhere on the search view, not only on its icon, go to onSearchClicked.
        searchView.setOnClickListener { searchView.onSearchClicked() }
        searchView.setOnQueryTextListener(this)

        /* On first layout, keep the list's current height as its minimum height. */
        itemsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first pass, so the height is captured once;
                // after that, search filtering cannot make the list shorter than its first layout.
                // For example, a list first laid out at 600 px stays at least 600 px tall with one
                // match.
                itemsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                itemsView.minimumHeight = itemsView.height
            }
        })

        view.setBackgroundColor(FmsApplication.appearance().backgroundColor)
        titleView.setTextColor(FmsApplication.appearance().primaryTextColor)

        // The fragment is the lifecycle owner, so the adapter's item observation follows the
        // fragment's lifecycle.
        itemsView.adapter = BottomSheetSelectorAdapter(viewModel, this, itemSelectedListener)

        /* Icons and the text field are built into the SearchView, so iterate its children
           and apply the app's configured colors. */
        searchView.nestedChildren.filterIsInstance<ImageView>()
            .forEach { it.setColorFilter(FmsApplication.appearance().iconColor) }
        searchView.nestedChildren.filterIsInstance<EditText>().forEach {
            it.setTextColor(FmsApplication.appearance().primaryTextColor)
            it.setHintTextColor(FmsApplication.appearance().secondaryTextColor)
        }

        // Both observers run again whenever the view model changes these values while the sheet is
        // open.
        viewModel.title.observe(this) { titleView.text = it }
        viewModel.searchEnabled.observe(this) { searchView.isVisible = it }
    }

    /**
     * A back press or an outside tap ends up here and not in the item listener, so the view model
     * still learns that the sheet closed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as empty text, and returning true marks the change as handled.
        viewModel.updateSearchText(newText ?: "")
        return true
    }

    /**
     * Returning false leaves the SearchView's default submit handling in place.
     */
    override fun onQueryTextSubmit(query: String?) = false

    companion object {
        internal const val TAG = "bottomSheetSelector"
    }
}
