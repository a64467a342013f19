/*
 * The abstract root of the type hierarchy. Subclasses refine themselves with a TypeRefiner and
 * unwrap to a KotlinType.
 */
package types.model;

import app.types.TypeRefiner;

/** kotlin-reflect's KotlinType root under a renamed name. */
public abstract class Element2 {
    public abstract Element2 refineElement(TypeRefiner refiner);

    public abstract KotlinType unwrap();
}
