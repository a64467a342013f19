package app.jose;

import java.security.Key;

import algorithm.KeyProvider;
import dialogflow.DialogFlowClient;
import keys.WrappedKey;

import org.jose4j.lang.InvalidKeyException;
import org.jose4j.lang.JoseException;

/**
 * Wraps a key for a client, unwraps it back to raw bytes, and rejects unusable keys.
 */
public interface KeyWrapper extends KeyProvider {

    WrappedKey wrapKey(Key key, DialogFlowClient client) throws JoseException;

    byte[] unwrapKey(WrappedKey wrappedKey, byte[] ownPublicInfo) throws JoseException;

    void validateKey(Key key) throws InvalidKeyException;
}
