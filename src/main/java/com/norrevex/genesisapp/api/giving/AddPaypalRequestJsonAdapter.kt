/*
 * Converts AddPaypalRequest to and from a JSON object with seven fields, using one string adapter
 * for six of them and a boxed boolean adapter for isDefault. Reading records which fields appeared
 * in a bit mask. When all seven appeared, the public constructor is called directly; otherwise
 * Kotlin's synthetic defaults constructor is found by reflection, cached and given the mask.
 * Writing emits every field in a fixed order.
 */
package com.norrevex.genesisapp.api.giving

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddPaypalRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AddPaypalRequest>() {
    /**
     * Filled lazily on the first read that lacks a field. It is Volatile so other threads see the
     * cached constructor, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddPaypalRequest>? = null

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nameOnAccount", "address", "zip",
            "billingToken", "deviceDataId", "payerID", "isDefault")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "nameOnAccount")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read and written.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isDefault")

    override fun toString(): String = "GeneratedJsonAdapter(AddPaypalRequest)"

    override fun fromJson(reader: JsonReader): AddPaypalRequest {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var nameOnAccount: String? = null
        var address: String? = null
        var zip: String? = null
        var billingToken: String? = null
        var deviceDataId: String? = null
        var payerID: String? = null
        var isDefault: Boolean? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    nameOnAccount = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // constructor default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    zip = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    billingToken = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    deviceDataId = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    payerID = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every field was present. For
        // example, if only nameOnAccount and isDefault appear, mask is -1 & ~1 & ~0x40 = -66; bits
        // 1 to 5 stay set, so those five parameters take their defaults through the reflective
        // path.
        if (mask == -128) {
            return AddPaypalRequest(
                    nameOnAccount = nameOnAccount,
                    address = address,
                    zip = zip,
                    billingToken = billingToken,
                    deviceDataId = deviceDataId,
                    payerID = payerID,
                    isDefault = isDefault
            )
        }
        // Absent properties fall back to the constructor's default values
        val constructor = constructorRef ?: AddPaypalRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter, which only serves to
        // give the synthetic constructor a distinct signature.
        return constructor.newInstance(nameOnAccount, address, zip, billingToken, deviceDataId, payerID,
                isDefault, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AddPaypalRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written even when their values are null; whether a null actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nameOnAccount")
        stringAdapter.toJson(writer, value_.nameOnAccount)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("billingToken")
        stringAdapter.toJson(writer, value_.billingToken)
        writer.name("deviceDataId")
        stringAdapter.toJson(writer, value_.deviceDataId)
        writer.name("payerID")
        stringAdapter.toJson(writer, value_.payerID)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
