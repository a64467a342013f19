package jd

/** An unidentified library interface under its R8 name (merged into AppHelpers; no members used). */
interface s5_2
