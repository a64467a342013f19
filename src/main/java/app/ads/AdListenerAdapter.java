package app.ads;

/** The ads SDK's banner listener, under the name the app's banner listeners extend. */
public abstract class AdListenerAdapter extends com.google.android.gms.ads.AdListener {
}
