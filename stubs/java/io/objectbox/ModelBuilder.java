// A stand-in for ObjectBox's ModelBuilder: records the entities and properties that MyObjectBox declares, as text the in-memory store stand-in checks the Entity_ classes against.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public class EntityBuilder {
        private final String name;
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            model.append("entity ").append(id).append(' ').append(uid).append(' ').append(name).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int lastPropertyId, long lastPropertyUid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this.id, name, type);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final int entityId;
        private final String name;
        private final int type;

        PropertyBuilder(int entityId, String name, int type) {
            this.entityId = entityId;
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            model.append("property ").append(entityId).append(' ').append(id).append(' ').append(uid).append(' ')
                    .append(name).append(' ').append(type).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            model.append("flags ").append(entityId).append(' ').append(name).append(' ').append(flags).append('\n');
            return this;
        }
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int lastEntityId, long lastEntityUid) {
        return this;
    }

    public ModelBuilder lastIndexId(int lastIndexId, long lastIndexUid) {
        return this;
    }

    public ModelBuilder lastRelationId(int lastRelationId, long lastRelationUid) {
        return this;
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }
}
