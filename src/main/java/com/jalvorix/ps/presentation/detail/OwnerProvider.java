/*
 * Zero-argument function returning the wrapped fragment; PackageDetailFragment's constructor hands
 * it to ViewModelStoreProvider, scoping the view model store to that fragment.
 */
package com.jalvorix.ps.presentation.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
