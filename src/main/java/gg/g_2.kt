package gg

/** kotlin-reflect's KotlinTypePreparator under its R8 name; a = prepareType. */
interface g_2 { fun a(type: ig.f_2): Any? }
