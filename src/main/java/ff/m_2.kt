package ff

/** kotlin-reflect's JavaMember under its R8 name. */
interface m_2
