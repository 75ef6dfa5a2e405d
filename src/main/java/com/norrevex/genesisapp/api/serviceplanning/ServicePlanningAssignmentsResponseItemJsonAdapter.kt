/*
 * Converts ServicePlanningAssignmentsResponseItem to and from JSON objects with Moshi. Each of the
 * nine fields is handled by a nullable adapter obtained from the Moshi instance at construction.
 * fromJson reads names in any order and records in a bitmask which fields were present. It then
 * calls the primary constructor when every field appeared, or else the Kotlin defaults constructor
 * so that absent fields get their declared defaults. The options table, the result slots and the
 * mask bits share one index per field, and toJson writes all nine names in that same order.
 */
package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServicePlanningAssignmentsResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePlanningAssignmentsResponseItem>() {
  public override fun toString(): String =
      buildString(60) {append("GeneratedJsonAdapter(").append("ServicePlanningAssignmentsResponseItem").append(')')}

  /**
   * The position of each name here is the value selectName returns and the bit cleared in mask0,
   * so reordering or adding names means changing the when branches and the mask constants to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "assigneeID",
      "assigneeName", "churchID", "event", "team", "role", "status", "user")

  /**
   * Shared by id and churchID; asking for the boxed Long type lets a JSON null map to a Kotlin
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Reused for both assigneeID and assigneeName; the last argument only names the field for
   * Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "assigneeID")

  private val nullableEventAdapter:
      JsonAdapter<ServicePlanningAssignmentsResponseItem.Event?> = moshi.adapter<ServicePlanningAssignmentsResponseItem.Event?>(ServicePlanningAssignmentsResponseItem.Event::class.java, emptySet(),
      "event")

  private val nullableTeamAdapter:
      JsonAdapter<ServicePlanningAssignmentsResponseItem.Team?> = moshi.adapter<ServicePlanningAssignmentsResponseItem.Team?>(ServicePlanningAssignmentsResponseItem.Team::class.java, emptySet(),
      "team")

  private val nullableRoleAdapter:
      JsonAdapter<ServicePlanningAssignmentsResponseItem.Role?> = moshi.adapter<ServicePlanningAssignmentsResponseItem.Role?>(ServicePlanningAssignmentsResponseItem.Role::class.java, emptySet(),
      "role")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "status")

  private val nullableUserAdapter:
      JsonAdapter<ServicePlanningAssignmentsResponseItem.User?> = moshi.adapter<ServicePlanningAssignmentsResponseItem.User?>(ServicePlanningAssignmentsResponseItem.User::class.java, emptySet(),
      "user")

  /**
   * Caches the defaults constructor after its first lookup. It is volatile so that a reference
   * stored by one thread is seen by others; a race between threads at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServicePlanningAssignmentsResponseItem>? = null

  public override fun fromJson(reader: JsonReader): ServicePlanningAssignmentsResponseItem? {
    var result0: Long? = null
    var result1: String? = null
    var result2: String? = null
    var result3: Long? = null
    var result4: ServicePlanningAssignmentsResponseItem.Event? = null
    var result5: ServicePlanningAssignmentsResponseItem.Team? = null
    var result6: ServicePlanningAssignmentsResponseItem.Role? = null
    var result7: Int? = null
    var result8: ServicePlanningAssignmentsResponseItem.User? = null
    // All bits start set, and reading field i clears bit i, so any set bit among the low nine
    // marks a field absent from the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null value still clears its bit, so the field becomes null
          // instead of taking its declared default; a repeated key overwrites the earlier value.
          result0 = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = nullableEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          result5 = nullableTeamAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          result6 = nullableRoleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          result7 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          result8 = nullableUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all nine low bits are cleared, meaning every field appeared. For
    // example, input with just id and user leaves mask0 at 0xfffffefe, which takes the reflective
    // branch.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServicePlanningAssignmentsResponseItem(
          id = result0,
          assigneeID = result1,
          assigneeName = result2,
          churchID = result3,
          event = result4,
          team = result5,
          role = result6,
          status = result7,
          user = result8
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ServicePlanningAssignmentsResponseItem> =
          this.constructorRef ?:
              ServicePlanningAssignmentsResponseItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, Long::class.javaObjectType,
              ServicePlanningAssignmentsResponseItem.Event::class.java,
              ServicePlanningAssignmentsResponseItem.Team::class.java,
              ServicePlanningAssignmentsResponseItem.Role::class.java, Int::class.javaObjectType,
              ServicePlanningAssignmentsResponseItem.User::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // getDeclaredConstructor throws if no constructor with this exact parameter list exists;
          // the trailing Int and marker parameters follow Kotlin's defaults-constructor shape.
          this.constructorRef = it
        }
      // mask0 tells the defaults constructor which parameters to replace with defaults. In the
      // id-and-user example bits 1 through 7 are set, so only id and user keep their parsed
      // values.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          result6,
          result7,
          result8,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is written under its JSON name in options order; whether null properties are
   * actually emitted depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ServicePlanningAssignmentsResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("assigneeID")
    nullableStringAdapter.toJson(writer, value_.assigneeID)
    writer.name("assigneeName")
    nullableStringAdapter.toJson(writer, value_.assigneeName)
    writer.name("churchID")
    nullableLongAdapter.toJson(writer, value_.churchID)
    writer.name("event")
    nullableEventAdapter.toJson(writer, value_.event)
    writer.name("team")
    nullableTeamAdapter.toJson(writer, value_.team)
    writer.name("role")
    nullableRoleAdapter.toJson(writer, value_.role)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
