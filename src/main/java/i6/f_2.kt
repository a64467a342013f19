package i6

/** An unidentified library value under its R8 name: holds one int. */
class f_2(@JvmField val a: Int)
