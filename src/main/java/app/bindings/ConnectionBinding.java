/*
 * Inflates the connection screen without a parent and finds its title, status, image, progress
 * bar, failure text and retry, cancel and continue buttons once. The constructor is private, so
 * inflate is the only way to get an instance, and the caller must attach getRoot itself.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of activity_connection (the connection screen). */
public final class ConnectionBinding implements ViewBinding {
    public final View root;
    public final TextView titleTV;
    /**
     * flipperHolder, statusTv and iv are kept as plain Views, so callers must cast them before
     * using any type-specific methods.
     */
    public final View flipperHolder;
    public final View statusTv;
    public final View iv;
    public final ProgressBar progressBar;
    public final TextView failTv;
    public final Button retryBtn;
    public final Button cancelBtn;
    public final Button continueBtn;

    private ConnectionBinding(View root) {
        this.root = root;
        titleTV = root.findViewById(R.id.titleTV);
        flipperHolder = root.findViewById(R.id.flipperHolder);
        statusTv = root.findViewById(R.id.statusTv);
        iv = root.findViewById(R.id.iv);
        progressBar = root.findViewById(R.id.progressBar);
        failTv = root.findViewById(R.id.failTv);
        retryBtn = root.findViewById(R.id.retryBtn);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        continueBtn = root.findViewById(R.id.continueBtn);
    }

    public static ConnectionBinding inflate(LayoutInflater inflater) {
        return new ConnectionBinding(inflater.inflate(R.layout.activity_connection, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
