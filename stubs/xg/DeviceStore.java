// Stand-in for Firebase Storage's Kotlin extension Firebase.storage (under the R8 name xg.DeviceStore).
package xg;

import com.google.firebase.storage.FirebaseStorage;

public final class DeviceStore {
    private DeviceStore() {
    }

    public static FirebaseStorage storage() {
        return FirebaseStorage.getInstance();
    }
}
