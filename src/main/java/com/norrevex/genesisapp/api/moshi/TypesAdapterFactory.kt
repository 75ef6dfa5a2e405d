/*
 * When consulted, answers with a new adapter only for unannotated BigDecimal, LocalDate and
 * ZonedDateTime, matched on the raw class, and leaves every other type to the next factory.
 */
package com.norrevex.genesisapp.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Serves the adapters of the types Moshi has none for: BigDecimal, LocalDate and
 * ZonedDateTime (GivingLoginResponse.expires).
 */
class TypesAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A qualified use such as XNullable is declined here, so the qualifier's own factory gets
        // it.
        if (annotations.isNotEmpty()) {
            return null
        }
        return when (Types.getRawType(type)) {
            BigDecimal::class.java -> BigDecimalJsonAdapter()
            LocalDate::class.java -> LocalDateAdapter()
            ZonedDateTime::class.java -> ZonedDateTimeAdapter()
            else -> null
        }
    }
}
