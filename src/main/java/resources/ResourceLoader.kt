package resources

import java.io.InputStream

/** kotlin-reflect's class-path resource loader under a renamed name. */
interface ResourceLoader { fun loadResource(path: String): InputStream? }
