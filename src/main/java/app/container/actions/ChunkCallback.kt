package app.container.actions

/** The repository a ContainerViewModel reads from. */
interface ChunkCallback
