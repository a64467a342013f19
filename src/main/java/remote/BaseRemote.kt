package remote

/** Base of a remote the phone itself drives (not a network TV). */
abstract class BaseRemote
