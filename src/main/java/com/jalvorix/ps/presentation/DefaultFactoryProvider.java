/*
 * Supplies a ViewModelProvider.Factory on demand for ViewModelLazy. When invoked, it casts the
 * stored owner to ComponentActivity and returns that activity's default view-model factory.
 * MainActivity creates one for each of its two lazy view models, passing index 0 or 1, and both
 * indexes give the same factory.
 */
package com.jalvorix.ps.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Picks the branch in invoke. Only 0 and 1 return a factory; any other value reaches throw
     * null, which raises a NullPointerException.
     */
    public final int index;
    /**
     * Must be a ComponentActivity by the time invoke runs, or the cast throws ClassCastException.
     */
    public final Object owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
            return factory;
        }
        ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
