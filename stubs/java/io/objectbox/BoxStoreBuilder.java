// A stand-in for ObjectBox's BoxStoreBuilder: collects the model and the Entity_ infos for the in-memory store stand-in (no native library, no files).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    Object context;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    /** Android context; the in-memory stand-in keeps no files, so it only requires one to be given. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    /** ReLinker instance for loading the native library; the in-memory stand-in has no native library. */
    public BoxStoreBuilder androidReLinker(Object reLinkerInstance) {
        if (reLinkerInstance == null) {
            throw new NullPointerException("ReLinker may not be null");
        }
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
