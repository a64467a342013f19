// Stand-in for Firebase Storage's StorageReference: a path inside the local folder named by the system property
// firebase.storage.dir.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    public StorageReference child(String pathString) {
        // Only leading and trailing slashes are trimmed and an empty name is accepted; the library
        // rejects an empty name with IllegalArgumentException.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public o_2 getFile(Uri destination) {
        return new o_2(local(), new File(destination.getPath()));
    }

    /** The files directly under this reference, by name; none when the folder does not exist. */
    public Task<f_2> listAll() {
        File dir = local();
        if (dir == null) return Tasks.forException(new IllegalStateException("firebase.storage.dir is not set"));
        File[] files = dir.listFiles();
        List<StorageReference> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            // Subfolders are left out, while the library's listAll reports them as prefixes.
            for (File f : files) if (f.isFile()) items.add(child(f.getName()));
        }
        return Tasks.forResult(new f_2(items));
    }

    private File local() {
        String root = System.getProperty("firebase.storage.dir");
        return root == null ? null : new File(root, path);
    }
}
