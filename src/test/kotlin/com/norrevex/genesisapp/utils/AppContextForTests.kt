package com.norrevex.genesisapp.utils

import android.app.Application
import sun.misc.Unsafe

/**
 * The app's top-level appContext (ContextUtils.kt) is read once per class loader. Robolectric keeps its class loader for
 * every test of a run while it makes a new Application for each test; on a device there is one Application per process.
 * A test that runs app code reading appContext points it at its own Application first, as the first test of a run has it.
 */
fun pointAppContextAt(application: Application) {
    val field = Class.forName("com.norrevex.genesisapp.utils.ContextUtilsKt").getDeclaredField("appContext")
    val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
    // Unsafe writes the static field at its memory offset, so it does not depend on Field.set or
    // on whether the field is final.
    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), application)
}
