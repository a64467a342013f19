/*
 * Holds a final delegate and answers most operations through it. Attribute replacement and
 * refinement each build a new wrapper with replaceDelegate around the delegate's result. The three
 * refine entry points all end in refineAbbreviated, and subclasses supply hasWrappedKind and
 * replaceDelegate.
 */
package types.model;

import app.types.TypeRefiner;

/** A simple type that wraps another and forwards to it (kotlin-reflect's DelegatingSimpleTypeImpl). */
public abstract class TypeDelegate extends DelegatedType {
    public final SimpleType delegate;

    protected TypeDelegate(SimpleType delegate) {
        this.delegate = delegate;
    }

    public abstract boolean hasWrappedKind();

    @Override
    public SimpleType getDelegate() {
        return delegate;
    }

    @Override
    public SimpleType markNullable(boolean isNullable) {
        // Asking for nullable drops this wrapper and returns the delegate's nullable form, while
        // asking for not-nullable returns this unchanged.
        return isNullable ? delegate.markNullable(true) : this;
    }

    @Override
    public SimpleType replaceAttributes(TypeAttributes newAttributes) {
        return replaceDelegate(delegate.replaceAttributes(newAttributes));
    }

    @Override
    public DerivedType withNullability(boolean isNullable) {
        return markNullable(isNullable);
    }

    @Override
    public DelegatedType refineAbbreviated(TypeRefiner refiner) {
        // The cast requires the refiner to return a SimpleType for a SimpleType input; any other
        // result throws ClassCastException.
        return replaceDelegate((SimpleType) refiner.refineType(delegate));
    }

    @Override
    public SimpleType refine(TypeRefiner refiner) {
        return refineAbbreviated(refiner);
    }

    @Override
    public Element2 refineElement(TypeRefiner refiner) {
        return refineAbbreviated(refiner);
    }
}
