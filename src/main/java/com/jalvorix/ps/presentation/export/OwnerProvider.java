/*
 * Supplies a fixed fragment as a no-argument function, used as the owner source when resolving the
 * ViewModelStore for the export screen's view model.
 */
package com.jalvorix.ps.presentation.export;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
