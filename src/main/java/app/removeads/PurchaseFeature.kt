package app.removeads

/** The remove-ads screen's states and what its button does in each. */
enum class PurchaseFeature {
    /** Not bought; the button buys. */
    REMOVE_ADS_1,
    /** The purchase did not go through; the button reloads. */
    REMOVE_ADS_2,
    /** Bought; the button opens support. */
    REMOVE_ADS_3,
    /** The store could not answer; the button opens support. */
    REMOVE_ADS_4
}
