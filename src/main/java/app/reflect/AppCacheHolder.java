/*
 * Static holders for shared readers, plus a helper that renders a Java Type as text and one that
 * saves a remote image.
 */
package app.reflect;

import java.lang.reflect.Type;

/** Holder merged by the shrinker; typeToString is kotlin.reflect's TypesJVM rendering of a Java type. */
public final class AppCacheHolder {
    /** The External TV list's remote config reader, made on first use. */
    public static app.cache.AppCache instance;

    /** The IR input screen's remote config reader, made on first use. */
    public static remote.RemoteSettings remoteConfig;

    /**
     * Non-class types use their own toString; arrays are unwrapped to the element class with one
     * [] per level, so int[][] gives "int[][]" rather than "[[I".
     */
    public static String typeToString(Type type) {
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class<?> cls = (Class<?>) type;
        int dims = 0;
        while (cls.isArray()) {
            cls = cls.getComponentType();
            dims++;
        }
        return cls.getName() + "[]".repeat(dims);
    }

    /** The remote-config store the cast screens read (set on first use). */
    public static app.boot.PreferenceStore store;

    /** Makes the remote the one the Remote tab shows, with the image saved for it. */
    public static void cache(remotes.ImageSource source, byte[] image, image.ImageResult result) {
        // Only result's context is used; the source and image go to ImageLoader unchanged.
        app.images.ImageLoader.storeLastUsed(result.context, source, image);
    }
}
