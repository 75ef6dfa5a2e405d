/*
 * A single callback asking for camera permissions.
 */
package com.norrevex.fmskit.interfaces;

public interface OnRequestUserPermissions {
    void requestCameraPermissions();
}
