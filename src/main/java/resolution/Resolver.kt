package resolution

/** kotlin-reflect's Java class finder under a renamed name (no members used). */
interface Resolver
