/*
 * Base for form screens that works out which form and user it serves, keeps the form id across
 * recreation, and answers fragment callbacks. The progress dialog and resource-id toasts go to the
 * kit base activity, while string toasts and text sharing call Android directly. onCreate runs
 * after the base class has already loaded user and session fields, so the values set here override
 * the base ones.
 */
package com.norrevex.fmskit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;

public class BaseFormActivity extends FMSKitBaseActivity
        implements OnFragmentInteractionListener {

    private static final String TAG = "BaseFormActivity";

    protected String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read first, and the launch extra is used only when formId is still null
        // or empty. So for the form id a restored value wins over the intent, which is the reverse
        // of the base class, where extras take precedence.
        if (savedInstanceState != null && savedInstanceState.getString(Constants.argFormId) != null){
            formId = savedInstanceState.getString(Constants.argFormId);
        }

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(KitUtils.isNullOrEmpty(formId))
                formId = getIntent().getExtras().getString(Constants.argFormId);

            // containsKey is tested instead of a null check, so a key present with a null value
            // sets userId to null, replacing what the base class loaded.
            if (getIntent().getExtras().containsKey(Constants.argUserId)) {
                userId = getIntent().getExtras().getString(Constants.argUserId);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        Logging.logSaveStateEvent(TAG);
        // Written before super so the form id is in the bundle alongside the base class's user
        // fields.
        outState.putString(Constants.argFormId, formId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }

    @Override
    public void showToastWithMessage(int messageResourceId) {
        // The activity itself is passed as the toast context.
        super.showToastWithMessage(messageResourceId, this);
    }

    @Override
    public void showToastWithMessage(int messageResourceId, int duration) {
        super.showToastWithMessage(messageResourceId, duration, this);
    }

    @Override
    public void showToastWithMessage(String message) {
        showToastWithMessage(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastWithMessage(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    @Override
    public void shareMessage(String message) {
        // An implicit ACTION_SEND plain-text intent is started directly, without a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
