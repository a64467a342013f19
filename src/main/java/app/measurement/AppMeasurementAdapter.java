/*
 * Adapts the measurement SDK object to the app's MeasurementApi interface, forwarding each call to
 * a single method on the wrapped zzef instance and returning its result unchanged. It keeps no
 * state of its own besides that instance, so every behaviour, including on null or empty
 * arguments, is whatever the SDK method does.
 */
package app.measurement;

import android.os.Bundle;

import app.common.MeasurementApi;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

public final class AppMeasurementAdapter implements MeasurementApi {
    public final zzef measurementSdk;

    /**
     * The SDK instance is fixed at construction; every method below calls it.
     */
    public AppMeasurementAdapter(zzef sdk) {
        this.measurementSdk = sdk;
    }

    @Override // app.common.MeasurementApi
    public final List fetchEvents(String first, String second) {
        return this.measurementSdk.zzq(first, second);
    }

    @Override // app.common.MeasurementApi
    public final void recordEvent(Bundle bundle, String first, String second) {
        // The interface takes the bundle first, but the SDK method takes it last, so the arguments
        // are reordered here.
        this.measurementSdk.zzw(first, second, bundle);
    }

    @Override // app.common.MeasurementApi
    public final Map fetchProperties(String first, String second, boolean flag) {
        return this.measurementSdk.zzr(first, second, flag);
    }

    @Override // app.common.MeasurementApi
    public final void removeEvent(Bundle bundle) {
        this.measurementSdk.zzE(bundle);
    }

    @Override // app.common.MeasurementApi
    public final void setEvent(Bundle bundle, String first, String second) {
        // Same reordering as recordEvent: both strings go first and the bundle goes last.
        this.measurementSdk.zzz(first, second, bundle);
    }

    @Override // app.common.MeasurementApi
    public final int getCount(String name) {
        return this.measurementSdk.zza(name);
    }

    @Override // app.common.MeasurementApi
    public final long getTimestamp() {
        return this.measurementSdk.zzb();
    }

    @Override // app.common.MeasurementApi
    public final String getAppId() {
        return this.measurementSdk.zzm();
    }

    @Override // app.common.MeasurementApi
    public final String getAppInstanceId() {
        return this.measurementSdk.zzn();
    }

    @Override // app.common.MeasurementApi
    public final String getGmpAppId() {
        return this.measurementSdk.zzo();
    }

    @Override // app.common.MeasurementApi
    public final String getAppVersion() {
        return this.measurementSdk.zzp();
    }

    @Override // app.common.MeasurementApi
    public final void setUserId(String userId) {
        this.measurementSdk.zzv(userId);
    }

    @Override // app.common.MeasurementApi
    public final void resetData(String value) {
        // Forwards the single string straight through with nothing returned.
        this.measurementSdk.zzx(value);
    }
}
