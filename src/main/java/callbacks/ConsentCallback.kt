package callbacks

/** Marker of a consent-flow callback (the settings callbacks are one). */
interface ConsentCallback
