package app.settings;

/** Firebase's ComponentFactory under the name the version factory implements. */
public interface ComponentFactoryInterface extends com.google.firebase.components.ComponentFactory {
}
