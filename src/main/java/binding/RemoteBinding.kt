package binding

/** Ties key handling to the remote that sends (ConnectedIrTransmitter.remoteHelper). */
class RemoteBinding(@JvmField val remote: Any)
