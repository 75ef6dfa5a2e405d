/*
 * UI services a fragment can call: toasts by text or resource id, optionally timed in seconds,
 * keyboard hiding, progress dialog, text sharing.
 */
package com.norrevex.fmskit.interfaces;

public interface OnFragmentInteractionListener {

    void showToastWithMessage(String message, int durationSeconds);

    void showToastWithMessage(String message);

    void showToastWithMessage(int message_id, int durationSeconds);

    void showToastWithMessage(int message_id);

    void hideSoftKeyboard();

    void showProgressDialog();

    void dismissProgressDialog();

    void shareMessage(String message);
}
