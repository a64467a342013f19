/*
 * One adapter object serves several callback interfaces: target is the object acted on and kind is
 * an int that steers the behaviour, and which interface method runs decides what target is cast
 * to. apply reads a cursor blob for a d_2 target, perform applies a requested state to a
 * SideSheetBehavior, and then resolves a token task for a TokenProvider. A target of the wrong
 * type for the method in use fails with ClassCastException.
 */
package app.sidesheet;

import app.transfer.Logger;
import app.transfer.StringHelper;

import android.database.Cursor;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import firestore.remote.CompletionListener;
import firestore.remote.FailureListener;

import app.token.TokenResult;

import app.auth.TokenProvider;

public final class CallbackAdapter implements AccessibilityViewCommand, Continuation, FailureListener, CompletionListener {
    public final Object target;
    public final int kind;

    @Override
    public final Object apply(Object value) {
        d_2 list = (d_2) this.target;
        Cursor cursor = (Cursor) value;
        // getClass() is called only to fail fast with NullPointerException on a null target.
        list.getClass();
        // Only column 0 of the current row is read, and it is passed to e together with kind.
        byte[] blob = cursor.getBlob(0);
        return list.e(this.kind, blob);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behaviour = (SideSheetBehavior) this.target;
        behaviour.getClass();
        int kind = this.kind;
        // Kinds 1 and 2 are refused with "STATE_DRAGGING ..." or "STATE_SETTLING should not be set
        // externally."
        if (kind == 1 || kind == 2) {
            throw new IllegalArgumentException(StringHelper.appendTo(new StringBuilder("STATE_"), kind == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        View child = behaviour.o != null ? (View) behaviour.o.get() : null;
        if (child != null) {
            androidx.core.content.res.a_2 settle = new androidx.core.content.res.a_2(behaviour, kind, 1);
            ViewParent parent = child.getParent();
            // If the parent has a layout pending and the child is attached, the runnable is posted
            // so it runs after that layout; otherwise it runs at once. With no live child, b(kind)
            // is called directly.
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(child)) {
                child.post(settle);
            } else {
                settle.run();
            }
        } else {
            behaviour.b(kind);
        }
        return true;
    }

    @Override
    public final Object then(Task task) {
        TokenProvider provider = (TokenProvider) this.target;
        int kind = this.kind;
        synchronized(provider) {
            provider.getClass();
            // Any nonzero kind discards this task's result, logs the abort and returns
            // refreshTask(). With kind 0, success yields a task holding the token and failure
            // forwards the exception, all while the provider lock is held.
            if (kind != 0) {
                Logger.logDebug("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return provider.refreshTask();
            } else if (task.isSuccessful()) {
                return Tasks.forResult(((TokenResult) task.getResult()).token);
            } else {
                return Tasks.forException(task.getException());
            }
        }
    }

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
