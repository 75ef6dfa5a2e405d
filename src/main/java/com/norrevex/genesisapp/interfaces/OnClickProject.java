/*
 * Click callback that passes the selected project's code string to the receiver.
 */
package com.norrevex.genesisapp.interfaces;

public interface OnClickProject {
    void onClicked(String code);
}
