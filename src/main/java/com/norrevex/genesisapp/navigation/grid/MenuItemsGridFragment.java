package com.norrevex.genesisapp.navigation.grid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.demo.activities.ExitActivity;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.navigation.MenuHelper;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.shared.GenesisNavigationFragment;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.widgets.NotificationPopover;

import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.sccrm.checkin.CheckedinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuItemsGridFragment extends GenesisNavigationFragment {
    public static final String TAG = "MenuItemsGridFragment";

    private static final String ARG_CHURCH_NAME = "church-name";
    public static final String SCREEN_NAME = "Tile Menu";
    private static final String ARG_LOGO_URL = "logo-url";
    private String mChurchName;
    private String mLogoUrl;

    private MenuItemsGridFragment.OnMenuItemsClickListener mListener;
    private MenuItemAdapter menuItemAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(Events.NotificationReceived event) {
        NotificationPopover notificationPopover = new NotificationPopover(getActivity(),
                getView(),
                event.getView(),
                event.getMessageId(),
                event.getNotificationId(),
                event.getCheckin(),
                event.getShowOrgLogo());
        notificationPopover.show();
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();
        configureToolbar(false, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamStatusUpdateEvent(Events.StreamStatusUpdate streamStatusUpdate) {
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckinStatusUpdateEvent(Events.CheckinStatusUpdate checkinStatusUpdate) {
        if (menuItemAdapter != null) {
            menuItemAdapter.notifyDataSetChanged();
        }
    }

    private class MenuItemAdapter extends RecyclerView.Adapter<MenuItemsGridFragment.ViewHolder> {
        private final boolean checkinEnabled;
        private final Config config = Config.INSTANCE;
        private final ThemeColors appearance = config.getThemeColors();
        private final List<Menu.MenuItem> mMenuObjects;
        private final boolean unreadMessages;
        private boolean hasDiscover = false;

        MenuItemAdapter(List<Menu.MenuItem> menuObjects, boolean unreadMessages, Context context) {
            CheckinState checkinState = CheckinState.getInstance();

            checkinEnabled = checkinState.isCheckinEnabled();
            this.unreadMessages = unreadMessages;
            mMenuObjects = menuObjects;

            // Determine if discover modules exist in the menu
            for (int i = 0; i<menuObjects.size(); i++) {
                Menu.MenuItem item = menuObjects.get(i);
                ContentType moduleType = ProjectConfigPagesExtKt.getModuleTypeByPageIdOrNull(config.getProjectConfig(), item.getPageId());

                if (moduleType instanceof ContentType.DiscoverEvents || moduleType instanceof ContentType.DiscoverSermons) {
                    hasDiscover = true;
                }
            }

        }

        @Override
        public MenuItemsGridFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_menu_item_grid_dialog_item, parent, false);
            return new MenuItemsGridFragment.ViewHolder(view, appearance);
        }

        @Override
        public void onBindViewHolder(MenuItemsGridFragment.ViewHolder holder, int position) {
            ContentType moduleType = ProjectConfigPagesExtKt.getModuleTypeByPageIdOrNull(config.getProjectConfig(), mMenuObjects.get(position).getPageId());

            // Let's make sure we don't access elements outside the range of the provided menu items.
            if (position < mMenuObjects.size()) {
                holder.itemTitle.setText(mMenuObjects.get(position).getTitle());
                holder.itemTitle.setTextColor(ContextCompat.getColor(holder.itemTitle.getContext(), R.color.black));
                holder.itemIcon.setImageResource(KitUtils.getResourceId(mMenuObjects.get(position).getIcon()));
            }

            // Show "Live" on the discover module, or on sermons when there is no discover module, while streaming
            if ((moduleType instanceof ContentType.DiscoverEvents || moduleType instanceof ContentType.DiscoverSermons) && Stream.INSTANCE.getLiveAndEnabled()) {
                holder.liveText.setVisibility(View.VISIBLE);
            } else if (!hasDiscover && (moduleType instanceof ContentType.Sermons && Stream.INSTANCE.getLiveAndEnabled())) {
                holder.liveText.setVisibility(View.VISIBLE);
            } else {
                holder.liveText.setVisibility(View.INVISIBLE);
            }

            // Let's show unread messages on one of the menu items now.
            if (position == mMenuObjects.size() - 1 && unreadMessages) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }

            // Let's show checked in states on one of the menu items now.
            if (checkinEnabled && position == mMenuObjects.size() - 3) {
                if (CheckedinManager.INSTANCE.hasSuccessfulCheckedInPeople()) {
                    holder.checkmark.setVisibility(View.VISIBLE);
                    holder.badge.setVisibility(View.GONE);
                } else if (CheckinState.getInstance().isLive()) {
                    holder.checkmark.setVisibility(View.GONE);
                    holder.badge.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.badge.getLayoutParams();
                    mlp.setMargins(KitUtils.convertDpToPixel(-2.0F, getContext()), 0, 0, KitUtils.convertDpToPixel(2.0F, getContext()));
                } else {
                    holder.checkmark.setVisibility(View.GONE);
                    holder.badge.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mMenuObjects.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final View mContainer;
        final TextView itemTitle;
        final ImageView itemIcon;
        final ImageView badge;
        final ImageView checkmark;
        final TextView liveText;

        ViewHolder(View view, ThemeColors appearance) {
            super(view);
            mContainer = view;
            itemTitle = (TextView) itemView.findViewById(R.id.itemTextView);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemImageView);
            badge = (ImageView) itemView.findViewById(R.id.badge);
            checkmark = (ImageView) itemView.findViewById(R.id.checkmark);
            liveText = (TextView) itemView.findViewById(R.id.live_text_view);
            itemIcon.setColorFilter(appearance.getActionColor(), PorterDuff.Mode.SRC_ATOP);

            view.setOnClickListener(v -> {
                // Make sure we have an implementing class to listen on
                if ((null != mListener)) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onMenuItemClicked(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MenuItemsGridFragment() {
    }

    public static MenuItemsGridFragment newInstance(String churchName, String logoURL) {
        MenuItemsGridFragment fragment = new MenuItemsGridFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHURCH_NAME, churchName);
        args.putString(ARG_LOGO_URL, logoURL);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThemeColors appearance = Config.INSTANCE.getThemeColors();
        View view = inflater.inflate(R.layout.fragment_menu_item_grid_dialog, container, false);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tiledMenuWrapper);
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return menuLongClick();
            }
        });

        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            savedInstanceState = fragArgs;
        }

        if (savedInstanceState == null) return view;

        mChurchName = savedInstanceState.getString(ARG_CHURCH_NAME);
        mLogoUrl = savedInstanceState.getString(ARG_LOGO_URL);


        TextView titleTv = (TextView) view.findViewById(R.id.menuTitleTextView);
        titleTv.setTextColor(appearance.getPrimaryTextColor());
        titleTv.setVisibility(View.GONE);
        TextView subTitleTv = (TextView) view.findViewById(R.id.menuSubtitleTextView);
        subTitleTv.setText(mChurchName);
        subTitleTv.setTextColor(appearance.getSecondaryTextColor());
        ConstraintLayout cLout = view.findViewById(R.id.fullWindowLayout);
        cLout.setBackgroundColor(appearance.getBackgroundColor());

        ImageView churchImageView = (ImageView) view.findViewById(R.id.churchImage);
        if (mLogoUrl != null) {
            churchImageView.setVisibility(View.VISIBLE);
            // Load the logo from a url. The placeholder icon will be replaced if this process was successful.
            ImageUtils.INSTANCE.loadOrgLogo(
                    churchImageView,
                    mLogoUrl,
                    mChurchName,
                    false,
                    false
            );
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        if (getView() == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.menuRecyclerView);
        List<Menu.MenuItem> menuItemsList = Config.INSTANCE.getSortedMenuWithModules(MenuHelper.INSTANCE.shouldShowPeopleModule());

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(menuItemAdapter = new MenuItemAdapter(menuItemsList, KitUtils.hasUnreadMessages(getActivity()), getActivity()));
    }

    private boolean hasLogoUrl() {
        return !KitUtils.isNullOrEmptyOrWhitespace(mLogoUrl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logging.logSaveStateEvent(TAG);
        outState.putString(ARG_CHURCH_NAME, mChurchName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Deprecated in API 23 but still necessary for API 22 and lower
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    protected void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            mListener = (MenuItemsGridFragment.OnMenuItemsClickListener) parent;
        } else {
            mListener = (MenuItemsGridFragment.OnMenuItemsClickListener) context;
        }

    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    private boolean menuLongClick() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        trackScreenView(SCREEN_NAME);

        // Validate the current menu list has the same count meaning union of unique modules didn't change from downloaded content
        int currentMenuItemsCount = Config.INSTANCE.getSortedMenuWithModules(MenuHelper.INSTANCE.shouldShowPeopleModule()).size();
        if (menuItemAdapter == null || currentMenuItemsCount != menuItemAdapter.mMenuObjects.size()) {
            setupAdapter();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnMenuItemsClickListener {
        void onMenuItemClicked(int itemPosition);
    }

    private void exitDialog() {
        Intent intent = new Intent(getContext(), ExitActivity.class);
        startActivity(intent);
    }
}
