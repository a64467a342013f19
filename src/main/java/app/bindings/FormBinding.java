/*
 * Inflates the feedback form without a parent and finds its email and message fields, send button,
 * field container and thank-you text once, in the private constructor. inflate is the only entry,
 * and the caller attaches getRoot itself.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout activity_form (the feedback form). */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText emailET;
    public final AppCompatEditText messageET;
    public final ConstraintLayout sendBtn;
    public final ConstraintLayout fieldsContainer;
    public final AppCompatTextView thankYouTV;

    private FormBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById is not checked, so an ID absent from the layout leaves its field null.
        this.emailET = root.findViewById(R.id.emailET);
        this.messageET = root.findViewById(R.id.messageET);
        this.sendBtn = root.findViewById(R.id.sendBtn);
        this.fieldsContainer = root.findViewById(R.id.fieldsContainer);
        this.thankYouTV = root.findViewById(R.id.thankYouTV);
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        // The cast requires the top element of activity_form to be a ConstraintLayout; any other
        // root throws ClassCastException here.
        return new FormBinding((ConstraintLayout) inflater.inflate(R.layout.activity_form, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
