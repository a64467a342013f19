package types.model;

/** kotlin-reflect's type attribute for erasure under a renamed name (no members used). */
public abstract class TypeSubstitution {
}
