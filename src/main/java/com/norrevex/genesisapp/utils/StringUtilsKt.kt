@file:JvmName("StringUtilsKt")

package com.norrevex.genesisapp.utils

import android.telephony.PhoneNumberUtils
import android.text.Spanned

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

import com.norrevex.genesisapp.GenesisAppApplication

import java.util.Locale

/**
 * Format the string as a phone number for the default locale's country
 *
 * @return The formatted number, or an empty string if it can't be formatted
 */
fun String.asPhoneNumber() = PhoneNumberUtils.formatNumber(this, Locale.getDefault().country) ?: ""

/**
 * Each separator is added only after a non-blank part, e.g. ("1 Main", "Austin", "TX", "78701")
 * gives "1 Main\nAustin, TX 78701". The zip is not trimmed.
 */
fun formatAddress(address: String, city: String = "", state: String = "", zip: String = "") =
    with(StringBuilder()) {
        append(address.trim())
        if (address.isNotBlank()) append("\n")
        append(city.trim())
        if (city.isNotBlank()) append(", ")
        append(state.trim())
        if (state.isNotBlank()) append(" ")
        append(zip)
        toString()
    }

/**
 * Compute the string's acronyms
 *
 * @param acronymLength A valid length for acronym
 * @return Acronym version of the string
 */
fun String.acronymize(acronymLength: Int): String {
    // Drops every character that is not at the start of a word and every non-letter, then
    // upper-cases and cuts to acronymLength, e.g. "first baptist church" with 2 gives "FB".
    return this.replace(Regex("\\B.|\\P{L}"), "").uppercase(Locale.getDefault()).let {
        if (it.length > acronymLength)
            it.substring(0, acronymLength)
        else
            it
    }
}

/**
 * Convert the string to an html span
 *
 * @return The html span
 */
fun String.toHtmlSpan() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/**
 * These helpers read resources through the application context, so they ignore any activity-level
 * configuration.
 */
fun getString(@StringRes id: Int): String =
    GenesisAppApplication.getInstance().getString(id)

fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
    GenesisAppApplication.getInstance().getString(id, *formatArgs)

fun getColor(@ColorRes id: Int): Int =
    GenesisAppApplication.getInstance().getColor(id)

fun htmlSpan(@StringRes id: Int, vararg formatArgs: Any): Spanned {
    return getString(id, *formatArgs).toHtmlSpan()
}
