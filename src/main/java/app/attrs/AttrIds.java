/*
 * Holds attribute ID arrays that views pass when reading their styled XML attributes; an
 * attribute's index in a TypedArray is its position in the array used. The raw groups are literal
 * tables, and the named groups point at the arrays generated in the app's R.styleable class.
 */
package app.attrs;

public abstract class AttrIds {
    /**
     * Every raw group lists its IDs in ascending order, and attrGroupA holds both values of
     * attrGroupC plus one more between them.
     */
    public static final int[] attrGroupA = {2130903409, 2130903513, 2130904014};
    public static final int[] attrGroupB = {2130904147, 2130904277, 2130904278, 2130904296, 2130904297, 2130904298};
    /**
     * attrGroupC, attrGroupD and attrGroupE have equal contents but are three separate array
     * objects.
     */
    public static final int[] attrGroupC = {2130903409, 2130904014};
    public static final int[] attrGroupD = {2130903409, 2130904014};
    public static final int[] attrGroupE = {2130903409, 2130904014};
    public static final int[] attrGroupF = {2130904329};
    public static final int[] attrGroupG = {2130903105, 2130904188, 2130904329};
    public static final int[] attrGroupH = {2130904188, 2130904329};
    /**
     * With ten entries, indexes into a TypedArray read with this group run from 0 to 9.
     */
    public static final int[] attrGroupI = {2130903097, 2130903107, 2130903111, 2130903479, 2130903480, 2130903896, 2130903906, 2130904054, 2130904411, 2130904452};
    public static final int[] attrGroupJ = {2130903237, 2130903373, 2130903374};
    // The groups under the names the views use, as aapt numbers them.
    public static final int[] instructionalLinearLayout = com.bravovik.remoteforrca.R.styleable.InstructionalLinearLayout;
    public static final int[] roundTextView = com.bravovik.remoteforrca.R.styleable.RoundTextView;
    // AppButtonView's group: 0 corner radius, 1 enabled, 2 circle.
    public static final int[] appButtonView = com.bravovik.remoteforrca.R.styleable.AppButtonView;
    // RoundView and RoundImageView take the same two attributes (0 corner radius, 1 circle).
    public static final int[] roundView = com.bravovik.remoteforrca.R.styleable.RoundTextView;
    /**
     * roundView and roundImageView hold the very same array object as roundTextView, so a write to
     * one element shows through all three fields.
     */
    public static final int[] roundImageView = com.bravovik.remoteforrca.R.styleable.RoundTextView;
}
