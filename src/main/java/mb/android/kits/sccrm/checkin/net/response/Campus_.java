/*
 * Describes the Campus entity to ObjectBox: its entity and database names, entity id 1, the eleven
 * Property objects with their ordinals and property ids, which of them is the ID, and how to read
 * that ID and build a cursor. CampusCursor reads the property ids from here to tag each value it
 * writes, and passes __INSTANCE as its entity info. The EntityInfo getters only return these
 * static constants.
 */
package mb.android.kits.sccrm.checkin.net.response;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Campus_ implements EntityInfo<Campus> {

  public static final String __DB_NAME = "Campus";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "Campus";

  public static final Class<Campus> __ENTITY_CLASS = Campus.class;

  public static final CursorFactory<Campus> __CURSOR_FACTORY = new CampusCursor.Factory();

  static final CampusIdGetter __ID_GETTER = new CampusIdGetter();

  /**
   * Must be declared before the Property fields below. Static fields initialise in textual order,
   * and each Property is built with __INSTANCE, which would still be null if this line moved down.
   */
  public final static Campus_ __INSTANCE = new Campus_();

  /**
   * The true flag marks objectBoxId as the ID property. It is a long, unlike the int id field,
   * which is stored as an ordinary value.
   */
  public final static Property<Campus> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  public final static Property<Campus> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");

  public final static Property<Campus> propertyId = new Property<>(__INSTANCE, 2, 3, int.class, "propertyId");

  public final static Property<Campus> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

  public final static Property<Campus> lat = new Property<>(__INSTANCE, 4, 5, String.class, "lat");

  public final static Property<Campus> lon = new Property<>(__INSTANCE, 5, 6, String.class, "lon");

  public final static Property<Campus> address = new Property<>(__INSTANCE, 6, 7, String.class, "address");

  public final static Property<Campus> city = new Property<>(__INSTANCE, 7, 8, String.class, "city");

  public final static Property<Campus> state = new Property<>(__INSTANCE, 8, 9, String.class, "state");

  public final static Property<Campus> zipcode = new Property<>(__INSTANCE, 9, 10, String.class, "zipcode");

  public final static Property<Campus> sortOrder = new Property<>(__INSTANCE, 10, 11, int.class, "sortOrder");

  @SuppressWarnings("unchecked")
  public final static Property<Campus>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      id,
      propertyId,
      name,
      lat,
      lon,
      address,
      city,
      state,
      zipcode,
      sortOrder
  };

  /**
   * Refers to objectBoxId, so this field and __ALL_PROPERTIES must follow the Property
   * declarations or they would capture null.
   */
  public final static Property<Campus> __ID_PROPERTY = objectBoxId;

  @Override
  public Class<Campus> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<Campus>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Campus> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Campus> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Campus> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the ID through getObjectBoxId. CampusCursor.put treats a zero value as a new entity that
   * needs an assigned ID.
   */
  static final class CampusIdGetter implements IdGetter<Campus> {
    @Override
    public long getId(Campus object) {
      return object.getObjectBoxId();
    }
  }
}
