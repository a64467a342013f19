/*
 * Exposes one static list, built once from the single string sets_holder.
 */
package app.boot;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public abstract class SetsHolder {

    public static final ArrayList sets = e_2.a(new String[]{"sets_holder"});
}
