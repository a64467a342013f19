package loading

/** A source of the touch pad strip bank. */
interface LoadableService
