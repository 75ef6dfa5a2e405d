/*
 * Shows a signed-out placeholder with a lock icon, guidance text for one module and a sign-in
 * button, all tinted with two color strings given by the caller. newInstance picks the guidance
 * string resource from the module type and stores it with the colors in the arguments bundle.
 * onCreate reads them back, falling back to the saved state, and onCreateView applies them. The
 * hosting context must implement OnSignInButtonListener, which is captured on attach, cleared on
 * detach and notified when the button is pressed.
 */
package com.norrevex.genesisapp.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.AnalyticsUtils;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.navigation.MenuHelper;

public class PleaseSignInFragment extends Fragment {
    private static final String ARG_HELPER_TEXT_RES_ID = "arg-helper-text-res-id";
    public static final String SCREEN_NAME = "Sign In (you are not signed in screen)";
    /**
     * String resource id for the guidance text; it stays 0 when onCreate finds neither arguments
     * nor saved state.
     */
    private int mHelperTextResId;
    private static final String ARG_COLOR_ACTION_STRING = "color-action-string";
    private static final String ARG_COLOR_SECONDARYTEXT_STRING = "color-secondarytext-string";
    private String mColorActionString;

    private String mColorSecondaryTextString;

    private OnSignInButtonListener mListener;

    public PleaseSignInFragment() {
        // Required empty public constructor
    }


    /**
     * Only Giving, Events and People are accepted; any other module type throws before a fragment
     * is returned. The color strings are stored as given and are parsed only when the view is
     * built.
     */
    public static PleaseSignInFragment newInstance(KitUtils.ModuleType moduleType,
                                                   String colorActionString,
                                                   String colorSecondaryTextString) {
        PleaseSignInFragment fragment = new PleaseSignInFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_COLOR_ACTION_STRING, colorActionString);
        bundle.putString(ARG_COLOR_SECONDARYTEXT_STRING, colorSecondaryTextString);
        switch (moduleType) {
            case Giving:
                bundle.putInt(ARG_HELPER_TEXT_RES_ID, R.string.history_guest_directions);
                break;
            case Events:
                bundle.putInt(ARG_HELPER_TEXT_RES_ID, R.string.events_guest_directions);
                break;

            case People:
                // People guidance depends on which modules are reachable while logged out, so it
                // is computed here rather than fixed.
                int resourceId = getDirectorySignInTextResource();
                bundle.putInt(ARG_HELPER_TEXT_RES_ID, resourceId);
                break;
            default:
                throw new RuntimeException("PleaseSignInFragment must implement be used only in Giving and Events modules.");
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the People guidance from what MenuHelper reports as available while logged out. Both
     * available gives the groups-and-directory text and only groups gives the groups text. Only
     * directory, or neither, falls through to the directory text.
     */
    private static int getDirectorySignInTextResource() {
        boolean isGroupsAvailable = MenuHelper.INSTANCE.groupsModuleAvailableWhileLoggedOut();
        boolean isDirectoryAvailable = MenuHelper.INSTANCE.directoryModuleAvailableWhileLoggedOut();
        if (isGroupsAvailable && isDirectoryAvailable) {
            return R.string.people_guest_directions_groups_and_directory;
        } else if (isGroupsAvailable) {
            return R.string.people_guest_directions_groups;
        } else {
            return R.string.people_guest_directions_directory;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are normally set by newInstance; the saved state is read only when they are
        // absent.
        if (bundle == null) {
            bundle = savedInstanceState;
        }

        if (bundle != null) {
            mHelperTextResId = bundle.getInt(ARG_HELPER_TEXT_RES_ID);
            mColorActionString = bundle.getString(ARG_COLOR_ACTION_STRING);
            mColorSecondaryTextString = bundle.getString(ARG_COLOR_SECONDARYTEXT_STRING);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_please_sign_in, container, false);
        TextView textView = view.findViewById(R.id.guestDirectionsTextView);
        textView.setText(getString(mHelperTextResId));
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown color string, so both stored strings must parse
        // here; for example "#3366CC" yields an opaque blue for the icon and button.
        int actionColor = Color.parseColor(mColorActionString);
        int secondaryTextColor = Color.parseColor(mColorSecondaryTextString);

        ImageView lockIcon = view.findViewById(R.id.lockIconImageView);
        lockIcon.setColorFilter(actionColor);

        view.<TextView>findViewById(R.id.notSignedIn).setTextColor(
                secondaryTextColor
        );
        view.<TextView>findViewById(R.id.guestDirectionsTextView).setTextColor(
                secondaryTextColor
        );

        Button signInButton = view.findViewById(R.id.signInButton);
        signInButton.setBackgroundTintList(ColorStateList.valueOf(actionColor));
        // The button text color comes from the global theme config, not from the fragment's
        // arguments.
        signInButton.setTextColor(Config.INSTANCE.getThemeColors().getMainButtonTextColor());
        signInButton.setOnClickListener(v -> onSignInButtonPressed());
        return view;
    }

    /**
     * Clears NavigationUtil.GO_BACK_TO_MENU before notifying the host; with no listener attached,
     * only the flag is reset.
     */
    public void onSignInButtonPressed() {
        // Reset the go-back-to-menu flag.
        NavigationUtil.GO_BACK_TO_MENU = false;

        if (mListener != null) {
            mListener.onSignInButtonPressed();
        }
    }

    /**
     * Both onAttach overloads route to onAttachToContext; if both run for one attach, the same
     * listener is simply assigned again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Throws a RuntimeException when the host does not implement OnSignInButtonListener, so
     * mListener is non-null while the fragment is attached.
     */
    protected void onAttachToContext(Context context) {
        // Make sure that the hosting activity has implemented OnSignInButtonListener
        if (context instanceof OnSignInButtonListener) {
            mListener = (OnSignInButtonListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSignInButtonListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach makes a later button press skip the
        // notification instead of calling a detached host.
        mListener = null;
    }

    public interface OnSignInButtonListener {
        void onSignInButtonPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logging.logSaveStateEvent(SCREEN_NAME);
        outState.putInt(ARG_HELPER_TEXT_RES_ID, mHelperTextResId);
        outState.putString(ARG_COLOR_ACTION_STRING, mColorActionString);
        super.onSaveInstanceState(outState);
    }
}
