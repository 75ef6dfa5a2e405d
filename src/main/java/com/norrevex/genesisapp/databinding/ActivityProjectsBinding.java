/*
 * Binds the activity_projects layout, whose root is a LinearLayout, to three typed fields: a
 * toolbar, a RecyclerView and a SwipeRefreshLayout. inflate produces the view tree and passes it
 * to bind. bind finds each child by ID in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityProjectsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final Toolbar                 previewProjToolbar;
    @NonNull public final RecyclerView            projectsRecyclerView;
    @NonNull public final SwipeRefreshLayout      swipeRefresh;

    private ActivityProjectsBinding(@NonNull LinearLayout rootView,
                                    @NonNull Toolbar previewProjToolbar,
                                    @NonNull RecyclerView projectsRecyclerView,
                                    @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView             = rootView;
        this.previewProjToolbar   = previewProjToolbar;
        this.projectsRecyclerView = projectsRecyclerView;
        this.swipeRefresh         = swipeRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after being inflated unattached.
     */
    @NonNull
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_projects, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityProjectsBinding bind(@NonNull View root) {
        // Reused for each lookup so missing is called with the ID just searched. A view found
        // under an ID but of another type throws ClassCastException on assignment instead.
        int id;

        // previewProjToolbar
        id = R.id.previewProjToolbar;
        Toolbar previewProjToolbar = ViewBindings.findChildViewById(root, id);
        if (previewProjToolbar == null)
            missing(id, root);

        // projectsRecyclerView
        id = R.id.projectsRecyclerView;
        RecyclerView projectsRecyclerView = ViewBindings.findChildViewById(root, id);
        if (projectsRecyclerView == null)
            missing(id, root);

        // swipeRefresh
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
        if (swipeRefresh == null)
            missing(id, root);

        // The root is cast to LinearLayout, so a view tree whose root is another type throws
        // ClassCastException here, after all three children were found.
        return new ActivityProjectsBinding(
                (LinearLayout) root,
                previewProjToolbar,
                projectsRecyclerView,
                swipeRefresh
        );
    }

    private static void missing(int id, View root) {
        // Always throws, so bind never reaches the constructor with a null view. The message uses
        // the resource name of the ID.
        throw new NullPointerException(
                "Missing required view with ID: " +
                        root.getResources().getResourceName(id));
    }
}
