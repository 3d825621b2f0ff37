/*
 * Supplies the ViewModelStore for ViewModelLazy. invoke casts the stored owner to
 * ComponentActivity and returns its store. MainActivity uses index 0 and 1 for its two view
 * models, and both branches return the same activity-scoped store, so the two view models live and
 * are cleared together.
 */
package com.jalvorix.ps.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Only 0 and 1 return a store. Any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public final int index;
    public final Object owner;

    @Override
    public final ViewModelStore invoke() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
            return store;
        }
        ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
