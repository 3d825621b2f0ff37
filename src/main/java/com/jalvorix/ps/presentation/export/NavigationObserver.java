/*
 * Turns any emitted value into a navigation away from the export screen, with the destination
 * chosen by a fixed index: 0 opens settings and 1 opens purchase.
 */
package com.jalvorix.ps.presentation.export;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvorix.ps.R;


public final class NavigationObserver<T> implements Observer {
    public final int index;
    public final Object fragment;

    public NavigationObserver(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Any other index throws a NullPointerException on the first emission, and the stored
        // fragment must be an ExportFragment, or the cast throws.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            NavHostFragment.findNavController((ExportFragment) this.fragment).navigate(R.id.action_exportFragment_to_purchaseFragment, null, null);
            return;
        }
        NavHostFragment.findNavController((ExportFragment) this.fragment).navigate(R.id.action_exportFragment_to_settingsFragment, null, null);
    }
}
