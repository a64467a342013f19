package ne

/** kotlin-reflect's KotlinBuiltIns under its R8 name; j = built-in class by fq name. */
interface k_2 { fun j(fqName: of.c_2): qe.g_2 }
