/*
 * Adds abstract nullability marking, attribute replacement and refinement, each returning a
 * SimpleType. TypeDelegate supplies all three by going through its delegate.
 */
package types.model;

import app.types.TypeRefiner;

/** kotlin-reflect's SimpleType under its bundled name. */
public abstract class SimpleType extends DerivedType {
    public abstract SimpleType markNullable(boolean isNullable);

    public abstract SimpleType replaceAttributes(TypeAttributes newAttributes);

    public abstract SimpleType refine(TypeRefiner refiner);
}
