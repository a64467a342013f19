/*
 * Mutable data holder pairing a name with a string-to-string map of btns.
 */
package com.bravovik.remoteforrca.ads.inapp

import java.util.HashMap

data class ClockWorkEntry(var name: String, var btns: HashMap<String, String>)
