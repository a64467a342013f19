/*
 * A value key pairing a type parameter with a TypeSubstitution; both must be non-null. Equality
 * and hashing cover exactly those two fields.
 */
package types.model;

import app.util.collect.Checks;
import descriptors.TypeParameterDescriptor;

public final class EraseUpperBoundData {

    public final TypeParameterDescriptor typeParameter;
    public final TypeSubstitution typeAttr;

    public EraseUpperBoundData(TypeParameterDescriptor typeParameter, TypeSubstitution typeAttr) {
        Checks.checkNotNullParameter(typeParameter, "typeParameter");
        Checks.checkNotNullParameter(typeAttr, "typeAttr");
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EraseUpperBoundData)) {
            return false;
        } else {
            EraseUpperBoundData that = (EraseUpperBoundData) other;
            // The class is final, so an instanceof test is enough before comparing the two fields.
            return Checks.areEqual(that.typeParameter, this.typeParameter) && Checks.areEqual(that.typeAttr, this.typeAttr);
        }
    }

    @Override
    public int hashCode() {
        int hash = this.typeParameter.hashCode();
        // hash + 31 * hash is 32 times the first hash, plus the second. For hashes 2 and 5 that
        // gives 2 + 62 + 5 = 69.
        return hash + 31 * hash + this.typeAttr.hashCode();
    }

    @Override
    public String toString() {
        return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ")";
    }
}
