package naming;

/** kotlin-reflect's FqName under a renamed name (no members used). */
public final class BuiltInsPackage {
}
