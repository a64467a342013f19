// Stands in for the measurement SDK's client interface (not served) that app.measurement.AppMeasurementAdapter implements.
package app.common;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List fetchEvents(String first, String second);

    void recordEvent(Bundle bundle, String first, String second);

    Map fetchProperties(String first, String second, boolean flag);

    void removeEvent(Bundle bundle);

    void setEvent(Bundle bundle, String first, String second);

    int getCount(String name);

    long getTimestamp();

    String getAppId();

    String getAppInstanceId();

    String getGmpAppId();

    String getAppVersion();

    void setUserId(String userId);

    void resetData(String value);
}
