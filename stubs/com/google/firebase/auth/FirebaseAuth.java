// Stand-in for Firebase Auth: anonymous sign-in that completes successfully.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** Auth-state listeners (none are added in the app). */
    public final List<Object> d = new CopyOnWriteArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> signInAnonymously() {
        // Completes with a null result and no user, while the library's task gives an AuthResult
        // holding the new anonymous user.
        return Tasks.forResult(null);
    }
}
