/*
 * Converts UpdateCardRequest objects to and from JSON objects with six keys: five strings and one
 * boolean. fromJson matches each key against one options table, keeps the value in a local and
 * clears that key's bit in mask. Then it calls the plain constructor if all six keys were present,
 * and otherwise the cached reflective constructor, which fills the missing fields with their
 * declared null defaults. toJson writes all six keys in a fixed order.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Collections

/**
 * Moshi `JsonAdapter<UpdateCardRequest>`. Fields missing from the JSON fall back to
 * the constructor defaults via the synthetic default-argument constructor.
 */
@Suppress("DEPRECATION")
class UpdateCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCardRequest>() {

    /**
     * The order of names sets the index 0–5 from selectName and the bit each key clears, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nameOnCard", "expMonth", "expYear", "address", "zip", "isDefault",
    )

    /**
     * Shared by all five string fields; the name passed is only the first field's.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "nameOnCard",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        Collections.emptySet(),
        "isDefault",
    )

    /**
     * Lazily filled cache of the reflective constructor; concurrent first calls may each look it
     * up before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCardRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdateCardRequest? {
        var nameOnCard: String? = null
        var expMonth: String? = null
        var expYear: String? = null
        var address: String? = null
        var zip: String? = null
        var isDefault: Boolean? = null
        // Starts with all bits set; key i clears bit i, so set bits among the low six mark absent
        // fields.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it counts as present.
                    nameOnCard = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    expMonth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    expYear = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffffc0 only when all six low bits were cleared, meaning every key was
        // present.
        if (mask == 0xffffffc0.toInt()) {
            return UpdateCardRequest(
                nameOnCard = nameOnCard,
                expMonth = expMonth,
                expYear = expYear,
                address = address,
                zip = zip,
                isDefault = isDefault,
            )
        } else {
            // Example: JSON holding only expMonth and expYear gives mask = -1 and ~0x2 and ~0x4 =
            // 0xfffffff9, so nameOnCard, address, zip and isDefault take their default null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateCardRequest> =
                constructorRef ?: UpdateCardRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // Arguments follow declaration order, then the mask, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                nameOnCard, expMonth, expYear, address, zip, isDefault,
                mask, null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdateCardRequest?) {
        // A null value throws; wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time, in this order; whether null fields appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nameOnCard")
        nullableStringAdapter.toJson(writer, value.nameOnCard)

        writer.name("expMonth")
        nullableStringAdapter.toJson(writer, value.expMonth)

        writer.name("expYear")
        nullableStringAdapter.toJson(writer, value.expYear)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)

        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)

        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UpdateCardRequest").append(')')
    }
}
