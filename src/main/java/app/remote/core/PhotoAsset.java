/*
 * Describes a picked photo with value equality over its URI, name, MIME type and date. The
 * constructor stores each value both in MediaAsset and in this class's own fields. Every override
 * here, including the getters, reads the own copies, which hold the same values.
 */
package app.remote.core;

import util.Checks;

import java.util.Date;

public final class PhotoAsset extends MediaAsset {

  /**
   * These copies, not the inherited fields, drive `equals`, `hashCode`, `toString` and the
   * getters.
   */
  public final String uriString2;
  public final String fullNameWithExtension2;
  public final String mimeType2;
  public final Date date2;

  public PhotoAsset(String uriString, String fullNameWithExtension, String mimeType, Date date) {
    super(uriString, fullNameWithExtension, mimeType, date);
    this.uriString2 = uriString;
    this.fullNameWithExtension2 = fullNameWithExtension;
    this.mimeType2 = mimeType;
    this.date2 = date;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("PhotoAsset(uriString=");
    builder.append(uriString2);
    builder.append(", fullNameWithExtension=");
    builder.append(fullNameWithExtension2);
    builder.append(", mimeType=");
    builder.append(mimeType2);
    builder.append(", date=");
    builder.append(date2);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public final int hashCode() {
    // The URI must not be null, since its hashCode is called directly; a null date adds 0. The
    // date hash is added last, without the extra factor of 31 used after each earlier field.
    int hash = uriString2.hashCode() * 31;
    hash = androidx.fragment.app.e_2.e(fullNameWithExtension2, hash, 31);
    hash = androidx.fragment.app.e_2.e(mimeType2, hash, 31);
    Date date = date2;
    int dateHash;
    if (date == null) {
      dateHash = 0;
    } else {
      dateHash = date.hashCode();
    }

    return hash + dateHash;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference is equal at once; otherwise the other object must be a PhotoAsset with
    // all four fields equal.
    if (this != other) {
      if (!(other instanceof PhotoAsset)) {
        return false;
      } else {
        PhotoAsset compared = (PhotoAsset) other;
        if (!Checks.areEqual(this.uriString2, compared.uriString2)) {
          return false;
        } else if (!Checks.areEqual(this.fullNameWithExtension2, compared.fullNameWithExtension2)) {
          return false;
        } else if (!Checks.areEqual(this.mimeType2, compared.mimeType2)) {
          return false;
        } else if (!Checks.areEqual(this.date2, compared.date2)) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public final String getUriString() {
    return uriString2;
  }

  @Override
  public final String getFullNameWithExtension() {
    return fullNameWithExtension2;
  }

  @Override
  public final Date getDate() {
    return date2;
  }
}
