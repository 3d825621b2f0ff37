/*
 * Returns the ViewModelStore of the owner the wrapped function yields; createViewModelLazy in
 * PackageDetailFragment calls it to create or reuse PackageDetailViewModel.
 */
package com.jalvorix.ps.presentation.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The owner is fetched on every invoke and must be a ViewModelStoreOwner by then, or the
        // cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
