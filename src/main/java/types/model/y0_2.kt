package types.model

/** kotlin-reflect's TypeConstructorMarker under its R8 name. */
interface y0_2
