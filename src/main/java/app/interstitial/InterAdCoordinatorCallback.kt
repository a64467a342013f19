package app.interstitial

/** The owner a coordinator reports to; the coordinators cast it to the hosting AdActivity. */
interface InterAdCoordinatorCallback
