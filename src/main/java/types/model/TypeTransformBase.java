/*
 * One abstract step, from a type element to its TypeBoundsInfo.
 */
package types.model;

/** kotlin-reflect's TypeSubstitution base under a renamed name: the bounds a type projects to. */
public abstract class TypeTransformBase {
    public abstract TypeBoundsInfo resolveBounds(Element2 type);
}
