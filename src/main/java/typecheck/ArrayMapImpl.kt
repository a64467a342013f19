package typecheck

/** kotlin-reflect's ArrayMapImpl: values by index, with gaps. */
class ArrayMapImpl(@JvmField var values: Array<Any?> = arrayOfNulls(20))
