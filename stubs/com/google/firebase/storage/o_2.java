// Stand-in for Firebase Storage's FileDownloadTask (R8 name o_2): copies the stored file to the target in 64 KB
// steps on the main looper, reporting progress; p is the total byte count. A failed or canceled download
// leaves no target file.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class o_2 extends StorageTask<b_2> {
    public long p = -1;
    private long done;
    private final File source;
    private final File target;
    private FileInputStream in;
    private FileOutputStream out;
    private final Handler handler = new Handler(Looper.getMainLooper());

    o_2(File source, File target) {
        this.source = source;
        this.target = target;
        state = 2;
        // Steps run on the main looper here, while the library runs download work on its own
        // background executor.
        handler.post(this::step);
    }

    private void step() {
        try {
            e();
        } finally {
            b();
        }
    }

    @Override
    b_2 snapshot() {
        return new b_2(this, done);
    }

    @Override
    public void e() {
        try {
            if (state == 2) {
                if (source == null) throw new IllegalStateException("firebase.storage.dir is not set");
                if (!source.isFile()) throw new FileNotFoundException("Object does not exist at location.");
                p = source.length();
                in = new FileInputStream(source);
                out = new FileOutputStream(target);
                state = 4;
            }
            if (state != 4) return;
            byte[] buffer = new byte[65536];
            int n = in.read(buffer);
            if (n < 0) {
                close();
                end(128, null);
            } else {
                out.write(buffer, 0, n);
                done += n;
                progress.fire();
            }
        } catch (IOException | RuntimeException e) {
            end(64, e);
        }
    }

    @Override
    public void b() {
        if (state == 4) {
            handler.post(this::step);
        } else if (state != 128) {
            close();
            target.delete();
        }
    }

    private void close() {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }
}
