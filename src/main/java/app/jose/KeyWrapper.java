/*
 * Declares a jose4j algorithm that wraps a key into a CryptoPrimitive, unwraps one back to raw
 * bytes, and rejects unsuitable keys with InvalidKeyException.
 */
package app.jose;

import java.security.Key;

import org.jose4j.jca.ProviderContext;
import org.jose4j.jwa.Algorithm;
import org.jose4j.jwa.CryptoPrimitive;

import org.jose4j.lang.InvalidKeyException;
import org.jose4j.lang.JoseException;

public interface KeyWrapper extends Algorithm {

    CryptoPrimitive wrapKey(Key key, ProviderContext client) throws JoseException;

    byte[] unwrapKey(CryptoPrimitive wrappedKey, byte[] ownPublicInfo) throws JoseException;

    void validateKey(Key key) throws InvalidKeyException;
}
