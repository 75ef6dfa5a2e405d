/*
 * Shows a bottom sheet that lists family members so one can be picked. newInstance packs the list
 * and a selected id into the arguments, and onCreateView reads them back, builds the adapter with
 * the activity-scoped FamilyDetailsViewModel and wires the cancel button. Row taps go out through
 * that shared view model's selectedPosition. The host closes the sheet by setting
 * dismissDialogLiveData to true, which this fragment observes once it has resumed.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrevex.genesisapp.R
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import java.util.ArrayList

class FamilyDetailsDialogFragment : BottomSheetDialogFragment() {
    lateinit var familyDetailsViewModel: FamilyDetailsViewModel

    companion object {
        fun newInstance(familyMembersList: List<GetPersonResult.FamilyMember>, selectedIndex: Int) =
            FamilyDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    // Convert the list to an ArrayList and put it into the Bundle
                    putSerializable("familyList", ArrayList(familyMembersList))
                    // The key says user id, and the adapter compares this value with each member's
                    // uid, not with list positions, to decide which row shows the check icon.
                    putInt("selectedUserId", selectedIndex)

                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.layout_familymembers_visibility, container,
            false
        )
        val familyList = view.findViewById<RecyclerView>(R.id.familyMembersList)
        val cancel = view.findViewById<AppCompatTextView>(R.id.cancel_dialogue)
        // Scoped to the activity so the host reads the same instance's selectedPosition and can
        // drive dismissDialogLiveData.
        familyDetailsViewModel =
            ViewModelProvider(requireActivity())[FamilyDetailsViewModel::class.java]
        // Retrieve the list of GetPersonResult.FamilyMember objects from the arguments
        val people: ArrayList<GetPersonResult.FamilyMember> =
            arguments?.getParcelableArrayList("familyList")!!
        // getInt yields 0 when the key is absent, so this is null only when arguments itself is
        // null.
        val selectedIndex: Int? = arguments?.getInt("selectedUserId")
        selectedIndex?.let {
            val adapter = FamilyMemberDetailsAdapter(
                view.context, people,
                familyDetailsViewModel, it
            )
            familyList.layoutManager = LinearLayoutManager(
                view.context, LinearLayoutManager.VERTICAL,
                false
            )
            familyList.adapter = adapter
        }
        cancel.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // LiveData hands its current value to a new observer, so if the flag is already true the
        // sheet closes as soon as it resumes.
        familyDetailsViewModel.dismissDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
            }
        }
    }
    override fun getTheme(): Int = R.style.MyBottomSheetDialogTheme

}
