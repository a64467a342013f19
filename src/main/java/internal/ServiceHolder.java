/*
 * Volatile slot so a service set on one thread is seen on others.
 */
package internal;

/** Play Core's service connection under a renamed name: the bound service, once connected. */
public final class ServiceHolder {
    public volatile Object service;
}
