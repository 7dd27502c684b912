package com.garmenix.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public class FragmentBackHelper {

    /**
     * A fragment that wants the back press first.
     */
    public interface FragmentBackHandler {
        /**
         * Returns true when the fragment handled the press.
         */
        boolean onBackPressed();
    }

    /**
     * Offers the back press to the activity's visible fragments, last added first. Returns true
     * when one of them handled it.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof FragmentBackHandler && fragment.isVisible()
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
