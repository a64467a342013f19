/*
 * Binds a linear layout container with one text view; getRoot returns the container, and the text
 * view is reached through its own field.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatTextView textView;

    public LinearTextBinding(
            LinearLayoutCompat container,
            AppCompatTextView textView) {

        this.container = container;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
