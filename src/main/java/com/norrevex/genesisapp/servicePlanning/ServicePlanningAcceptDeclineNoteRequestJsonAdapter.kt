/*
 * Moshi adapter that reads and writes ServicePlanningAcceptDeclineNoteRequest as a JSON object
 * keyed by respNote. Reading matches each name against options, hands the respNote value to a
 * nullable String adapter and skips any other name and its value. Writing passes the note, null or
 * not, to the same String adapter under respNote.
 */
package com.norrevex.genesisapp.servicePlanning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServicePlanningAcceptDeclineNoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServicePlanningAcceptDeclineNoteRequest>() {
    /**
     * Index 0 from selectName means respNote; any name not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("respNote")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "noteText")

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("ServicePlanningAcceptDeclineNoteRequest")
            append(')') }

    override fun fromJson(reader: JsonReader): ServicePlanningAcceptDeclineNoteRequest {
        // Stays null when respNote is absent, so a missing key and an explicit null produce the
        // same request.
        var noteText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> noteText = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServicePlanningAcceptDeclineNoteRequest(
            noteText = noteText
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServicePlanningAcceptDeclineNoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("respNote")
        this.nullableStringAdapter.toJson(writer, value_.noteText)
        writer.endObject()
    }
}
