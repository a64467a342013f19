/*
 * Pairs a delegate SimpleType with an abbreviation SimpleType, and every transformation builds a
 * new AbbreviatedType. Nullability changes and refinement apply to both parts. Attribute and
 * delegate replacement touch only the delegate and keep the abbreviation as it is.
 */
package types.model;

import app.types.TypeRefiner;
import app.util.collect.Checks;

/**
 * A type paired with its abbreviation.
 */
public final class AbbreviatedType extends DelegatedType {


    @Override
    public final SimpleType getDelegate() {
        return this.delegate;
    }

    @Override
    public AbbreviatedType markNullable(boolean isNullable) {
        // Both halves get the same nullability, so the delegate and the abbreviation stay in
        // agreement.
        return new AbbreviatedType(this.delegate.markNullable(isNullable), this.abbreviation.markNullable(isNullable));
    }

    @Override
    public SimpleType replaceAttributes(TypeAttributes newAttributes) {
        Checks.checkNotNullParameter(newAttributes, "newAttributes");
        // The abbreviation keeps its old attributes; only the delegate receives newAttributes.
        return new AbbreviatedType(this.delegate.replaceAttributes(newAttributes), this.abbreviation);
    }

    @Override
    public DerivedType withNullability(boolean isNullable) {
        // Returns the same result as markNullable, typed as DerivedType.
        return this.markNullable(isNullable);
    }

    @Override
    public AbbreviatedType refineAbbreviated(TypeRefiner kotlinTypeRefiner) {
        Checks.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The casts need the refiner to return a SimpleType for each SimpleType input; anything
        // else throws ClassCastException.
        return new AbbreviatedType((SimpleType) kotlinTypeRefiner.refineType(this.delegate), (SimpleType) kotlinTypeRefiner.refineType(this.abbreviation));
    }

    @Override
    public SimpleType refine(TypeRefiner kotlinTypeRefiner) {
        // refine and refineElement both route through refineAbbreviated, so every refinement path
        // refines both halves.
        return this.refineAbbreviated(kotlinTypeRefiner);
    }

    @Override
    public Element2 refineElement(TypeRefiner kotlinTypeRefiner) {
        return this.refineAbbreviated(kotlinTypeRefiner);
    }

    @Override
    public DelegatedType replaceDelegate(SimpleType delegate) {
        // Keeps the abbreviation, which stays attached to whatever delegate is supplied.
        return new AbbreviatedType(delegate, this.abbreviation);
    }


    public final SimpleType delegate;

    public final SimpleType abbreviation;


    public AbbreviatedType(SimpleType delegate, SimpleType abbreviation) {
        Checks.checkNotNullParameter(delegate, "delegate");
        Checks.checkNotNullParameter(abbreviation, "abbreviation");
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }
}
