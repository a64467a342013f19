package app.slideshow.settings

/** The IR input screen's dialog actions. */
object SlideshowSettings {
    /** OK on the dongle search: it is not shown again. */
    @JvmField
    val okClickAction = MultiActionLambda.INSTANCE_5

    /** Try again only closes the dialog. */
    @JvmField
    val tryAgainAction = MultiActionLambda.INSTANCE_0
}
