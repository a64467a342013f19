package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Arrays;
import android.content.Context;
import java.util.Collections;
import java.util.List;
import model.Document;
import model.ResourcePath;

/** Shared statics merged by the shrinker (not Glide). */
public final class e_2 {
    /** Firestore's Util.compareMixed tail: the double's fraction decides once the integral parts are equal. */
    public static int n(double left, long right) {
        return Double.compare(left, (double) right);
    }

    public static ResourcePath h(String path) { return new ResourcePath(path); }

    public static String m(Document document) { return document == null ? "" : document.getKey(); }

    /** Play Core's "context must not be null" check. */
    public static void a0(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null");
    }

    /** kotlin.collections.listOfNotNull. */
    public static <T> List<T> B(T element) {
        return element == null ? Collections.emptyList() : Collections.singletonList(element);
    }

    /** kotlin.collections.arrayListOf(elements). */
    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
