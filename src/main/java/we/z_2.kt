package we

/** kotlin-reflect's ReflectJavaMember under its R8 name: the member's modifiers. */
interface z_2 : ff.m_2 { val modifiers: Int }
