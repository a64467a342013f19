/*
 * Holds one shared AdsAllowance, created when this class initializes.
 */
package app.purchase;

public abstract class AdsHolder {
	public static final AdsAllowance INSTANCE = new AdsAllowance();

}
