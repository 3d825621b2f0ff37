/*
 * Adapts an owner producer into the store producer that createViewModelLazy expects. Each invoke
 * calls the wrapped supplier again and reads that fragment's store, so the lookup waits until the
 * view model is first requested.
 */
package com.jalvorix.ps.presentation.about;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Supplies the view model store of the owner returned by the wrapped supplier. */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<Fragment> supplier;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.supplier.invoke().getViewModelStore();
        // Fails with a message naming the expression if the store came back null.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0<Fragment> supplier) {
        // The argument 0 gives this function's arity of no parameters.
        super(0);
        this.supplier = supplier;
    }
}
