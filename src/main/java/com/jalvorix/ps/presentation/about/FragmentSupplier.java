/*
 * Wraps a fragment as a no-argument Kotlin function so it can serve as the owner producer that
 * ViewModelStoreSupplier calls; invoke returns the fragment given at construction.
 */
package com.jalvorix.ps.presentation.about;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the fragment that owns the view model store. */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
