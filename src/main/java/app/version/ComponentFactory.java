/*
 * Builds Firebase components in one of two modes, chosen by type. Type 0 reads a device or app
 * attribute, picked by the payload's selector, and wraps it in a LibraryVersion under name. The
 * attribute is the target SDK, minimum SDK, form factor, or installer package. Any other type
 * delegates to the wrapped ComponentWrapper's factory inside a systrace section labelled with
 * name.
 */
package app.version;

import app.settings.ComponentFactoryInterface;
import app.settings.ComponentWrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.ComponentContainer;



public final class ComponentFactory implements ComponentFactoryInterface {
    /**
     * 0 selects the attribute path; any other value selects the traced delegation.
     */
    public final int type;
    public final String name;
    /**
     * Must be a SettingsToggle when type is 0 and a ComponentWrapper otherwise, since create casts
     * it without checking.
     */
    public final Object payload;

    @Override
    public final Object create(ComponentContainer container) {
        switch (type) {
            case 0:
                String value;
                ApplicationInfo applicationinfo;
                SettingsToggle settingsToggle2 = (SettingsToggle) payload;
                Context context2 = (Context) container.get(Context.class);
                switch (((androidx.constraintlayout.core.state.b_2) settingsToggle2).a) {
                    case 21:
                        applicationinfo = context2.getApplicationInfo();
                        if (applicationinfo == null) {
                            // An empty string stands in for a missing ApplicationInfo, because
                            // LibraryVersion rejects a null version.
                            value = "";
                        } else {
                            value = String.valueOf(applicationinfo.targetSdkVersion);
                        }
                        break;

                    case 22:
                        applicationinfo = context2.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report an empty value.
                        if (applicationinfo == null || Build.VERSION.SDK_INT < 24) {
                            value = "";
                        } else {
                            value = String.valueOf(applicationinfo.minSdkVersion);
                        }
                        break;

                    case 23:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, auto, embedded, and the
                        // first one present wins. The automotive and embedded feature names are
                        // queried only from API 23 and 26 respectively.
                        if (context2.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context2.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (sdkInt >= 23 && context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= 26 && context2.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;

                    default:
                        String packageName = context2.getPackageName();
                        String installerPackageName = context2.getPackageManager().getInstallerPackageName(packageName);
                        // A null installer name becomes an empty string; any other name passes
                        // through FirebaseCommonRegistrar.safeValue.
                        if (installerPackageName == null) {
                            value = "";
                        } else {
                            value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersion(this.name, value);

            default:
                ComponentWrapper componentWrapper = (ComponentWrapper) this.payload;
                try {
                    // endSection sits in finally, so the section closes even when the factory
                    // throws. This keeps begin and end calls paired on this thread.
                    Trace.beginSection(this.name);
                    Object obj = componentWrapper.factory.create(container);
                    return obj;
                } finally {
                    Trace.endSection();
                }
        }
    }

    public ComponentFactory(String str, Object object, int type) {
        this.type = type;
        this.name = str;
        this.payload = object;
    }
}
