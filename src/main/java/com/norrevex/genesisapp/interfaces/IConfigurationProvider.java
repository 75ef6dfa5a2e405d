/*
 * Adds session handling to the kit's user-details provider: a sync call and a getter for the app's
 * UserSession.
 */
package com.norrevex.genesisapp.interfaces;

import com.norrevex.fmskit.interfaces.IUserDetailsProvider;
import com.norrevex.genesisapp.services.UserSession;

public interface IConfigurationProvider extends IUserDetailsProvider {

    void syncUserSession();
    UserSession getUserSession();
}
