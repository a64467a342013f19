package w7

/** Holds the IR output (the IrTransmitter) of the connection. */
class StateHelper(@JvmField val irOut: Any)
