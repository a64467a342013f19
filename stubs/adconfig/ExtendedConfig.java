// Stands in for the ads SDK's ad request parcel (play-services-ads internals, R8-renamed).
package adconfig;

import android.os.Bundle;

public final class ExtendedConfig {
    public Bundle extras;
    public NamedPair namedPair;
    public String extraName;
}
