package payload;

/** Crashlytics' static session data under a renamed name. */
public interface EncodedPayload {
}
