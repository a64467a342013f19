package ce

/** The drag handle's name for its drag-event function (kotlin's Function2). */
typealias DragEventHandler = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
