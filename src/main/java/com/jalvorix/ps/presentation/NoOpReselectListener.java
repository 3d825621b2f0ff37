package com.jalvorix.ps.presentation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import p.q.c.i_2;

public final class NoOpReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NoOpReselectListener instance = new NoOpReselectListener();

    @Override
    public final void onNavigationItemReselected(MenuItem it) {
        i_2.e(it, "it");
    }
}
