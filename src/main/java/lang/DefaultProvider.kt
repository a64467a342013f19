package lang

/** kotlin-reflect's default Java type qualifiers provider under a renamed name (no members used). */
class DefaultProvider
