package app.utils

/** An unidentified library interface under its R8 name (merged into AppHelpers; no members used). */
interface i0_2
