package com.norrevex.genesisapp.shared;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the tabbed screens. Fragments, names and ids are set as three lists of the same order;
 * the id names a page's fragment, so a list with new ids (after a sign-in, say) makes the pager
 * build those pages anew on notifyDataSetChanged.
 */
public class CustomTabbedPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> fragmentNames = new ArrayList<>();
    private List<Long> fragmentIds = new ArrayList<>();

    public CustomTabbedPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // The lists are kept as given, not copied. All three must have the same length and order
        // before notifyDataSetChanged.
        this.fragments = fragments;
    }

    public void setFragmentNames(List<String> fragmentNames) {
        this.fragmentNames = fragmentNames;
    }

    public void setFragmentIds(List<Long> fragmentIds) {
        this.fragmentIds = fragmentIds;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds an existing fragment by this id. A new fragment given an old
        // id is therefore never shown; the old one is.
        return fragmentIds.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged; a page whose id is
        // unchanged gets its existing fragment back.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentNames.get(position);
    }
}
