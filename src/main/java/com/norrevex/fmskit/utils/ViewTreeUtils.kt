package com.norrevex.fmskit.utils

import android.view.View
import android.view.ViewGroup
import com.norrevex.genesisapp.utils.children

/**
 * Every view below this one, depth first; a view that is not a group has none.
 */
fun View.getNestedChildren(): List<View> =
    if (this is ViewGroup) children().flatMap { listOf(it) + it.getNestedChildren() } else emptyList()

/**
 * The same as getNestedChildren().
 */
val View.nestedChildren: List<View>
    /**
     * The JVM name keeps the getter from clashing with getNestedChildren above; Java callers use
     * nestedChildrenOf(view).
     */
    @JvmName("nestedChildrenOf") get() = getNestedChildren()

/**
 * The first direct child of the given type, or null.
 */
fun <T : View> ViewGroup.firstChildWithType(type: Class<T>): T? =
    children().firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
