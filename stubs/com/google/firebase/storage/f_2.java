// Stand-in for Firebase Storage's ListResult (R8 name f_2): b the items (files) under a listed reference.
package com.google.firebase.storage;

import java.util.List;

public final class f_2 {
    /**
     * The library's ListResult also carries prefixes and a page token.
     */
    public final List<StorageReference> b;

    f_2(List<StorageReference> items) {
        b = items;
    }
}
