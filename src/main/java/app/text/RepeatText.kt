package app.text

/** The text repeated this many times ("ha" x3 = "hahaha"). */
fun Int.repeatText(text: String): String = text.repeat(coerceAtLeast(0))
