package eg

/** kotlin-reflect's StorageManager under its R8 package (no members used). */
interface StorageManager
