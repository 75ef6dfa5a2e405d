package com.norrevex.genesisapp.services.handlers;

import com.norrevex.genesisapp.helpers.Logging;

import okhttp3.Call;

/**
 * The failure half of the services' result handlers: onRequestFailure when the request could not
 * be made or answered (no network, I/O error), onResponseFailure when the server answered with an
 * error or a body that could not be read.
 */
public abstract class BaseResponseHandler {

    /**
     * Logs the failure; handlers that show it to the person override this.
     */
    public void onRequestFailure(Call call, Exception e) {
        // The default only logs, and the person sees nothing unless a subclass overrides this.
        Logging.logRequestFailure(call, e);
    }

    /**
     * Every handler must deal with server errors itself, as this has no default.
     */
    public abstract void onResponseFailure(String message, Exception e);
}
