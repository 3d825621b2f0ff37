/*
 * Reacts to each new task-history list in one of two ways, chosen by kind. With kind 0 the target
 * is a TaskFragment, and the list drives which toolbar menu items are visible. With kind 1 the
 * target is a TaskHistoryAdapter, and the list is handed to it for display. TaskFragment registers
 * both kinds on the same packages LiveData, so one emission updates both the menu and the list.
 * Any other kind throws a NullPointerException.
 */
package com.jalvorix.ps.presentation.task;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import app.task2.TaskHistoryAdapter;

import com.jalvorix.ps.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver<T> implements Observer<T> {
	  public final int kind;
	  public final Object target;

	  public ListObserver(int kind, Object target) {
	    this.kind = kind;
	    this.target = target;
	  }

	  @Override public final void onChanged(T t) {

        int i = this.kind;
        if (i == 0) {
            List it = (List) t;
            // bindingOf throws while the fragment's binding is unassigned, so kind 0 only works
            // after onCreateView has set it. TaskFragment registers this observer only after that
            // point.
            Toolbar toolbar = TaskFragment.bindingOf((TaskFragment) this.target).toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
            MenuItem deleteMenu = toolbar.getMenu().findItem(R.id.menu_item_delete);
            Toolbar deleteAllToolbar = TaskFragment.bindingOf((TaskFragment) this.target).toolbar;
            Intrinsics.checkNotNullExpressionValue(deleteAllToolbar, "binding.toolbar");
            deleteAllToolbar.getMenu().findItem(R.id.menu_item_delete_all);
            Toolbar purchasesToolbar = TaskFragment.bindingOf((TaskFragment) this.target).toolbar;
            Intrinsics.checkNotNullExpressionValue(purchasesToolbar, "binding.toolbar");
            MenuItem myPurchasesMenu = purchasesToolbar.getMenu().findItem(R.id.menu_item_my_purchases);
            Intrinsics.checkNotNullExpressionValue(deleteMenu, "deleteMenu");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The delete item is shown only when the list has entries. An empty list hides it, so
            // there is nothing to clear.
            deleteMenu.setVisible(!it.isEmpty());
            Intrinsics.checkNotNullExpressionValue(myPurchasesMenu, "myPurchasesMenu");
            // My purchases stays visible until VAR_IS_PREMIUM is stored as true. An unset flag
            // reads as false. The flag is re-read on every list emission.
            myPurchasesMenu.setVisible(!PreferenceManager.getDefaultSharedPreferences(((TaskFragment) target).requireContext()).getBoolean("VAR_IS_PREMIUM", false));
            return;
        } else if (i != 1) {
            throw null;
        }

        List it = (List) t;
        ((TaskHistoryAdapter) this.target).submitList(it);
	  }
	}
