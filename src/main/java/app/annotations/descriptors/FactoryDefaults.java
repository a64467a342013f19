/*
 * Exposes one shared ValueFactory, built with 13, as an implicitly static final constant.
 */
package app.annotations.descriptors;

import factories.ValueFactory;

public interface FactoryDefaults {
    ValueFactory factory = new ValueFactory(13);
}
