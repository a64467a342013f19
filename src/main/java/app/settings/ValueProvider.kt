/*
 * Maps a ValueRequest to a non-null result that callers must cast themselves.
 */
package app.settings

import requests.ValueRequest

/** Hands out a value for a request. */
interface ValueProvider {
    fun resolve(request: ValueRequest): Any
}
