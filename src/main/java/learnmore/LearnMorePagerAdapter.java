/*
 * Feeds a ViewPager2 with one page per InputType entry, building a new fragment for each position
 * from the type's ordinal. The page count is the list's size, read at each call.
 */
package learnmore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import alternateinput.AlternateInputFragment;

import checks.Checks;

import defaultinput.DefaultInputFragment;

import inputs.InputType;

import app.learnmore.LearnMoreInputFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class LearnMorePagerAdapter extends FragmentStateAdapter {
    /**
     * The list passed in is stored as is; its elements must be InputType, or createFragment throws
     * ClassCastException.
     */
    public final List items;

    public LearnMorePagerAdapter(ArrayList arrayList, AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        Checks.checkParameter(appCompatActivity, "activity");
        this.items = arrayList;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        int ordinal = ((InputType) this.items.get(position)).ordinal();
        if (ordinal == 0) {
            fragment = new DefaultInputFragment();
        } else if (ordinal == 1) {
            fragment = new AlternateInputFragment();
        } else if (ordinal == 2) {
            fragment = new LearnMoreInputFragment();
        } else {
            // Ordinals past 2 have no page type and throw here instead of returning null.
            throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
