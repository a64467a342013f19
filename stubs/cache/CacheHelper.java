// Stands in for a bundled library's cache holder (R8-renamed); only its type is used.
package cache;

public final class CacheHelper {
}
