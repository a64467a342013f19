/*
 * The public mutable fields f and a hold state for callers to read and set directly.
 */
package com.google.android.material.datepicker;

import com.google.protobuf.l_2;

/** Firestore's SQLiteMutationQueue merged under a Material name (not Material): last stream token, next batch id. */
public class d_2 {
    public l_2 f;
    public int a;

    public Object e(int batchId, byte[] bytes) { return null; }
}
