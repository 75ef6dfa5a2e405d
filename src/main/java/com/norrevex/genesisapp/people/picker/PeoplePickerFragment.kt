/*
 * Shows a bottom-sheet picker with a title, an optional search box and a paged list of
 * PeoplePickerItem, all driven by a PeoplePickerViewModel shared with the host activity. The view
 * model's title, search flag and item flow are observed here, and typed search text goes back
 * through updateSearchText. Each new item flow gets a fresh adapter whose load states control
 * scrolling. Choosing an item or cancelling the sheet both call onDismiss on the view model;
 * choosing an item also closes the sheet.
 */
package com.norrevex.genesisapp.people.picker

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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrevex.FmsApplication
import com.norrevex.fmskit.utils.nestedChildren
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FmsBottomSheetSelectorBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PeoplePickerFragment : BottomSheetDialogFragment(), SearchView.OnQueryTextListener {

    companion object {
        const val TAG = "peoplePicker"
    }

    private val viewmodel: PeoplePickerViewModel by activityViewModels()

    var binding: FmsBottomSheetSelectorBinding? = null
    var adapter: PeoplePickerAdapter? = null

    private val itemSelectedListener = object : PeoplePickerAdapter.ItemSelectedListener {
        override fun onItemSelected(item: PeoplePickerItem) {
            viewmodel.onDismiss()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.KeyboardSensitiveBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FmsBottomSheetSelectorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val recyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetSelectorList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        val title = view.findViewById<TextView>(R.id.bottomSheetSelectorTitle)
        val searchView = view.findViewById<SearchView>(R.id.bottomSheetSelectorSearch)
        searchView.setOnClickListener { searchView.onSearchClicked() }
        searchView.setOnQueryTextListener(this)

        // Pin the list's minimum height to its height after the first layout.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so only the first layout sets the minimum
                // height. After that, the list does not get shorter than its first size when
                // results shrink.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                recyclerView.minimumHeight = recyclerView.height
            }
        })

        view.setBackgroundColor(FmsApplication.appearance().backgroundColor)
        title.setTextColor(FmsApplication.appearance().primaryTextColor)
        // Walks every view nested inside the SearchView and recolours its icons and text fields,
        // which have no direct accessors here.
        searchView.nestedChildren.filterIsInstance<ImageView>().forEach { it.setColorFilter(FmsApplication.appearance().iconColor) }
        searchView.nestedChildren.filterIsInstance<EditText>().forEach {
            it.setTextColor(FmsApplication.appearance().primaryTextColor)
            it.setHintTextColor(FmsApplication.appearance().secondaryTextColor)
        }

        viewmodel.title.observe(this) { title.text = it }
        viewmodel.searchEnabled.observe(this) { searchView.visibility = if (it) View.VISIBLE else View.GONE }
        viewmodel.itemsFlow.observe(this) { setupList(it) }
    }

    /**
     * Item count seen at the last non-empty load event, used to spot the change from empty to
     * filled.
     */
    private var lastItemCount: Int = 0

    /**
     * A fixed instance, so the same reference can later be removed from an old adapter.
     */
    val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        if (loadStates.source.refresh is LoadState.NotLoading &&
            loadStates.append.endOfPaginationReached &&
            adapter?.itemCount == 0
        ) {
            // Empty result: keep the scroll position and the last count unchanged
        } else {
            // Scrolls to the top only when the list goes from empty to filled. For example, counts
            // of 0 then 12 scroll to position 0 and store 12, while a later change from 12 to 30
            // does not scroll.
            if (lastItemCount == 0 && (adapter?.itemCount ?: 0) > 0) {
                binding?.bottomSheetSelectorList?.scrollToPosition(0)
            }

            lastItemCount = adapter?.itemCount ?: 0
        }
    }

    private fun setupList(items: Flow<PagingData<PeoplePickerItem>>) {
        // Returns early if the view has been destroyed or the fragment is detached, since there is
        // no list to attach to.
        if (binding == null || context == null) return
        val recyclerView = binding?.bottomSheetSelectorList ?: return

        // Detaches the listener from the previous adapter so that adapter's load events stop
        // updating lastItemCount and scrolling.
        adapter?.removeLoadStateListener(loadStateListener)

        val peoplePickerAdapter = PeoplePickerAdapter(this, viewmodel, itemSelectedListener)
        peoplePickerAdapter.addLoadStateListener(loadStateListener)

        // The RecyclerView gets the adapter's concatAdapter, while the field keeps the
        // PeoplePickerAdapter itself for data and listeners.
        recyclerView.adapter = peoplePickerAdapter.concatAdapter
        adapter = peoplePickerAdapter

        lifecycleScope.launch {
            // collectLatest drops any page submission still in progress when the flow emits new
            // PagingData.
            items.collectLatest {
                adapter?.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    /**
     * Returning false leaves the submit action to the SearchView, because filtering already
     * happens as the user types.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as an empty string, so the view model always receives a non-null
        // search text.
        viewmodel.updateSearchText(newText ?: "")
        return true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel by back press or outside tap notifies the view model the same way as choosing
        // an item.
        viewmodel.onDismiss()
    }
}
