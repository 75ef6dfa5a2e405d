/*
 * Adds a floating action button and its pop-up option menu to the people tabs screen on top of the
 * base fragment. When building a family is enabled, a tap on the button opens or closes the option
 * card through toggleFab; otherwise a tap opens the add-person screen directly. The fabExpanded
 * flag is shared by toggleFab and onPausedOrHidden so the menu is closed before the button slides
 * off-screen, and onResumedAndNotHidden slides it back. The binding is set only in onViewCreated,
 * so calls before that do nothing through the null-safe chains.
 */
package com.norrevex.genesisapp.people

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentPeopleTabsBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl
import mb.android.kits.sccrm.session.entities.SessionMetadata

class PeopleTabsFragmentKt : PeopleTabsFragment() {

    override fun onPausedOrHidden() {
        super.onPausedOrHidden()
        // toggleFab flips the flag, so it is called only when the menu is open; this leaves it
        // closed with the overlay hidden.
        if (fabExpanded) toggleFab()
        binding?.peopleTabsFab?.animate()
                ?.translationX(resources.getDimensionPixelSize(R.dimen.fabOffScreenTranslation).toFloat())
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        binding?.peopleTabsFab?.animate()?.translationX(0f)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_people_tabs
    }

    private var fabExpanded = false
    private var buildFamilyEnabled = false
    private var binding: FragmentPeopleTabsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPeopleTabsBinding.bind(view)
        binding?.peopleTabsFab?.apply {
            // The button is hidden only when both building a family and adding members are
            // disallowed.
            val hideFab = !buildFamilyEnabled && !SessionMetadata.canAddNewMembers()
            isVisible = !hideFab
            // Without a fab there is nothing else to set up
            if (hideFab) return
            backgroundTintList = ColorStateList.valueOf(Config.themeColors.accentColor)
            setOnClickListener {
                // With build family on, the button acts as a menu toggle; otherwise it goes
                // straight to adding one person.
                if (buildFamilyEnabled) {
                    toggleFab()
                } else {
                    AddEditPersonActivity.start(it.context, AddEditPersonActivity.Type.add)
                }
            }
            show()
        }

        binding?.peopleTabsFabOptions?.setCardBackgroundColor(Config.themeColors.backgroundColor)

        binding?.peopleTabsCreateIndividual?.apply {
            styleFabOption(this)

            setOnClickListener {
                AddEditPersonActivity.start(it.context, AddEditPersonActivity.Type.add)
            }
        }

        binding?.peopleTabsBuildFamily?.apply {
            styleFabOption(this)

            setOnClickListener {
            }
        }
    }

    private fun styleFabOption(view: AppCompatTextView) {
        val backgroundColor = Config.themeColors.backgroundColor
        // Unpacks red, green and blue from the packed colour int by shifting and masking, dropping
        // alpha; 0xFF202020 gives 32, 32, 32.
        val hsl = rgbToHsl(backgroundColor shr 16 and 0xFF, backgroundColor shr 8 and 0xFF, backgroundColor and 0xFF)
        // Pressed state is the background made lighter when dark, darker otherwise
        val tweakedLightness = if (hsl.lightness < 25) (hsl.lightness + 15) else (hsl.lightness - 15)
        // With the threshold of 25, a lightness of 12 becomes 27 and a lightness of 60 becomes 45.
        val tweakedColor = hslToRgb(hsl.hue, hsl.saturation, tweakedLightness)
        // The pressed state is added first because StateListDrawable uses the first matching
        // entry, and the empty state set matches everything as the fallback.
        view.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(Color.rgb(tweakedColor.red, tweakedColor.green, tweakedColor.blue)))
            addState(intArrayOf(), ColorDrawable(backgroundColor))
        }

        view.setTextColor(Config.themeColors.textColor)
    }

    private fun toggleFab() {
        fabExpanded = !fabExpanded
        // rotationBy is relative, so each open and close pair of -135 and +135 returns the icon to
        // its starting angle.
        binding?.peopleTabsFab?.animate()?.rotationBy(if (fabExpanded) -135f else 135f)
        // A vertical scale of 0 collapses the option card without removing it from the layout.
        binding?.peopleTabsFabOptions?.animate()?.scaleY(if (fabExpanded) 1f else 0f)
        binding?.peopleTabsDimmingOverlay?.isVisible = fabExpanded
    }

    companion object {
        /**
         * The page id goes into the fragment arguments under "pageId", which Android keeps when it
         * recreates the fragment.
         */
        fun newInstance(pageId: String): PeopleTabsFragmentKt {
            return PeopleTabsFragmentKt().apply {
                arguments = Bundle().apply {
                    putString("pageId", pageId)
                }
            }
        }
    }
}
