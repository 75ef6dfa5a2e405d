// A stand-in for ObjectBox's Transaction: the in-memory store stand-in runs each put under the store's lock, so a transaction only names its store.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    public Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
