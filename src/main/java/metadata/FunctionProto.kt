package metadata

/** kotlin-reflect's ProtoBuf.Function under a renamed name (no members used). */
interface FunctionProto
