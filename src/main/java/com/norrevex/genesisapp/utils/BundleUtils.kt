/*
 * Bundle getters that use the typed overloads on API 33 and up, and the older untyped calls with a
 * cast below it; the reified T supplies the class.
 */
package com.norrevex.genesisapp.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
        getParcelable(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
        getParcelableArrayList(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, T::class.java)
    else
        getSerializable(key) as? T
