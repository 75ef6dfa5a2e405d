/*
 * Describes to ObjectBox the six entities this store holds (campus, metadata, organization, user,
 * session id and interaction type) as a binary model built by getModel. builder hands that model
 * to a BoxStoreBuilder and registers each entity's Entity_ info, so the store can map objects to
 * the declared properties. Each entity and property carries an id and a second long number. These
 * must stay the same as the ones the Entity_ classes and any existing store use, because a store
 * recognizes its data by them.
 */
package com.norrevex.genesisapp.servicePlanning.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import mb.android.kits.sccrm.checkin.net.response.Campus_;
import mb.android.kits.sccrm.session.SccrmOrgEntity_;
import mb.android.kits.sccrm.session.SessionIdWrapper_;
import mb.android.kits.sccrm.session.UserWrapper_;
import mb.android.kits.sccrm.session.entities.InteractionTypeEntity_;
import mb.android.kits.sccrm.session.entities.MetadataWrapper_;

// In the form ObjectBox generates: the model of every entity of the app, with the IDs its Entity_ classes use.

/**
 * Starting point for working with the ObjectBox store of the app.
 */
public class MyObjectBox {

    /**
     * The returned builder is not yet built; calling build on it opens the store with this model.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Six entities are registered here and six are described in getModel, so adding an entity
        // means adding it in both places.
        builder.entity(Campus_.__INSTANCE);
        builder.entity(MetadataWrapper_.__INSTANCE);
        builder.entity(SccrmOrgEntity_.__INSTANCE);
        builder.entity(UserWrapper_.__INSTANCE);
        builder.entity(SessionIdWrapper_.__INSTANCE);
        builder.entity(InteractionTypeEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair given here, 10 with 1010L, is the InteractionTypeEntity's pair below and the
        // highest entity id in the model; ids 2, 4, 8 and 9 belong to no entity here.
        modelBuilder.lastEntityId(10, 1010L);
        // Zero pairs: the model declares no index and no relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityCampus(modelBuilder);
        buildEntityMetadataWrapper(modelBuilder);
        buildEntitySccrmOrgEntity(modelBuilder);
        buildEntityUserWrapper(modelBuilder);
        buildEntitySessionIdWrapper(modelBuilder);
        buildEntityInteractionTypeEntity(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityCampus(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Campus");
        // lastPropertyId repeats the pair of the entity's highest property, sortOrder at 11 with
        // 100111L; the same holds for each entity below.
        entityBuilder.id(1, 1001L).lastPropertyId(11, 100111L);

        // The ID flag makes this long the object id that ObjectBox assigns; the campus's own id is
        // a separate int below.
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 100101L)
                .flags(PropertyFlags.ID);
        // NOT_NULL properties cannot hold null, unlike the unflagged strings that follow.
        entityBuilder.property("id", PropertyType.Int).id(2, 100102L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("propertyId", PropertyType.Int).id(3, 100103L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(4, 100104L);
        // Coordinates are stored as strings, not numbers.
        entityBuilder.property("lat", PropertyType.String).id(5, 100105L);
        entityBuilder.property("lon", PropertyType.String).id(6, 100106L);
        entityBuilder.property("address", PropertyType.String).id(7, 100107L);
        entityBuilder.property("city", PropertyType.String).id(8, 100108L);
        entityBuilder.property("state", PropertyType.String).id(9, 100109L);
        entityBuilder.property("zipcode", PropertyType.String).id(10, 100110L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(11, 100111L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntityMetadataWrapper(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MetadataWrapper");
        entityBuilder.id(3, 1003L).lastPropertyId(2, 100302L);

        // Here the object id property itself is named id, unlike in Campus.
        entityBuilder.property("id", PropertyType.Long).id(1, 100301L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("stringValue", PropertyType.String).id(2, 100302L);

        entityBuilder.entityDone();
    }

    private static void buildEntitySccrmOrgEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SccrmOrgEntity");
        entityBuilder.id(5, 1005L).lastPropertyId(4, 100504L);

        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 100501L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("domain", PropertyType.String).id(2, 100502L);
        entityBuilder.property("subdomain", PropertyType.String).id(3, 100503L);
        // directoryGroupId carries no NOT_NULL flag, so it may be stored as null.
        entityBuilder.property("directoryGroupId", PropertyType.Long).id(4, 100504L);

        entityBuilder.entityDone();
    }

    private static void buildEntityUserWrapper(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserWrapper");
        entityBuilder.id(6, 1006L).lastPropertyId(2, 100602L);

        entityBuilder.property("id", PropertyType.Long).id(1, 100601L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("stringValue", PropertyType.String).id(2, 100602L);

        entityBuilder.entityDone();
    }

    private static void buildEntitySessionIdWrapper(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SessionIdWrapper");
        entityBuilder.id(7, 1007L).lastPropertyId(2, 100702L);

        entityBuilder.property("id", PropertyType.Long).id(1, 100701L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("value", PropertyType.String).id(2, 100702L);

        entityBuilder.entityDone();
    }

    private static void buildEntityInteractionTypeEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("InteractionTypeEntity");
        entityBuilder.id(10, 1010L).lastPropertyId(4, 101004L);

        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 101001L)
                .flags(PropertyFlags.ID);
        // aid must hold a value, while the object id is kept separately in objectBoxId.
        entityBuilder.property("aid", PropertyType.Long).id(2, 101002L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(3, 101003L);
        entityBuilder.property("viewType", PropertyType.String).id(4, 101004L);

        entityBuilder.entityDone();
    }
}
