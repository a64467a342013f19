/*
 * A single method, getTime, returns a long time reading, and UptimeClock implements it.
 */
package time;

/** transport-runtime's Clock under a renamed name. */
public interface Clock {
    long getTime();
}
