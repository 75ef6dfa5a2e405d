/*
 * Wraps one mutable integer uid in a class of its own.
 */
package mb.android.kits.sccrm.directory.net.request

class UID(var uid:Int)
