/*
 * Converts a source value of type T into type R.
 */
package com.norrevex.genesisapp.net

interface DataMapper< T,  R> {
    fun map (source: T):R
}
