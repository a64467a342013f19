/*
 * An abstract type that exposes a wrapped SimpleType and builds new instances around a replaced or
 * refined delegate. TypeDelegate implements it.
 */
package types.model;

import app.types.TypeRefiner;

/** kotlin-reflect's DelegatingSimpleType under a renamed name. */
public abstract class DelegatedType extends SimpleType {
    public abstract SimpleType getDelegate();

    public abstract DelegatedType replaceDelegate(SimpleType delegate);

    public abstract DelegatedType refineAbbreviated(TypeRefiner refiner);
}
