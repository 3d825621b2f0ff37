/*
 * RxJava side-effect consumer for the install chain in TaskViewModel; the emitted value is
 * ignored. Type 0 logs the Uri held in data. Types 1 and 2 post LOADING and SUCCESS to the
 * installState of the TaskViewModel held in data. The data object must match the cast for its
 * type. Any other type throws a NullPointerException.
 */
package com.jalvorix.ps.presentation.task;

import android.net.Uri;

import app.ui.base.Resource;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ResultHandler<T> implements Consumer<T> {
    private final int type;
    private final Object data;

    public ResultHandler(int type, Object data) {
        this.type = type;
        this.data = data;
    }

	  @Override
    public final void accept(T t) {
	    switch (this.type) {
	      case 0:
            Uri uri = (Uri) this.data;
        Timber.i("onInstallPackage " + uri, new Object[0]);
	        break;
	      case 1:
	        TaskViewModel viewModel = (TaskViewModel) this.data;
	        // postValue is used because the chain runs on an io thread. The posted Resource
	        // carries no data.
	        viewModel.installState.postValue(new Resource<>(Resource.Status.LOADING, null));
	        break;
	      case 2:
	        viewModel = (TaskViewModel) this.data;
	        viewModel.installState.postValue(new Resource<>(Resource.Status.SUCCESS, null));
	        break;
	      default:
	        throw null;
	    }
	  }
	}
