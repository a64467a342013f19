package gg

/** kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality under its R8 name. */
interface c_2 { fun f(a: types.model.y0_2, b: types.model.y0_2): Boolean }
