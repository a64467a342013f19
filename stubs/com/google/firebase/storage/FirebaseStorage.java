// Stand-in for FirebaseStorage: the root reference of the local storage folder (see StorageReference).
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        // No FirebaseApp is needed here, while the library's getInstance throws
        // IllegalStateException when the default app is not initialised.
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
