/*
 * A plain View with no added behavior, constructible from code or XML layouts.
 */
package com.norrevex.genesisapp.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle)
