/*
 * Holds icon and layout parameters for a view: resource ids and drawables for each of four sides,
 * a content description, padding, size, tint and size resources, plus an RTL flag. The constructor
 * fills the fields from its arguments, swapping in defaults for those picked by a bit mask, while
 * the four Drawable fields and the RTL flag always start null and false and can be set later.
 * equals, hashCode and toString each cover all eighteen fields in the same order, so two instances
 * match only when every field matches.
 */
package app.veldato;

import android.graphics.drawable.Drawable;

import app.util.collect.Checks;

public final class VeldaToViewParams {
    /**
     * The four side resource ids, the four Drawables and isRtlLayout are non-final and take part
     * in equals and hashCode, so changing one after an instance is stored in a hash-based
     * collection changes its hash.
     */
    public Integer drawableStartRes;
    public Integer drawableEndRes;
    public Integer drawableBottomRes;
    public Integer drawableTopRes;
    public Drawable drawableStart;
    public Drawable drawableEnd;
    public Drawable drawableBottom;
    public Drawable drawableTop;
    public boolean isRtlLayout;
    /**
     * The remaining nine fields are fixed at construction.
     */
    public final CharSequence contentDescription;
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public VeldaToViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, String contentDescription, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes, int defaultsMask) {
        // Bit 512 swaps the description for an empty string, the only argument whose default is
        // not null; a mask of 512 yields "" whatever was passed.
        String description = (defaultsMask & 512) != 0 ? "" : contentDescription;
        Integer squareSize = null;
        // The check sees the value after substitution, so it applies to the caller's description
        // only when bit 512 is clear.
        Checks.checkParam(description, "contentDescription");
        // Bits 1, 2, 4 and 8 cover the start, end, bottom and top resource ids, then bits 1024 up
        // to 131072 the remaining arguments in order; bits 16 through 256 are never read. For mask
        // 6 (2|4) the end and bottom ids become null and every other argument is kept.
        Integer endRes = (defaultsMask & 2) != 0 ? null : drawableEndRes;
        Integer bottomRes = (defaultsMask & 4) != 0 ? null : drawableBottomRes;
        Integer topRes = (defaultsMask & 8) != 0 ? null : drawableTopRes;
        Integer padding = (defaultsMask & 1024) != 0 ? null : compoundDrawablePadding;
        Integer width = (defaultsMask & 2048) != 0 ? null : iconWidth;
        Integer height = (defaultsMask & 4096) != 0 ? null : iconHeight;
        Integer paddingRes = (defaultsMask & 8192) != 0 ? null : compoundDrawablePaddingRes;
        Integer tint = (defaultsMask & 16384) != 0 ? null : tintColor;
        Integer widthResource = (defaultsMask & 32768) != 0 ? null : widthRes;
        Integer heightResource = (defaultsMask & 65536) != 0 ? null : heightRes;
        // Same rule written the other way round: squareSize keeps its null default unless bit
        // 131072 is clear.
        squareSize = (defaultsMask & 131072) == 0 ? squareSizeRes : squareSize;
        this.drawableStartRes = (defaultsMask & 1) != 0 ? null : drawableStartRes;
        this.drawableEndRes = endRes;
        this.drawableBottomRes = bottomRes;
        this.drawableTopRes = topRes;
        // No constructor argument feeds the Drawables or the RTL flag; they always begin null and
        // false.
        this.drawableStart = null;
        this.drawableEnd = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.isRtlLayout = false;
        this.contentDescription = description;
        this.compoundDrawablePadding = padding;
        this.iconWidth = width;
        this.iconHeight = height;
        this.compoundDrawablePaddingRes = paddingRes;
        this.tintColor = tint;
        this.widthRes = widthResource;
        this.heightRes = heightResource;
        this.squareSizeRes = squareSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof VeldaToViewParams)) {
            return false;
        }
        VeldaToViewParams veldaToViewParams = (VeldaToViewParams) obj;
        // Fields are compared in declaration order, returning false at the first mismatch;
        // isRtlLayout is the only one compared with ==.
        if (!Checks.isEqual(this.drawableStartRes, veldaToViewParams.drawableStartRes)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableEndRes, veldaToViewParams.drawableEndRes)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableBottomRes, veldaToViewParams.drawableBottomRes)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableTopRes, veldaToViewParams.drawableTopRes)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableStart, veldaToViewParams.drawableStart)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableEnd, veldaToViewParams.drawableEnd)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableBottom, veldaToViewParams.drawableBottom)) {
            return false;
        }
        if (!Checks.isEqual(this.drawableTop, veldaToViewParams.drawableTop)) {
            return false;
        }
        if (this.isRtlLayout != veldaToViewParams.isRtlLayout) {
            return false;
        }
        if (!Checks.isEqual(this.contentDescription, veldaToViewParams.contentDescription)) {
            return false;
        }
        if (!Checks.isEqual(this.compoundDrawablePadding, veldaToViewParams.compoundDrawablePadding)) {
            return false;
        }
        if (!Checks.isEqual(this.iconWidth, veldaToViewParams.iconWidth)) {
            return false;
        }
        if (!Checks.isEqual(this.iconHeight, veldaToViewParams.iconHeight)) {
            return false;
        }
        if (!Checks.isEqual(this.compoundDrawablePaddingRes, veldaToViewParams.compoundDrawablePaddingRes)) {
            return false;
        }
        if (!Checks.isEqual(this.tintColor, veldaToViewParams.tintColor)) {
            return false;
        }
        if (!Checks.isEqual(this.widthRes, veldaToViewParams.widthRes)) {
            return false;
        }
        if (!Checks.isEqual(this.heightRes, veldaToViewParams.heightRes)) {
            return false;
        }
        if (!Checks.isEqual(this.squareSizeRes, veldaToViewParams.squareSizeRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold where a null field adds 0, so each field's hash is multiplied by 31
        // once per later field, drawableStartRes by 31^17, with int overflow wrapping silently.
        int hashCode = (((((((((((((((this.drawableStartRes == null ? 0 : this.drawableStartRes.hashCode()) * 31) + (this.drawableEndRes == null ? 0 : this.drawableEndRes.hashCode())) * 31) + (this.drawableBottomRes == null ? 0 : this.drawableBottomRes.hashCode())) * 31) + (this.drawableTopRes == null ? 0 : this.drawableTopRes.hashCode())) * 31) + (this.drawableStart == null ? 0 : this.drawableStart.hashCode())) * 31) + (this.drawableEnd == null ? 0 : this.drawableEnd.hashCode())) * 31) + (this.drawableBottom == null ? 0 : this.drawableBottom.hashCode())) * 31) + (this.drawableTop == null ? 0 : this.drawableTop.hashCode())) * 31;
        boolean z = this.isRtlLayout;
        // isRtlLayout contributes 1 when true and 0 when false.
        int i = 0;
        if (z) {
            i = 1;
        }
        // contentDescription is hashed without a null check, unlike the other reference fields.
        int hashCode2 = (((((((((((((((((hashCode + i) * 31) + this.contentDescription.hashCode()) * 31) + (this.compoundDrawablePadding == null ? 0 : this.compoundDrawablePadding.hashCode())) * 31) + (this.iconWidth == null ? 0 : this.iconWidth.hashCode())) * 31) + (this.iconHeight == null ? 0 : this.iconHeight.hashCode())) * 31) + (this.compoundDrawablePaddingRes == null ? 0 : this.compoundDrawablePaddingRes.hashCode())) * 31) + (this.tintColor == null ? 0 : this.tintColor.hashCode())) * 31) + (this.widthRes == null ? 0 : this.widthRes.hashCode())) * 31) + (this.heightRes == null ? 0 : this.heightRes.hashCode())) * 31;
        Integer num = this.squareSizeRes;
        // The last field is added without a further multiply by 31.
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all eighteen fields as name=value pairs in declaration order; null fields print as
        // "null".
        return "VeldaToViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", contentDescription=" + ((Object) this.contentDescription) + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ')';
    }
}
