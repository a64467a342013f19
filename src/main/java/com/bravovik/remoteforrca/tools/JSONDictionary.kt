/*
 * Wraps a read-only map from string keys to string values.
 */
package com.bravovik.remoteforrca.tools

class JSONDictionary(val dict: Map<String, String>)
