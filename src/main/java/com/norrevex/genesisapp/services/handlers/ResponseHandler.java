package com.norrevex.genesisapp.services.handlers;

/**
 * Receives the one object a request produced.
 */
public abstract class ResponseHandler<T> extends BaseResponseHandler {

    /**
     * This receives the one object a successful request produced.
     */
    public abstract void onSuccess(T object);
}
