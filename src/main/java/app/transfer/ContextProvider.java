/*
 * Supplies the Context held by a ModuleHolder after passing it through e_2.a0. getContext and get
 * return the same value, one typed and one untyped.
 */
package app.transfer;

import android.content.Context;

public final class ContextProvider implements internal.Provider {

    public final ModuleHolder holder;

    public final Context getContext() {
        Context context = holder.context;
        com.bumptech.glide.e_2.a0(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = holder.context;
        com.bumptech.glide.e_2.a0(context);
        return context;
    }

    public ContextProvider(ModuleHolder moduleHolder) {
        holder = moduleHolder;
    }
}
