/*
 * Adapts a ResourceLoader to ClickAction by passing each string to loadResource.
 */
package resources

import ce.ClickAction
import java.io.InputStream

class ResourceLoaderReference(private val receiver: ResourceLoader) : ClickAction {
    override fun invoke(p1: String): InputStream? {
        return receiver.loadResource(p1)
    }
}
