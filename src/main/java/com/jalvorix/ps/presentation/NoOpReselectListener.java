/*
 * Bottom-navigation reselect listener that only null-checks the item. Installing its shared
 * instance makes reselecting the current tab do nothing.
 */
package com.jalvorix.ps.presentation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NoOpReselectListener instance = new NoOpReselectListener();

    @Override
    public final void onNavigationItemReselected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
