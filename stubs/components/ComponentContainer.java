// Stands in for a Firestore component holder (not served), as the bundled code names it: its query options.
package components;

public abstract class ComponentContainer {
    public Object options;
}
