package ig

// kotlin-reflect's type-model markers under their R8 names.

/** KotlinTypeMarker. */
interface f_2

/** SimpleTypeMarker. */
interface g_2 : f_2
