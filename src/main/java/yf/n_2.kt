package yf

/** kotlin-reflect's deserialized member scope under its R8 name; g = its members. */
interface n_2 { fun g(): Any? }
