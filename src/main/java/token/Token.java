/*
 * Value type around one token string, where equality delegates to c_2.s on both strings and the
 * hash comes from Arrays.hashCode over that single field.
 */
package token;

import com.bumptech.glide.c_2;

import java.util.Arrays;

import tostring.ToStringHelper;

public final class Token {
    public final String token;

    public Token(String str) {
        this.token = str;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Token) {
            return c_2.s(this.token, ((Token) obj).token);
        }
        return false;
    }

    public final int hashCode() {
        // A null token still hashes, because Arrays.hashCode treats a null element as 0.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
