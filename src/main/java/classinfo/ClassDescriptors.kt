package classinfo

/** kotlin-reflect's class-to-JVM-descriptor helper, under a renamed name. */
object ClassDescriptors {
    /** The JVM type descriptor of c: "I", "[J", "Ljava/lang/String;", "V" for void. */
    @JvmStatic
    fun descriptor(c: Class<*>): String =
        if (c == Void.TYPE) "V" else java.lang.reflect.Array.newInstance(c, 0).javaClass.name.substring(1).replace('.', '/')
}
