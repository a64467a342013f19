/*
 * Adds one abstract method that yields this type with the requested nullability.
 */
package types.model;

/** An unwrapped type that can change its nullability (makeNullableAsSpecified). */
public abstract class DerivedType extends KotlinType {
    public abstract DerivedType withNullability(boolean isNullable);
}
