package app.purchase

/** The purchase part's shared holder (GradientFactory kind 3 hands it out). */
object PurchaseDependencies
