package sd

typealias a_2 = kotlin.Function<*>
