/*
 * Serializable base for picked media items, holding a URI string, file name, MIME type and date.
 * The getters return these fields, but subclasses may override them to return their own copies
 * instead. The MIME type has no getter here.
 */
package app.remote.core;

import java.io.Serializable;
import java.util.Date;

public abstract class MediaAsset implements Serializable {
  public final String uriString;
  public final String fullNameWithExtension;
  public final Date date;
  public final String mimeType;

  public MediaAsset(String uriString, String fullNameWithExtension, String mimeType, Date date) {
    this.uriString = uriString;
    this.fullNameWithExtension = fullNameWithExtension;
    this.date = date;
    this.mimeType = mimeType;
  }

  public String getUriString() {
    return uriString;
  }

  public String getFullNameWithExtension() {
    return fullNameWithExtension;
  }

  public Date getDate() {
    return date;
  }
}
