package kd

/** An unidentified library buffer under its R8 name: a sink and a size (AppHelpers.createBuffer). */
class t_2(@JvmField val sink: xg.e_2, @JvmField val size: Int)
