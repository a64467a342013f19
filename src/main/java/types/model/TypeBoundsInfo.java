/*
 * Describes a type with its variance, a triviality flag, and refinement into a new instance.
 */
package types.model;

import app.types.TypeRefiner;

public interface TypeBoundsInfo {


    public boolean isTrivial();

    public TypeBoundsInfo refine(TypeRefiner refiner);

    public Variance getVariance();

    public Element2 getType();

}
