package app.dispatch3;

/** Holder merged by the shrinker (Crashlytics report builders, Firestore's remote document cache); unused here. */
public class HolderWrapper {
    public final int kind;
    public Object serializer;

    public HolderWrapper(int kind) { this.kind = kind; }

    public Object buildArchMapping() { return null; }
}
