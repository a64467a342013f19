package containers

/** Receives a container's view-model events. */
interface ContainerCallback

/** A container view model's first UI state. */
object ContainerUiState

/** Where a container's remote comes from. */
interface OnlineContainerSource
