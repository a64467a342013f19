/*
 * Carries only an int kind, fixed at construction, that tells instances apart.
 */
package dialogs;

/**
 * R8-merged library object told apart by kind (9: CommonUtils' default lock).
 */
public final class DialogFactory {
    public final int kind;

    public DialogFactory(int kind) {
        this.kind = kind;
    }
}
