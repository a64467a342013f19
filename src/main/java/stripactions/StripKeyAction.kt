package stripactions

/** The touch pad's name for the cast lambda: kind 5 opens the strip bank, kind 4 fills its grid. */
internal typealias StripKeyAction = app.cast2.CastLambda
