// A stand-in for ObjectBox's BoxStore, in memory: one Box per registered entity, checked against the model at build; no native code, nothing kept on disk.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        Map<String, String> model = parseModel(new String(builder.model, StandardCharsets.UTF_8));
        for (EntityInfo<?> info : builder.entityInfos) {
            checkAgainstModel(info, model);
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    /** "entity <name>" -> id and "property <entity> <name>" -> "id type", "flags <entity> <name>" -> flags. */
    private static Map<String, String> parseModel(String text) {
        Map<String, String> model = new HashMap<>();
        Map<String, String> entityNames = new HashMap<>();
        for (String line : text.split("\n")) {
            String[] parts = line.split(" ");
            switch (parts[0]) {
                case "entity":
                    entityNames.put(parts[1], parts[3]);
                    model.put("entity " + parts[3], parts[1]);
                    break;
                case "property":
                    model.put("property " + entityNames.get(parts[1]) + " " + parts[4], parts[2] + " " + parts[5]);
                    break;
                case "flags":
                    model.put("flags " + entityNames.get(parts[1]) + " " + parts[2], parts[3]);
                    break;
                default:
                    break;
            }
        }
        return model;
    }

    private static void checkAgainstModel(EntityInfo<?> info, Map<String, String> model) {
        String entityId = model.get("entity " + info.getDbName());
        if (entityId == null || Integer.parseInt(entityId) != info.getEntityId()) {
            throw new IllegalStateException("Entity " + info.getDbName() + " (ID " + info.getEntityId()
                    + ") is not in the model or has another ID there: " + entityId);
        }
        for (Property<?> property : info.getAllProperties()) {
            String modelProperty = model.get("property " + info.getDbName() + " " + property.dbName);
            if (modelProperty == null || Integer.parseInt(modelProperty.split(" ")[0]) != property.id) {
                throw new IllegalStateException(property + " of " + info.getDbName()
                        + " is not in the model or has another ID there: " + modelProperty);
            }
        }
        Property<?> idProperty = info.getIdProperty();
        String idFlags = model.get("flags " + info.getDbName() + " " + idProperty.dbName);
        if (!idProperty.isId || idFlags == null || (Integer.parseInt(idFlags) & 1) == 0) {
            throw new IllegalStateException("ID property of " + info.getDbName() + " is not flagged as ID: " + idProperty);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
                if (info == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    public void removeAllObjects() {
        java.util.List<Box<?>> all;
        synchronized (boxes) {
            all = new java.util.ArrayList<>(boxes.values());
        }
        for (Box<?> box : all) {
            box.removeAll();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
