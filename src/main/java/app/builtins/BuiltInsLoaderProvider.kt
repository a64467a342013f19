/*
 * Looks up a BuiltInsLoader through Java's ServiceLoader and throws IllegalStateException when
 * none is registered.
 */
package app.builtins

import java.util.ServiceLoader

object BuiltInsLoaderProvider : () -> BuiltInsLoader {
    override fun invoke(): BuiltInsLoader {
        // Searches with the interface's own class loader and takes the first provider found,
        // ignoring any others.
        return ServiceLoader.load(
            BuiltInsLoader::class.java,
            BuiltInsLoader::class.java.classLoader
        ).firstOrNull()
            ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
    }
}
