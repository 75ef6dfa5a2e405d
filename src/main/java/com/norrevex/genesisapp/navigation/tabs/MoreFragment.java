/*
 * Shows, as a vertical divided list, the menu items that come after the ones used as bottom tabs,
 * and passes this fragment to MoreMenuAdapter with them. The RecyclerView is found in onCreateView
 * but only filled when the fragment is resumed and not hidden, or when setupFragments is called.
 * Each fill reads the menu from Config again, so the list follows the current People-module rule.
 */
package com.norrevex.genesisapp.navigation.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.AnalyticsUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.navigation.MenuHelper;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;

import java.util.Collections;
import java.util.List;

import mb.android.kits.kmm.shared.config.menu.Menu;

public class MoreFragment extends TabbedFormsFragment {

    /**
     * Screen name sent to analytics every time the fragment becomes resumed and visible.
     */
    public String SCREEN_NAME = "More Fragment";

    private RecyclerView recyclerView;

    private Config config = Config.INSTANCE;

    public static MoreFragment newInstance() {

        MoreFragment fragment = new MoreFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.more_recycler_view);
        return view;
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();

        setupRecyclerView();
        hideTabs();
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
    }

    private void setupRecyclerView() {
        boolean keepPeople = MenuHelper.INSTANCE.shouldShowPeopleModule();
        List<Menu.MenuItem> menu = config.getSortedMenuWithoutUnknownItems(keepPeople);
        // Sorts by displayOrder in ascending order through subtraction, and Collections.sort is
        // stable, so items with equal orders keep their relative order.
        Collections.sort(menu, (menuItem, t1) -> menuItem.getDisplayOrder() - t1.getDisplayOrder());
        // items past the ones shown as tabs
        List<Menu.MenuItem> finalMenu = menu.subList(4, menu.size());
        // getContext is null while the fragment is detached, and the list is then left unchanged.
        if (getContext() != null) {
            MoreMenuAdapter moreMenuAdapter = new MoreMenuAdapter(getContext(), finalMenu, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(moreMenuAdapter);
        }
    }

    /**
     * The parent's setupFragments hook here only rebuilds the list.
     */
    @Override
    public void setupFragments() {
        setupRecyclerView();
    }

}
