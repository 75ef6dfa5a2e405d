/*
 * Holds the app's one BoxStore, built from the application context. init must run before store is
 * read, or the lateinit property throws. When the native library needs relinking, a
 * RuntimeException carrying the relinker message is passed to Logging.
 */
package mb.android.kits.sccrm

import android.content.Context

import com.getkeepsafe.relinker.ReLinker
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.servicePlanning.db.MyObjectBox

import io.objectbox.BoxStore

object ObjectBox {
    lateinit var store: BoxStore
        private set // only allow internal modification

    fun init(context: Context) {
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .androidReLinker(ReLinker.log { s ->
                Logging.logException(RuntimeException("ObjectBox required relinking: { $s }."))
            })
            .build()
    }
}
