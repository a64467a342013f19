package ce

import java.io.InputStream

/** A resource lookup (kotlin Function1) under the name the caller uses. */
interface ClickAction : (String) -> InputStream?
