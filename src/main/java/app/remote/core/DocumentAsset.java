/*
 * Describes a document picked for casting, with value equality over its file details plus an
 * optional cast page title. The constructor stores the same values both in MediaAsset and in this
 * class's own fields; `equals`, `hashCode` and `toString` read only the own fields.
 * `castedPageTitle` is mutable and takes part in both `equals` and `hashCode`, so it must not
 * change while the asset is a key in a hash-based collection.
 */
package app.remote.core;

import util.Checks;

import java.util.Date;

public final class DocumentAsset extends MediaAsset {

  public final String originalFileUriString;
  public final String originalFileName;
  /**
   * The size is kept only here; MediaAsset has no size field.
   */
  public final long originalFileSize;
  public final String originalFileMimeType;
  public final Date originalFileDate;

  public String castedPageTitle;

  public DocumentAsset(String uriString, String fullNameWithExtension, long length, String mimeType, Date date) {
    super(uriString, fullNameWithExtension, mimeType, date);
    this.originalFileUriString = uriString;
    this.originalFileName = fullNameWithExtension;
    this.originalFileSize = length;
    this.originalFileMimeType = mimeType;
    this.originalFileDate = date;

    // initialize with null
    castedPageTitle = null;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("DocumentAsset(originalFileUriString=");
    builder.append(originalFileUriString);
    builder.append(", originalFileName=");
    builder.append(originalFileName);
    builder.append(", originalFileSize=");
    builder.append(originalFileSize);
    builder.append(", originalFileMimeType=");
    builder.append(originalFileMimeType);
    builder.append(", originalFileDate=");
    builder.append(originalFileDate);
    builder.append(", castedPageTitle=");
    builder.append(castedPageTitle);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with a factor of 31. The URI must not be null, since its hashCode is
    // called directly; a null date or page title adds 0. The long size becomes an int by XORing
    // its high and low halves. For example, 5 gives 5, and 2^32 gives 1.
    int hash = originalFileUriString.hashCode() * 31;
    hash = androidx.fragment.app.e_2.e(originalFileName, hash, 31);
    long size = originalFileSize;

    hash = (hash + (int)(size ^ size >>> 32)) * 31;
    hash = androidx.fragment.app.e_2.e(originalFileMimeType, hash, 31);
    Date date = originalFileDate;

    int dateHash;
    if (date == null) {
      dateHash = 0;
    } else {
      dateHash = date.hashCode();
    }

    hash = (hash + dateHash) * 31;
    String page = castedPageTitle;

    int pageHash;
    if(page!=null) {
      pageHash = page.hashCode();
    } else {
      pageHash = 0;
    }
    hash += pageHash;
    return hash;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference is equal at once; otherwise all six own fields must match.
    if (this != other) {
      // Only another DocumentAsset can be equal, so a PhotoAsset with the same URI never is.
      if (!(other instanceof DocumentAsset)) {
        return false;
      }

      DocumentAsset compared = (DocumentAsset) other;
      String comparedUri = compared.originalFileUriString;

      if (!Checks.areEqual(this.originalFileUriString, comparedUri)) {
        return false;
      }
      if (!Checks.areEqual(originalFileName, compared.originalFileName)) {
        return false;
      }
      if (originalFileSize != compared.originalFileSize) {
        return false;
      }
      if (!Checks.areEqual(originalFileMimeType, compared.originalFileMimeType)) {
        return false;
      }
      if (!Checks.areEqual(originalFileDate, compared.originalFileDate)) {
        return false;
      }
      if (!Checks.areEqual(this.castedPageTitle, compared.castedPageTitle)) {
        return false;
      }
    }
    return true;
  }

}
