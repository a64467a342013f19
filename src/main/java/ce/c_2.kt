package ce

typealias c_2 = Function2<*, *, *>
