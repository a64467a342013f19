/*
 * Immutable value pairing a required name with an optional id, where equality, hashing and
 * toString all use both fields.
 */
package app.list;

import app.transfer.StringHelper;

import checks.Checks;

import java.io.Serializable;

/**
 * i take this as a generic list item
 */
public final class GenericListItem implements Serializable {

    public final String name;
    public final String id;

    public GenericListItem(String name, String id) {
        // Only name is checked, so id may be null, and two items with null ids and equal names are
        // equal.
        Checks.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("GenericListItem(name=")
                .append(name)
                .append(", id="), id, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GenericListItem)) {
            return false;
        }
        GenericListItem genericListItem = (GenericListItem) other;
        String name = genericListItem.name;
        return Checks.areEqual(this.name, name) &&
                Checks.areEqual(id, genericListItem.id);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        String id = this.id;
        // A null id adds 0, so name "a" (hash 97) with a null id hashes to 97 * 31 = 3007.
        return result * 31 +
                (id == null ? 0 : id.hashCode());
    }
}
