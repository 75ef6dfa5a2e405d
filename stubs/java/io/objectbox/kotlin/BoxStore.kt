// A stand-in for objectbox-kotlin's BoxStore.boxFor() extension, over the in-memory store stand-in.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore

inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
