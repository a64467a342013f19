package te

/** kotlin-reflect's PackageFragmentDescriptorImpl under its R8 name; e = fqName. */
interface i0_2 : qe.f0_2 { val e: of.c_2 }
