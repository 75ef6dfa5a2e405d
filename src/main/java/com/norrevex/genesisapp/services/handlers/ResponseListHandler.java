package com.norrevex.genesisapp.services.handlers;

import java.util.List;

/**
 * Receives the list of objects a request produced.
 */
public abstract class ResponseListHandler<T> extends BaseResponseHandler {

    /**
     * This receives the whole decoded list; it may be empty.
     */
    public abstract void onSuccess(List<T> objects);
}
