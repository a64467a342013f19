package types.model;

/** kotlin-reflect's TypeAttributes under its bundled name (no members used). */
public abstract class TypeAttributes {
}
