/*
 * Immutable pair of a FunctionClassKind and an arity. Two instances are equal only when both
 * fields match, so it can serve as a map or set key. The kind is compared by reference, which is
 * enough because each enum constant has only one instance.
 */
package app.reflect2;

public final class KindWithArity
{
    public final FunctionClassKind kind;
    public final int arity;
    public KindWithArity(final FunctionClassKind kind, final int arity) {
        this.kind = kind;
        this.arity = arity;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KindWithArity)) {
            return false;
        }
        final KindWithArity kindWithArity = (KindWithArity)o;
        return this.kind == kindWithArity.kind && this.arity == kindWithArity.arity;
    }
    
    @Override
    public int hashCode() {
        // Combines the kind's hash with the arity. For example, arity 3 gives kind.hashCode() * 31
        // + 3. The kind must be non-null here.
        return this.kind.hashCode() * 31 + this.arity;
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("KindWithArity(kind=");
        builder.append(this.kind);
        builder.append(", arity=");
        builder.append(this.arity);
        builder.append(')');
        return builder.toString();
    }
}
