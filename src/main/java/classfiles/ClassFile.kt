package classfiles

/** kotlin-reflect's binary class of a Java package part, under a renamed name. */
class ClassFile(@JvmField val className: String)
