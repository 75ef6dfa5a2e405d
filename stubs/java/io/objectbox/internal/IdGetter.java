// A stand-in for ObjectBox's IdGetter: reads an entity's id, for the in-memory store stand-in.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
