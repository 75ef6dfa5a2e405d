package com.norrevex.genesisapp.services.handlers;

/**
 * For requests whose success carries no data.
 */
public abstract class SimpleResponseHandler extends BaseResponseHandler {

    /**
     * Success carries nothing, so only the call itself tells the caller.
     */
    public abstract void onSuccess();
}
