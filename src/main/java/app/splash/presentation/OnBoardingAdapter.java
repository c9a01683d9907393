/*
 * Feeds a ViewPager2 with onboarding pages. The page count is fixed when the adapter is built, and
 * each position gets a new OnBoardingPageFragment that learns its index from the ARG_POSITION
 * argument.
 */
package app.splash.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public OnBoardingAdapter(Fragment fragment, int count) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        pageCount = count;
    }

    @Override
    public Fragment createFragment(int position) {
        OnBoardingPageFragment page = new OnBoardingPageFragment();
        Bundle arguments = new Bundle();
        // The page reads this key in onViewCreated; the position has to stay below the length of
        // its resource arrays.
        arguments.putInt("ARG_POSITION", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
