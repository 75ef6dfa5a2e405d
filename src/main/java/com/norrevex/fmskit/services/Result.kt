package com.norrevex.fmskit.services

/**
 * The outcome of a typed service call: whether it succeeded and, when it did, its data.
 */
class Result<T>(val success: Boolean, val data: T?)
