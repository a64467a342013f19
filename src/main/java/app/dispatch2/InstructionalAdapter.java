/*
 * Feeds a RecyclerView with instructional pages. onCreateViewHolder inflates one page layout and
 * wraps it in an InstructionalViewHolder. onBindViewHolder casts the shared state to
 * TopBarPresenter, takes the InstructionalItem at the row's position from its list and fills the
 * title, subtitle, button and image, taking colours and the touch listener from that same
 * presenter. The row count comes from the itemCount field rather than from the list, so both must
 * be set before the list is shown and kept in step.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppState;
import app.prefs.PrefsStore;
import app.ui.TopBarPresenter;
import intrinsics.Checks;
import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;

import org.jetbrains.annotations.NotNull;

public final class InstructionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a TopBarPresenter at bind time or the cast in onBindViewHolder throws
     * ClassCastException; while it is null, binding leaves rows untouched.
     */
    public InstructionalAdapterState state;
    /**
     * Returned as-is by getItemCount, so every position below it must be a valid index into
     * presenter.items.
     */
    public int itemCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        InstructionalViewHolder holder2 = (InstructionalViewHolder) holder;
        // With no state, a recycled holder keeps whatever it last showed.
        if (this.state != null) {
            InstructionalAdapterState state = this.state;

            TopBarPresenter presenter = (TopBarPresenter) state;
            // 1. Get the item from the list
            Object obj = presenter.items.get(position);
            Checks.checkNotNullExpressionValue(obj, "items.get(position)");
            InstructionalItem item = (InstructionalItem) obj;

            // 2. Determine text sizes based on device type
            AppState appState = App.settings;
            float titleTextSize;
            float subtitleTextSize;

            // Read on every bind, so a changed flag shows from the next bind on; a missing key
            // takes the phone branch.
            boolean isTablet = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c()).prefs
                    .getBoolean("is_tablet", false);
            // TextView.setTextSize(float) takes sp, so a tablet gets 18sp titles and 19sp
            // subtitles and a phone gets 16sp and 17sp.
            if (isTablet) {
                titleTextSize = 18.0f;
                subtitleTextSize = 19.0f;
            } else {
                titleTextSize = 16.0f;
                subtitleTextSize = 17.0f;
            }

            // --- Setup Title ---
            TextView titleTv = holder2.titleView;
            Context context = titleTv.getContext();
            Checks.checkNotNullExpressionValue(context, "context");
            Typeface titleFont = ResourcesCompat.getFont(context, R.font.satoshi_bold);
            Checks.checkNotNull(titleFont);
            titleTv.setTypeface(titleFont);
            titleTv.setTextSize(titleTextSize);
            // pendingIndex is applied as an ARGB colour int to both texts, just as currentIndex
            // and previousIndex are applied to the button below.
            titleTv.setTextColor(presenter.pendingIndex);
            titleTv.setText(titleTv.getContext().getString(item.titleRes));

            // --- Setup Subtitle ---
            TextView subtitleTv = holder2.subtitleView;
            Context context2 = subtitleTv.getContext();
            Checks.checkNotNullExpressionValue(context2, "context");
            Typeface subtitleFont = ResourcesCompat.getFont(context2, R.font.satoshi_medium);
            Checks.checkNotNull(subtitleFont);
            subtitleTv.setTypeface(subtitleFont);
            subtitleTv.setTextSize(subtitleTextSize);
            subtitleTv.setTextColor(presenter.pendingIndex);

            subtitleTv.setText(titleTv.getContext().getString(item.subtitleRes));

            // --- Setup Button ---
            Button btn = holder2.button;
            btn.setBackgroundColor(presenter.currentIndex);
            btn.setTextColor(presenter.previousIndex);

            com.bumptech.glide.f_2.t0(btn, 15.0f);

            // Every button gets the same listener object, so the position stored in the tag is the
            // only per-row value on the button.
            btn.setTag(Integer.valueOf(position));

            // With three items, positions 0 and 1 show next_arrow and position 2 shows got_it.
            if(position == presenter.items.size() - 1)
                btn.setText(R.string.got_it);
            else
                btn.setText(R.string.next_arrow);

            btn.setOnTouchListener(presenter.throttle);

            // --- Load Image ---
            com.bumptech.glide.Glide.with(holder2.itemView.getContext())
                    .load(item.imageUrl)
                    .into(holder2.optionalImage);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.instructional_presentation_item_view, parent, false);
        Checks.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026item_view, parent, false)");
        return new InstructionalViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

}
