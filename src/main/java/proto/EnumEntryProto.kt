package proto

/** kotlin-reflect's ProtoBuf.EnumEntry under a renamed name (no members used). */
interface EnumEntryProto
