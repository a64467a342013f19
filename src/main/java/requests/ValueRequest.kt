package requests

/** A request for a value from a ValueProvider (a component lookup). */
interface ValueRequest
