/*
 * Another name for DownloadRegistry, so storage code uses the same download map.
 */
package app.storage

typealias StorageDownloads = app.setup.DownloadRegistry
