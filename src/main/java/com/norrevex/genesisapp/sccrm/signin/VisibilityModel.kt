/*
 * Mutable holder pairing a visibility key and value with a data string.
 */
package com.norrevex.genesisapp.sccrm.signin

data class VisibilityModel(
        var visibilityKey: String,
        var visibilityValue: Int,
        var data: String)
