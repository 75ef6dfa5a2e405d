/*
 * Converts a permissions JSON object to and from Metadata.Permissions.Perms for values marked with
 * CoercePermissionsType. fromJson reads the whole object into a map and decodes fixed keys and
 * per-type keys through CoerceLongArrayAdapter. toJson rebuilds the same key names from the shared
 * prefix constants, so both directions must keep the key spellings in step. Each permission is a
 * CoercedLongArray, written either as the string "ALL" or as a list of longs.
 */
package mb.android.kits.sccrm.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import mb.android.kits.sccrm.checkin.net.response.Metadata

class CoercePermissionsAdapter {

    @Suppress("UNCHECKED_CAST")
    @FromJson
    @CoercePermissionsType
    fun fromJson(reader: JsonReader): Metadata.Permissions.Perms {
        val value = reader.readJsonValue()
        // The cast is unchecked, so a JSON value that is not an object throws ClassCastException
        // here.
        val map = value as Map<String, Any?>
        // Looks up the receiver as a key, and an absent or JSON-null entry yields null without
        // calling the adapter.
        fun String.getList() = with(map[this]) {
            this
                ?.run { coercedLongArrayAdapter.fromJsonValue(this) }
        }

        // Only these two fall back to an empty array when absent, while the all-types entries stay
        // null.
        val viewMembers = "view members".getList()
        val addEditMembers = "add/edit members".getList()
        val editInteractionsAllTypes = "edit interactions - all types".getList()
        val viewInteractionsAllTypes = "view interactions - all types".getList()
        val assignInteractionsAllTypes = "assign interactions - all types".getList()
        val logInteractionsAllTypes = "log interactions - all types".getList()
        // The all-types key shares each prefix, so it is dropped by its suffix and only numbered
        // keys remain; for example "edit interactions - 3" becomes entry 3.
        val editInteractionsPerType = map.entries
            .filter {
                it.key.startsWith(editInteractionsPrefix) && !it.key.endsWith(allTypesSuffix)
            }
            .associate {
                getInteractionTypeArray(it.key, editInteractionsPrefix, it.value)
            }
        val viewInteractionsPerType = map.entries
            .filter {
                it.key.startsWith(viewInteractionsPrefix) && !it.key.endsWith(allTypesSuffix)
            }
            .associate {
                getInteractionTypeArray(it.key, viewInteractionsPrefix, it.value)
            }
        val assignInteractionsPerType = map.entries
            .filter {
                it.key.startsWith(assignInteractionsPrefix) && !it.key.endsWith(allTypesSuffix)
            }
            .associate {
                getInteractionTypeArray(it.key, assignInteractionsPrefix, it.value)
            }
        val logInteractionsPerType = map.entries
            .filter {
                it.key.startsWith(logInteractionsPrefix) && !it.key.endsWith(allTypesSuffix)
            }
            .associate {
                getInteractionTypeArray(it.key, logInteractionsPrefix, it.value)
            }

        return Metadata.Permissions.Perms(
            viewMembers ?: CoercedLongArray(),
            addEditMembers ?: CoercedLongArray(),
            viewInteractionsAllTypes,
            viewInteractionsPerType,
            editInteractionsAllTypes,
            editInteractionsPerType,
            assignInteractionsAllTypes,
            assignInteractionsPerType,
            logInteractionsAllTypes,
            logInteractionsPerType
        )
    }

    /**
     * Parses the text after the prefix as an Int, so a key like "view interactions - x" throws
     * NumberFormatException; a null result from the adapter becomes an empty array.
     */
    fun getInteractionTypeArray(
        key: String,
        keyPrefix: String,
        value: Any?
    ): Pair<Int, CoercedLongArray> = key.removePrefix(prefix = keyPrefix)
        .toInt().let { type ->
            val list = coercedLongArrayAdapter.fromJsonValue(value)
                ?: CoercedLongArray()
            type to list
        }

    @ToJson
    fun toJson(writer: JsonWriter, @CoercePermissionsType value: Metadata.Permissions.Perms?) {
        fun String.writeJson(array: CoercedLongArray?) =
            writeCoercedLongArrayJson(writer, this, array)

        writer.apply {
            beginObject()
            "view members".writeJson(value?.viewMembers)
            "add/edit members".writeJson(value?.addEditMembers)
            "edit interactions - all types".writeJson(value?.editInteractionsAllTypes)
            "view interactions - all types".writeJson(value?.viewInteractionsAllTypes)
            "assign interactions - all types".writeJson(value?.assignInteractionsAllTypes)
            "log interactions - all types".writeJson(value?.logInteractionsAllTypes)

            // Each type number is joined back to its prefix, so type 3 under edit becomes "edit
            // interactions - 3", the form fromJson parses.
            value?.editInteractionsPerType
                ?.forEach { (type, list) -> "$editInteractionsPrefix$type".writeJson(list) }
            value?.viewInteractionsPerType
                ?.forEach { (type, list) -> "$viewInteractionsPrefix$type".writeJson(list) }
            value?.assignInteractionsPerType
                ?.forEach { (type, list) -> "$assignInteractionsPrefix$type".writeJson(list) }
            value?.logInteractionsPerType
                ?.forEach { (type, list) -> "$logInteractionsPrefix$type".writeJson(list) }

            endObject()
        }
    }

    /**
     * Used only when reading, because writing goes through writeCoercedLongArrayJson.
     */
    val coercedLongArrayAdapter = CoerceLongArrayAdapter()

    fun writeCoercedLongArrayJson(
        writer: JsonWriter,
        name: String,
        array: CoercedLongArray?
    ) {
        // A null array omits the key entirely rather than writing a JSON null.
        if (array == null) {
            return
        }
        writer.name(name)
        // When all is set, the values list is not written, so any ids it holds are lost on output.
        if (array.all) {
            writer.value("ALL")
        } else {
            writer.beginArray()
            array.values.forEach { writer.value(it) }
            writer.endArray()
        }
    }
}
