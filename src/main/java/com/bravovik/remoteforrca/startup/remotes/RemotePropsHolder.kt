/*
 * Pairs a key byte array with a value byte array in one holder.
 */
package com.bravovik.remoteforrca.startup.remotes

data class RemotePropsHolder(val k: ByteArray, val v: ByteArray)
