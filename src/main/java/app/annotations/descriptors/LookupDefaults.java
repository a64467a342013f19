/*
 * Exposes one shared ValueLookup, built with 12, as an implicitly static final constant.
 */
package app.annotations.descriptors;

import app.builtins.ValueLookup;

public interface LookupDefaults {
    ValueLookup lookup = new ValueLookup(12);
}
