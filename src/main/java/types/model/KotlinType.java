/*
 * Here unwrap returns the object itself, so unwrapping changes nothing at this level.
 */
package types.model;

/** kotlin-reflect's UnwrappedType under a renamed name. */
public abstract class KotlinType extends Element2 {
    @Override
    public KotlinType unwrap() {
        return this;
    }
}
