/*
 * An abstract TypeTransformBase whose resolveBounds unwraps its Element2 argument and passes the
 * result to the subclass's substitute.
 */
package types.model;

import factory.DialogFactory;

public abstract class TypeConstructorBridge extends TypeTransformBase {
    public static final DialogFactory DEFAULT_FACTORY = new DialogFactory(6, 0);


    public abstract TypeBoundsInfo substitute(KotlinType type);

    @Override
    public final TypeBoundsInfo resolveBounds(Element2 type) {
        return this.substitute(type.unwrap());
    }
}
