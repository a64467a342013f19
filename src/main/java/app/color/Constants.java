/*
 * Exposes one int constant, ZERO, which is set to 0 when the class initializes.
 */
package app.color;

public abstract class Constants {
    public static final int ZERO;
    
    static {
        ZERO = 0;
        new com.google.android.gms.common.api.internal.a_2(29, 0);
    }
}
