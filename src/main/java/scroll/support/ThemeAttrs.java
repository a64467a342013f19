package scroll.support;

/**
 * Holds the styleable attribute id array for the scroll view.
 */
public abstract class ThemeAttrs {

    // Styleable attribute ids read by the scroll view
    public static final int[] ATTRS = new int[]{2130903499};

}
