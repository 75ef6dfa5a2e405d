/*
 * Converts UpdateBankRequest objects to and from JSON objects with eight keys: six strings and two
 * booleans. fromJson reads the keys in any order through one options table and keeps each value in
 * a local. It clears one bit in mask for each key it sees. Then it calls the plain constructor if
 * every key was present, and otherwise the cached reflective constructor with the mask. toJson
 * writes all eight keys in a fixed order, and the two delegate adapters and the constructor cache
 * are the only state kept between calls.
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
 * Moshi `JsonAdapter<UpdateBankRequest>`. Fields missing from the JSON fall back to
 * the constructor defaults via the synthetic default-argument constructor.
 */
@Suppress("DEPRECATION")
class UpdateBankRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateBankRequest>() {

    /**
     * The order of names here sets the index 0–7 that selectName returns and the bit each key
     * clears in mask, so any reordering must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nameOnAccount", "bankName", "accountNumber", "routingNumber",
        "address", "zip", "isDefault", "isSavings",
    )

    /**
     * One nullable adapter serves all six string fields; the name passed here is only the first
     * field's.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "nameOnAccount",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        Collections.emptySet(),
        "isDefault",
    )

    @Volatile
    private var constructorRef: Constructor<UpdateBankRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdateBankRequest? {
        var nameOnAccount: String? = null
        var bankName: String? = null
        var accountNumber: String? = null
        var routingNumber: String? = null
        var address: String? = null
        var zip: String? = null
        var isDefault: Boolean? = null
        var isSavings: Boolean? = null
        // Starts with all 32 bits set; key i clears bit i, so a set bit among the low eight marks
        // a field absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; both name and value are skipped, so
                    // unknown keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed through
                    // instead of the constructor default.
                    nameOnAccount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    routingNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isSavings = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when all eight low bits were cleared, that is, every key was
        // present.
        if (mask == 0xffffff00.toInt()) {
            return UpdateBankRequest(
                nameOnAccount = nameOnAccount,
                bankName = bankName,
                accountNumber = accountNumber,
                routingNumber = routingNumber,
                address = address,
                zip = zip,
                isDefault = isDefault,
                isSavings = isSavings,
            )
        } else {
            // Example: JSON holding only bankName and zip leaves mask = -1 and ~0x2 and ~0x20 =
            // 0xffffffdd, and the six bits still set make the constructor use defaults for those
            // parameters.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateBankRequest> =
                constructorRef ?: UpdateBankRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // Arguments follow the constructor's parameter order, then the int mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                nameOnAccount, bankName, accountNumber, routingNumber,
                address, zip, isDefault, isSavings, mask, null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdateBankRequest?) {
        // Writing a null value throws; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written every time, in this order; a null field goes out as JSON
        // null, and whether it appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nameOnAccount")
        nullableStringAdapter.toJson(writer, value.nameOnAccount)

        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)

        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)

        writer.name("routingNumber")
        nullableStringAdapter.toJson(writer, value.routingNumber)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)

        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)

        writer.name("isSavings")
        nullableBooleanAdapter.toJson(writer, value.isSavings)

        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UpdateBankRequest").append(')')
    }
}
