/*
 * Converts AddCardRequest to and from JSON with Moshi. Reading collects values in locals plus a
 * bitmask of the names seen. If all eight names appeared, it calls the constructor directly.
 * Otherwise it calls Kotlin's default-arguments constructor, which is looked up by reflection once
 * and cached. Writing emits every property in a fixed order.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCardRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddCardRequest>() {
  /**
   * This name order sets the indices selectName returns, so each branch of the when in fromJson
   * must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nameOnCard",
      "cardNumber", "expMonth", "expYear", "address", "zip", "isDefault", "fromGooglePay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameOnCard")

  /**
   * Uses the boxed Boolean type so a JSON null reads as null. The isDefault and fromGooglePay
   * fields share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  /**
   * Volatile so a constructor cached by one thread is seen by others. A race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddCardRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddCardRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddCardRequest {
    reader.beginObject()
    var nameOnCard: String? = null
    var cardNumber: String? = null
    var expMonth: String? = null
    var expYear: String? = null
    var address: String? = null
    var zip: String? = null
    var isDefault: Boolean? = null
    var fromGooglePay: Boolean? = null
    // Starts as -1, with all bits set. Each known name clears its own bit, from bit 0 for
    // nameOnCard to bit 7 for fromGooglePay. An explicit JSON null still clears the bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameOnCard = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          expMonth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          expYear = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          zip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          fromGooglePay = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names missing from options give -1. Skipping both the name and the value keeps the
          // reader aligned on the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight names present leaves 0xFFFFFF00, which takes the direct branch. Only cardNumber
    // present leaves 0xFFFFFFFD, which takes the reflective branch.
    return if (mask0 == 0xFFFFFF00.toInt()) {
      // All parameters default value
      AddCardRequest(
          nameOnCard = nameOnCard,
          cardNumber = cardNumber,
          expMonth = expMonth,
          expYear = expYear,
          address = address,
          zip = zip,
          isDefault = isDefault,
          fromGooglePay = fromGooglePay
      )
    } else {
      // Reflective constructor invocation, when at least one parameter has the default value
      val localConstructorRef = constructorRef
      // The parameters are the eight property types, the Int mask and the marker class, matching
      // Kotlin's synthetic default-arguments constructor.
      val constructor = localConstructorRef ?:
          AddCardRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Parameters whose bits are still set in mask0 receive their declared defaults. The final
      // null fills the marker slot.
      constructor.newInstance(
          nameOnCard,
          cardNumber,
          expMonth,
          expYear,
          address,
          zip,
          isDefault,
          fromGooglePay,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eight names in constructor order, and null values pass through the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: AddCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameOnCard")
    nullableStringAdapter.toJson(writer, value_.nameOnCard)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("expMonth")
    nullableStringAdapter.toJson(writer, value_.expMonth)
    writer.name("expYear")
    nullableStringAdapter.toJson(writer, value_.expYear)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("fromGooglePay")
    nullableBooleanAdapter.toJson(writer, value_.fromGooglePay)
    writer.endObject()
  }
}
