package remote

/** Marks a remote that sends key codes by name. */
interface RemoteCommands
