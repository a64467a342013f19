// Stands in for a value of the ads SDK's ad request parcel (play-services-ads internals, R8-renamed).
package adconfig;

public final class NamedPair {
}
