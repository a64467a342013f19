/*
 * Gathers unrelated static helpers. They cover a lazily created shared service, color blending in
 * linear light, minute:second formatting and readers for server-timestamp sentinel maps. Others
 * map auth responses to AuthFactor objects, enable an Android component, look up google_app_id,
 * log ads events behind a flag and classify query info. Apart from the static fields the helpers
 * share no state, and getSharedInstance is the only method that assigns one. interpolateColor
 * builds on srgbToLinear and linearToSrgb, toAuthInfos on toAuthInfo, throwIfFailed on
 * sneakyThrow, and getPreviousValue on isServerTimestamp.
 */
package common;

import adconfig.AdsGlobals;
import adconfig.ExtendedConfig;
import adconfig.NamedPair;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Pair;

import attributes.AttributeKey;

import auth.AuthFactor;
import auth.StandardAuthFactor;
import auth.TotpAuthFactor;

import cache.CacheHelper;

import checks.Checks;

import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzdpx;
import com.google.android.gms.internal.ads.zzdqh;
import com.google.android.gms.internal.ads.zzfaa;
import com.google.android.gms.internal.firebase_auth_api.zzadv;
import com.google.android.gms.internal.firebase_auth_api.zzaeq;
import com.google.protobuf.c2_2;
import com.google.protobuf.w1_2;
import com.google.protobuf.x1_2;

import dialogs.DialogFactory;

import ir.IrBlaster;

import events.AdsEventTask;

import app.transfer.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import results.Failure;

import shared.ContextProvider;
import shared.SharedService;

import theme.ThemeUtils;

import values.FieldValue;

public abstract class CommonUtils {
    public static final ThemeUtils objectPool = new ThemeUtils(6);
    /**
     * Set only by getSharedInstance, so it stays null until that method first gets a non-null
     * context.
     */
    public static SharedService sharedInstance;
    public static IrBlaster irBlaster;
    public static CacheHelper cachedHelper = null;
    public static final w1_2 messageWriter = new w1_2();
    public static final x1_2 messageReader = new x1_2();
    /**
     * Both keys are named by the gRPC internal attribute strings they carry.
     */
    public static final AttributeKey securityLevelKey = new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeKey clientEagAttrsKey = new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    public static final DialogFactory defaultLock = new DialogFactory(9);

    /**
     * Synchronized on the class, so concurrent first calls build a single SharedService. A null
     * context before creation returns null. After creation the context argument is ignored and the
     * first instance is returned.
     */
    public static synchronized SharedService getSharedInstance(Context context) {
        if (sharedInstance == null && context != null) {
            sharedInstance = new SharedService(new ContextProvider(context));
        }
        return sharedInstance;
    }

    /**
     * Colors are packed ARGB ints. RGB channels are blended in linear light and alpha is blended
     * as-is; each channel goes through StringHelper.interpolate with the end value, the start
     * value and the fraction. Equal colors return at once, skipping the float round trip and its
     * rounding.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        // Each 0-255 channel is scaled to 0..1 before conversion. For example, 255 becomes 1.0f,
        // which srgbToLinear maps to 1.0.
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        float alpha = StringHelper.interpolate(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = StringHelper.interpolate(endRed, startRed, fraction, startRed);
        float green = StringHelper.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = StringHelper.interpolate(endBlue, startBlue, fraction, startBlue);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // Alpha 1.0 rounds to 255, and 255 << 24 sets the sign bit, so opaque results are negative
        // ints, as packed ARGB colors normally are.
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(redValue) << 16) | (Math.round(greenValue) << 8) | Math.round(blueValue);
    }

    /**
     * Minutes and seconds are both truncated, not rounded. For example, 125.7f gives minutes
     * (int)2.095 = 2 and seconds (int)5.7 = 5, formatted as "2:05".
     */
    public static final String formatMinutesSeconds(float totalSeconds) {
        Object[] args = new Object[2];
        int secondsPerMinute = 60;
        int minutes = (int) (totalSeconds / secondsPerMinute);
        args[0] = Integer.valueOf(minutes);
        args[1] = Integer.valueOf((int) (totalSeconds % secondsPerMinute));
        String format = String.format("%d:%02d", Arrays.copyOf(args, 2));
        Checks.checkNotNullResult(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Reads the map entry stored under "__local_write_time__" and returns it as a timestamp.
     */
    public static c2_2 getLocalWriteTime(FieldValue value) {
        return value.asMap().requireField("__local_write_time__").asTimestamp();
    }

    /**
     * Unwraps nested sentinels by recursion. While the stored previous value is itself a server
     * timestamp, its own "__previous_value__" is read, so the first non-sentinel value in the
     * chain is returned. That value is null when the field is absent, because
     * isServerTimestamp(null) is false.
     */
    public static FieldValue getPreviousValue(FieldValue value) {
        FieldValue previous = value.asMap().getField("__previous_value__");
        return isServerTimestamp(previous) ? getPreviousValue(previous) : previous;
    }

    /**
     * Null-safe: a null value or a missing "__type__" field both give false. Only the exact string
     * "server_timestamp" counts.
     */
    public static boolean isServerTimestamp(FieldValue value) {
        FieldValue type = value == null ? null : value.asMap().getField("__type__");
        return type != null && "server_timestamp".equals(type.asString());
    }

    /**
     * Any non-Failure object, null included, returns normally. A Failure carrying an exception
     * rethrows that exception unchecked. With no exception, Failure.fail(1) runs first, and if it
     * returns, throw null raises a NullPointerException.
     */
    public static void throwIfFailed(Object obj) {
        if (obj instanceof Failure) {
            Throwable exception = ((Failure) obj).exception;
            if (exception == null) {
                Failure.fail(1);
                throw null;
            }
            throw sneakyThrow(exception);
        }
    }

    /**
     * Null or empty input maps to "unspecified". Only "requester_type_0" through
     * "requester_type_8" are shortened to their digit. Anything else, such as "requester_type_9",
     * is returned unchanged.
     */
    public static String normalizeRequesterType(String requesterType) {
        if (TextUtils.isEmpty(requesterType)) {
            return "unspecified";
        }
        switch (requesterType) {
            case "requester_type_0":
                return "0";
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            case "requester_type_7":
                return "7";
            case "requester_type_8":
                return "8";
            default:
                return requesterType;
        }
    }

    /**
     * A non-empty zzf() takes priority and yields a StandardAuthFactor, even when zzc() is also
     * set. Only otherwise is zzc() checked, and a null zzc() gives null. Note that the two
     * constructors take the time argument in different positions.
     */
    public static AuthFactor toAuthInfo(zzadv response) {
        if (response == null) {
            return null;
        }
        if (!TextUtils.isEmpty(response.zzf())) {
            String firstText = response.zze();
            String secondText = response.zzd();
            long time = response.zza();
            String factorValue = response.zzf();
            com.bumptech.glide.d_2.n(factorValue);
            return new StandardAuthFactor(time, firstText, secondText, factorValue);
        }
        if (response.zzc() == null) {
            return null;
        }
        String firstText = response.zze();
        String secondText = response.zzd();
        long time = response.zza();
        zzaeq totpInfo = response.zzc();
        com.bumptech.glide.d_2.r(totpInfo, "totpInfo cannot be null.");
        return new TotpAuthFactor(firstText, secondText, time, totpInfo);
    }

    /**
     * Reads the component's enabled state; 1 is already enabled and returns at once. State 2
     * (disabled) always falls through to enabling. In the default state, enabling is skipped only
     * if the package's manifest info shows the component enabled.
     */
    public static void enableComponentIfNeeded(PackageManager packageManager, final ComponentName componentName) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting == 1) {
            return;
        }
        if (componentEnabledSetting != 2) {
            // Default state: leave it alone if the manifest already enables the component
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
                // Activities, services and providers are searched in that order, and null groups
                // are skipped. The labelled break stops at the first class-name match.
                ComponentInfo[][] componentGroups = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                ComponentInfo found = null;
                search:
                for (ComponentInfo[] components : componentGroups) {
                    if (components != null) {
                        for (ComponentInfo componentInfo : components) {
                            if (componentInfo.name.equals(className)) {
                                found = componentInfo;
                                break search;
                            }
                        }
                    }
                }
                if (found != null && found.isEnabled()) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Sets the component to state 1, the same value the early return treats as enabled.
        packageManager.setComponentEnabledSetting(componentName, 1, 1);
    }

    /**
     * Treats keys and values as parallel arrays and only looks at indices below the shorter
     * length. For example, keys {"a","b"} with values {"1"} never reaches "b" and returns null. A
     * null value matches a null key, and with duplicate keys the first match wins.
     */
    public static String findMappedValue(String value, String[] keys, String[] values) {
        for (int i = 0; i < Math.min(keys.length, values.length); i++) {
            String key = keys[i];
            if ((value == null && key == null) || (value != null && value.equals(key))) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Always returns a new list, and null or empty input gives an empty one. Entries that
     * toAuthInfo maps to null are dropped, so the result can be shorter than the input.
     */
    public static ArrayList toAuthInfos(List list) {
        if (list != null && !list.isEmpty()) {
            ArrayList result = new ArrayList();
            // The raw list is assumed to hold only zzadv responses; any other element fails this
            // cast with ClassCastException.
            for (zzadv response : (List<zzadv>) list) {
                AuthFactor authInfo = toAuthInfo(response);
                if (authInfo != null) {
                    result.add(authInfo);
                }
            }
            return result;
        }
        return new ArrayList();
    }

    public static String getGoogleAppId(Context context, String packageName) {
        String resourcePackage;
        com.bumptech.glide.d_2.q(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to the package returned by f_2.H0(context).
        if (TextUtils.isEmpty(packageName)) {
            resourcePackage = com.bumptech.glide.f_2.H0(context);
        } else {
            resourcePackage = packageName;
        }
        int identifier = resources.getIdentifier("google_app_id", "string", resourcePackage);
        // getIdentifier returns 0 when no such string resource exists.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
    }

    /**
     * Logging is gated by the flag read through zzgL. When that flag is false, no task is created.
     * Otherwise the event is posted to the zzcag.zza executor, so the caller never waits for it.
     */
    public static void logAdsEvent(zzdqh client, zzdpx signals, String action, Pair... pairs) {
        zzbbc zzgL = zzbbk.zzgL;
        if (!(Boolean) AdsGlobals.instance.flags.zzb(zzgL)) {
            return;
        }
        zzcag.zza.execute(new AdsEventTask(client, signals, action, pairs));
    }

    public static float srgbToLinear(float value) {
        // This is the sRGB decoding curve: linear below 0.04045, power 2.4 above. For example,
        // 0.04 gives 0.04 / 12.92 ≈ 0.0031.
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static float linearToSrgb(float value) {
        // This is the inverse sRGB curve, and the exponent is about 1/2.4. For example, 0.0031 is
        // at or below the threshold, so it gives 0.0031 * 12.92 ≈ 0.04, undoing srgbToLinear.
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Identity covers both-null and same-instance cases. A null first argument with a non-null
     * second one gives false, with no equals call.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Missing extras give "unspecified". Extras without "query_info_type" give null from getString
     * instead.
     */
    public static String getQueryInfoType(ExtendedConfig extendedConfig) {
        BaseBundle bundle = extendedConfig.extras;
        if (bundle == null) {
            return "unspecified";
        }
        return bundle.getString("query_info_type");
    }

    /**
     * A set zzq wins with 2 before the config fields are read. Otherwise the result depends on
     * which of namedPair and extraName is present: neither 1, both 5, only namedPair 3, only
     * extraName 4.
     */
    public static int classifyQueryInfo(zzfaa config) {
        if (config.zzq) {
            return 2;
        }
        ExtendedConfig extendedConfig = config.zzd;
        NamedPair namedPair = extendedConfig.namedPair;
        String extraName = extendedConfig.extraName;
        if (namedPair == null && extraName == null) {
            return 1;
        }
        if (namedPair != null && extraName != null) {
            return 5;
        }
        if (namedPair != null) {
            return 3;
        }
        return 4;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, and the cast is erased at run time,
        // so the original throwable propagates unchanged. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
