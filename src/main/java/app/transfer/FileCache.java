package app.transfer;

/** Play Core's the downloader's file cache, under a renamed name. */
public interface FileCache {
}
