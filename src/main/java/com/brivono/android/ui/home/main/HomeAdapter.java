/*
 * Supplies the home pager's pages from a fixed array of HomeFragmentListener objects, handing each
 * element out as the Fragment for its index, and the page count is the array length. On refresh,
 * getItemPosition keeps a TransactionHistoryFragment at position 1 and a ProfileFragment at
 * position 0.
 */
package com.brivono.android.ui.home.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivono.android.ui.home.profile.ProfileFragment;
import com.brivono.android.ui.home.transaction.TransactionHistoryFragment;

public class HomeAdapter extends FragmentStatePagerAdapter {

    HomeFragmentListener[] fragmentListeners;

    public HomeAdapter(FragmentManager fragmentManager, HomeFragmentListener fragmentListeners[]) {
        super(fragmentManager);
        this.fragmentListeners = fragmentListeners;
    }

    @Override
    public int getCount() {
        return fragmentListeners.length;
    }

    @Override
    public Fragment getItem(int i) {
        // An element that is not a Fragment subclass fails here with ClassCastException.
        return (Fragment) fragmentListeners[i];
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return "Page " + i;
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment instanceof TransactionHistoryFragment)
            return 1;
        else if (fragment instanceof ProfileFragment)
            return 0;
        // Any other page is recreated
        return POSITION_NONE;
    }

}
