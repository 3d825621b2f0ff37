/*
 * Relays one-shot Resource events to the matching static handler on TaskFragment, chosen by the
 * kind given at construction: 0 handles an install request, 1 launches an app, 2 shares an APK and
 * 3 opens package details. The target must be a TaskFragment. Any other kind throws a
 * NullPointerException through throw null.
 */
package com.jalvorix.ps.presentation.task;

import androidx.lifecycle.Observer;

import app.ui.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ActionObserver<T> implements Observer<T> {
	  public final int kind;
	  public final Object target;

	  public ActionObserver(int kind, Object target) {
	    this.kind = kind;
	    this.target = target;
	  }

	  @Override
	  public final void onChanged(T t) {
	    switch (this.kind) {
	      case 0:
	        Resource it = (Resource) t;
	        TaskFragment taskFragment = (TaskFragment) this.target;
	        Intrinsics.checkNotNullExpressionValue(it, "it");
	        TaskFragment.handleInstallRequest(taskFragment, it);
	        break;
	      case 1:
	    	Resource openRequest = (Resource) t;
	    	// String.valueOf turns a null data into the text "null" instead of throwing, so kinds
	    	// 1 to 3 always pass a non-null string on.
	    	TaskFragment.launchApp((TaskFragment) this.target, String.valueOf(openRequest.data));
	        break;
	      case 2:
	    	Resource shareRequest = (Resource) t;
	    	TaskFragment.shareApk((TaskFragment) this.target, String.valueOf(shareRequest.data));
	        break;
	      case 3:
	    	Resource detailRequest = (Resource) t;
	    	TaskFragment.openPackageDetail((TaskFragment) this.target, String.valueOf(detailRequest.data));
	        break;
	      default:
	        throw null;
	    }
	  }
	}
