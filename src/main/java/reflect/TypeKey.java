/*
 * Hashable key for a reflective Type. The type is canonicalised once, its raw class and hash are
 * cached, and equality compares canonical types structurally.
 */
package reflect;

import types.TypeUtils;

import java.lang.reflect.Type;

public final class TypeKey {
  public final Type type;
  public final Class rawType;
  public final int hash;

  public TypeKey(Type type) {
    // Throws a NullPointerException for a null type before any other work is done.
    type.getClass();
    Type canonical = TypeUtils.canonicalize(type);
    this.type = canonical;
    this.rawType = TypeUtils.getRawType(canonical);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof TypeKey) {
      Type b = ((TypeKey) obj).type;
      if (TypeUtils.typesEqual(this.type, b)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(this.type);
  }
}
