/*
 * Caches the four child views of one instructional page, so each bind reuses them instead of
 * searching the view tree again.
 */
package app.dispatch2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.Checks;
import com.bravovik.remoteforrca.R;

import org.jetbrains.annotations.NotNull;

public final class InstructionalViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView optionalImage;
    public final Button button;


    /**
     * Expects the layout inflated by InstructionalAdapter. A missing id makes findViewById return
     * null, which is passed to the check before the cast. A view of the wrong type makes its cast
     * throw ClassCastException.
     */
    public InstructionalViewHolder(@NotNull View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.titleTV);
        Checks.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.titleTV)");
        this.titleView = (TextView) viewById;
        View viewById2 = itemView.findViewById(R.id.subtitleTV);
        Checks.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.subtitleTV)");
        this.subtitleView = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.optionalIV);
        Checks.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.optionalIV)");
        this.optionalImage = (ImageView) viewById3;
        View viewById4 = itemView.findViewById(R.id.btn);
        Checks.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.btn)");
        this.button = (Button) viewById4;
    }
}
