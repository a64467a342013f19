/*
 * A TypeDelegate that carries an int kind. Replacing the delegate keeps kind 0 as 0 and turns any
 * other kind into 1, which hasWrappedKind reports as true.
 */
package types.model;

import app.util.collect.Checks;

public final class WrappedType extends TypeDelegate {
    public final int kind;

    @Override
    public DelegatedType replaceDelegate(SimpleType delegate) {
        switch (kind) {
            case 0:
                return new WrappedType(delegate, 0);
            default:
                return new WrappedType(delegate, 1);
        }
    }

    @Override
    public boolean hasWrappedKind() {
        return kind != 0;
    }

    public WrappedType(SimpleType delegate, int kind) {
        super(delegate);
        this.kind = kind;
        Checks.checkNotNullParameter(delegate, "delegate");
    }
}
