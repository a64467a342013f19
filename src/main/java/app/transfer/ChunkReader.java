package app.transfer;

/** Play Core's asset-pack chunk reader under a renamed name. */
public interface ChunkReader {
}
