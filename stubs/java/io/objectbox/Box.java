// A stand-in for ObjectBox's Box, in memory: objects kept by id in a sorted map; put runs the generated Cursor, which assigns the id.
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public BoxStore getStore() {
        return store;
    }

    /** Inserts the object (id 0: a new id is assigned and set on it) or overwrites the one with its id. */
    public long put(T entity) {
        synchronized (this) {
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), 0, store);
            long id = cursor.put(entity);
            objects.put(id, entity);
            return id;
        }
    }

    @SafeVarargs
    public final void put(T... entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public T get(long id) {
        synchronized (this) {
            return objects.get(id);
        }
    }

    /** All objects, ordered by id. */
    public List<T> getAll() {
        synchronized (this) {
            return new ArrayList<>(objects.values());
        }
    }

    public long count() {
        synchronized (this) {
            return objects.size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        synchronized (this) {
            return objects.remove(id) != null;
        }
    }

    public boolean remove(T entity) {
        return remove(entityInfo.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (this) {
            objects.clear();
        }
    }

    /** The id for a put: a new one for 0, else the given one (which later new ids then follow). */
    long idForPut(long id) {
        synchronized (this) {
            if (id == 0) {
                return ++lastId;
            }
            lastId = Math.max(lastId, id);
            return id;
        }
    }
}
