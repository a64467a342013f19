package app.routing

/** The routing part's shared holder (GradientFactory kind 6 hands it out). */
object Routing
