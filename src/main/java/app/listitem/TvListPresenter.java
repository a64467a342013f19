/*
 * Presents a list of TV names: bind styles each row, and submit handles a chosen one. submit
 * builds a JSON object of per-button values for the chosen name, read from saved volume entries
 * when the name equals the app name, otherwise from a gzip JSON asset whose path is cached under
 * last_connected_device_path. It then has the ExternalTvFragment listener show the choice and
 * copies each listed button's value into a shared map and preferences. toggleList collapses a
 * visible list with an animation, and canExpand guards against building it twice.
 */
package app.listitem;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.f_2;
import com.bravovik.remoteforrca.R;

import app.animation.AnimUtils;
import app.cache.AppCache;
import app.interstitial.UiTask;
import app.list.GenericListItem;
import app.prefs.PrefsStore;
import app.reflect.AppCacheHolder;
import app.bindings.ExpandListBinding;
import app.bindings.LinearTextBinding;
import app.device.DeviceStore;
import app.slideshow.recycler.ItemCallback;
import app.slideshow.recycler.ViewBindingHolder;
import app.util.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class TvListPresenter implements ItemCallback {
    /**
     * Must be an ExternalTvFragment when set, since submit casts it; while null, submit does
     * nothing.
     */
    public ExpandListTarget listener = null;
    public boolean expanded = true;

    /**
     * Items must be GenericListItem. An IOException escapes when the asset cannot be opened or
     * read, and a JSONException when the JSON lacks the name; both end the call before the
     * fragment, map or preferences change.
     */
    @Override
    public final void submit(Object i) throws IOException, JSONException {

        GenericListItem item = (GenericListItem) i;
        ExpandListTarget l = listener;
        if (l != null) {
            Context context = ((ExternalTvFragment) l).getContext();
            if (context != null) {
                String context_app_name = context.getString(R.string.app_name);
                String name = item.name;

                JSONObject tvObj;
                // The entry named like the app takes only two values from preferences, stored
                // under original_ plus the volume-up and volume-down labels, with empty string
                // when absent; every other button therefore ends up empty in the loop below.
                if (Objects.equals(name, context_app_name)) {
                    String string = context.getString(R.string.btn_tv_volume_up);
                    String string2 = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                            .getString("original_" + string, "");

                    String string3 = context.getString(R.string.btn_tv_volume_down);
                    String string4 = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                            .getString("original_" + string3, "");

                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(context.getString(R.string.btn_tv_volume_up), string2);
                    jSONObject.put(context.getString(R.string.btn_tv_volume_down), string4);

                    tvObj = jSONObject;
                } else {
                    // lazily create and load the shared cache
                    if (AppCacheHolder.instance == null) {
                        AppCacheHolder.instance = new AppCache();
                        AppCache.load();
                    }
                    AppCache cache = AppCacheHolder.instance;
                    // The cached value is used as an asset path, so an unknown path makes open
                    // throw.
                    String previouslyConnectedDevicePath = cache.getString("last_connected_device_path");
                    // The asset must be gzip data; GZIPInputStream reads the header while being
                    // constructed and throws an IOException if it is not.
                    InputStream open = new GZIPInputStream(context.getAssets().open(previouslyConnectedDevicePath));
                    Charset charset = Charsets.DEFAULT;

                    Reader reader = new InputStreamReader(open, charset);
                    // An InputStreamReader is not a BufferedReader, so this always wraps it with
                    // an 8192-char buffer.
                    BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);

                    String json;
                    try {
                        json = DeviceStore.readText(bufferedReader);
                    } catch (Throwable th) {
                        // close the reader while keeping the original failure
                        try {
                            throw th;
                        } finally {
                            com.bumptech.glide.c_2.h(bufferedReader, th);
                        }
                    }
                    // Reached only after reading succeeded, making the same call as the failure
                    // path but with null as the failure.
                    com.bumptech.glide.c_2.h(bufferedReader, null);
                    JSONObject jsonObject = new JSONObject(json);
                    // The asset holds one JSON object keyed by TV name; getJSONObject throws if
                    // the chosen name is missing or its value is not an object.
                    JSONObject tvObj1 = jsonObject.getJSONObject(name);
                    tvObj = tvObj1;
                }

                ExpandListTarget l2 = listener;
                if (l2 != null) {

                    ExternalTvFragment fragment = (ExternalTvFragment) l2;
                    ExpandListBinding binding = fragment.binding;
                    // With no binding the choice is dropped silently and nothing is saved.
                    if (binding != null) {
                        AppCompatImageView expandIcon = binding.expandIcon;
                        ExternalTvFragment.toggleRotation(expandIcon);

                        // Exact float comparison: a title at alpha 0.5 counts as clicked, while
                        // any other alpha, such as 1.0, does not.
                        boolean clicked = binding.expandTitle.getAlpha() == 0.5f;
                        fragment.showSelectedTv(name, clicked);
                        Map<String, String> tvItemsInfoMap = com.google.android.gms.common.api.internal.a_2.b();
                        // Without the map, neither the per-button values nor last_selected_tv are
                        // saved.
                        if (tvItemsInfoMap != null) {
                            List<String> btnsNames = (List) ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                                    .getList("external_tv_btns_list");

                            // A button absent from tvObj gets an empty string, so stale values in
                            // the map and under latest_ keys are overwritten rather than kept.
                            for (String keyName : btnsNames) {
                                String keyValue = null;

                                try {
                                    // Any exception from getString, such as for a missing key, is
                                    // swallowed and becomes empty string below.
                                    keyValue = tvObj.getString(keyName);
                                } catch (Exception ignored) {
                                }

                                if (keyValue == null) keyValue = "";

                                tvItemsInfoMap.put(keyName, keyValue);

                                // save the latest info
                                ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                                        .putString("latest_" + keyName, keyValue);
                            }

                            ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                                    .putString("last_selected_tv", name);
                        }
                    }
                }
            }
        }

    }

    /**
     * holder.binding must be a LinearTextBinding. Styling depends only on isSelectionMode:
     * selection mode gives the row the selected background and fixed blue text, otherwise the
     * background is removed and the text goes through f_2.y0 with a color resource.
     */
    @Override
    public final void bind(ViewBindingHolder holder, Object i, boolean isSelectionMode, boolean isItemSelected) {
        GenericListItem item = (GenericListItem) i;

        LinearTextBinding binding = (LinearTextBinding) holder.binding;
        binding.textView.setText(item.name);
        AppCompatTextView appCompatTextView3 = binding.textView;
        View view = binding.container;
        if (isSelectionMode) {
            view.setBackgroundResource(R.drawable.list_item_external_tv_selected_background);
            appCompatTextView3.setTextColor(Color.parseColor("#5A5AFF"));
        } else {
            view.setBackground(null);
            f_2.y0(appCompatTextView3, R.color.color4F4F4FEDEDFF);
        }
    }

    /** Cleared while the list fades in, so a second tap cannot build it twice. */
    public boolean canExpand = true;

    public final boolean isListVisible(ExpandListBinding binding) {
        return binding.tvList.getVisibility() == View.VISIBLE;
    }

    /**
     * Re-arms canExpand so the list may be built again; the binding argument is not used.
     */
    public final void onListExpanded(ExpandListBinding binding) {
        canExpand = true;
    }

    /**
     * Only collapses: a visible list starts an AnimUtils animation ending in UiTask(this, 4) and
     * returns true, while a hidden list is left alone and false is returned, leaving expansion to
     * the caller.
     */
    public final boolean toggleList(ExpandListBinding binding) {

        View expandList = binding.tvList;
        boolean z2 = expandList.getVisibility() == View.VISIBLE;
        if (z2) {
            AnimUtils.animate(0, 5, 0L, expandList, new UiTask(this, 4));
        }

        return z2;
    }
}
