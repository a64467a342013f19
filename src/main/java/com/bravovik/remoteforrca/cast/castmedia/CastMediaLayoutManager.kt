package com.bravovik.remoteforrca.cast.castmedia

/** The cast preview's name for its media grid's layout manager. */
typealias CastMediaLayoutManager = CastMediaGridLayoutManager
