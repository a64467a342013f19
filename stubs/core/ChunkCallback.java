// Stand-in for FirebaseApp under the second name the app uses for it (see core.CoreApp).
package core;

public final class ChunkCallback {
    private ChunkCallback() {
    }

    public static CoreApp getInstance() {
        return CoreApp.getInstance();
    }
}
