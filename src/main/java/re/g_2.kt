package re

/** An unidentified library cache under its R8 name (AppHelpers.sharedCache; unused). */
class g_2
