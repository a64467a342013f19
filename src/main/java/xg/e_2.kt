package xg

/** An unidentified library sink under its R8 name (AppHelpers.createBuffer). */
class e_2
