/*
 * A single callback that reports the activity has resumed.
 */
package com.norrevex.fmskit.interfaces;

public interface ActivityResumeListener {
    void onActivityResumed();
}
