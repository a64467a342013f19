package app.support

/** The support part's shared holder (GradientFactory kind 7 hands it out). */
object SupportProvider
