package mb.android.kits.sccrm.checkin.net.response;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes Campus entities through native collect calls, keyed by the property
 * ids declared in Campus_.
 */
public final class CampusCursor extends Cursor<Campus> {
  /**
   * Ids are read through the getter on Campus_ so put and getId agree on objectBoxId as the key.
   */
  private static final Campus_.CampusIdGetter ID_GETTER = Campus_.__ID_GETTER;


  private final static int __ID_id = Campus_.id.id;
  private final static int __ID_propertyId = Campus_.propertyId.id;
  private final static int __ID_name = Campus_.name.id;
  private final static int __ID_lat = Campus_.lat.id;
  private final static int __ID_lon = Campus_.lon.id;
  private final static int __ID_address = Campus_.address.id;
  private final static int __ID_city = Campus_.city.id;
  private final static int __ID_state = Campus_.state.id;
  private final static int __ID_zipcode = Campus_.zipcode.id;
  private final static int __ID_sortOrder = Campus_.sortOrder.id;

  public CampusCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Campus_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Campus entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an entity into the box.
   * <p>
   * If the entity's {@link mb.android.kits.sccrm.checkin.net.response.Campus#getObjectBoxId()} property is zero, will assign a new ID and return. If
 {@link mb.android.kits.sccrm.checkin.net.response.Campus#getObjectBoxId()} property is non-zero, will use this ID to overwrite an any existing entity (upsert)
   * or to insert a new entity with this ID.
   *
   * @return The ID of the entity within its box. A new ID if the ID property was zero before the put call.
   */
  @Override
  public long put(Campus entity) {
    String name = entity.getName();
    // A null string passes property id 0, which tells the native side to skip that property
    // instead of storing a value.
    int __id3 = name != null ? __ID_name : 0;
    String lat = entity.getLat();
    int __id4 = lat != null ? __ID_lat : 0;
    String lon = entity.getLon();
    int __id5 = lon != null ? __ID_lon : 0;
    String address = entity.getAddress();
    int __id6 = address != null ? __ID_address : 0;

    // The first call opens the put with PUT_FLAG_FIRST and id 0; it carries only four strings, so
    // the rest follow in a second call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, name, __id4, lat, __id5, lon, __id6, address);

    String city = entity.getCity();
    int __id7 = city != null ? __ID_city : 0;
    String state = entity.getState();
    int __id8 = state != null ? __ID_state : 0;
    String zipcode = entity.getZipcode();
    int __id9 = zipcode != null ? __ID_zipcode : 0;

    // PUT_FLAG_COMPLETE ends the put. An objectBoxId of 0 yields a newly assigned id. Unused slots
    // are passed as 0 or null, and the int fields id, propertyId and sortOrder are always written.
    long id = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE, __id7, city, __id8, state, __id9, zipcode, 0, null, __ID_id, entity.getId(), __ID_propertyId, entity.getPropertyId(), __ID_sortOrder, entity.getSortOrder(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The returned id is written back so a later put of the same object updates it instead of
    // inserting again.
    entity.setObjectBoxId(id);
    return id;
  }

  static final class Factory implements CursorFactory<Campus> {
    @Override
    public Cursor<Campus> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new CampusCursor(tx, cursor, boxStoreForEntities);
    }
  }
}
