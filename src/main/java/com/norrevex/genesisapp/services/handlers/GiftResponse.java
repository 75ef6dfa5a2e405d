package com.norrevex.genesisapp.services.handlers;

/**
 * The EasyTithe answer to submitting a gift (successful) or editing a recurring gift (updated),
 * read by Gson; errorMessage says why when it failed.
 */
public class GiftResponse {
    /**
     * A key missing from the JSON leaves its field false or null.
     */
    public boolean successful;
    public boolean updated;
    public String errorMessage;
}
