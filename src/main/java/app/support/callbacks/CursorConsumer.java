/*
 * Callback for cursor rows that writes into a shared holder: kind 0 passes the row's column-0 blob
 * through com.google.protobuf.l_2.j and stores the result in holder.f, and any other kind keeps
 * holder.a as the largest column-0 integer seen.
 */
package app.support.callbacks;

import android.database.Cursor;

import firestore.remote.Callback;

public final class CursorConsumer implements Callback {
    public final int kind;
    public final com.google.android.material.datepicker.d_2 holder;
    public CursorConsumer(com.google.android.material.datepicker.d_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
    @Override
    public final void accept(Object o) {
        com.google.android.material.datepicker.d_2 resultList = holder;
        switch (kind) {
            case 0:
                Cursor resultCursor = (Cursor)o;
                resultList.getClass();
                byte[] bytes = resultCursor.getBlob(0);
                com.google.protobuf.k_2 empty = com.google.protobuf.l_2.b;
                resultList.f = com.google.protobuf.l_2.j(bytes, 0, bytes.length);
                break;
            default:
                // This is a running maximum, so rows giving 3, 7 and 5 leave a at 7 if it started
                // lower.
                resultList.a = Math.max(resultList.a, ((Cursor)o).getInt(0));
                break;
        }
    }
}
