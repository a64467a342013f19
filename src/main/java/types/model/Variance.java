/*
 * Three projection variances, with ordinals 0, 1 and 2 in declaration order.
 */
package types.model;

/** kotlin-reflect's Variance under its bundled name. */
public enum Variance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
