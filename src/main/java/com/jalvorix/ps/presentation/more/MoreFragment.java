/*
 * Builds the More screen: it inflates a data-binding layout, gives the layout the view model, then
 * attaches one MoreObserver to each of the view model's six event streams. Each observer carries a
 * fixed index and this fragment, and performs its action when its stream emits. All observers use
 * the view lifecycle owner, so they are removed when the view is destroyed and added again on the
 * next onCreateView. The view model lives in this fragment's own ViewModelStore through a lazy,
 * and the screen is logged to analytics once per view creation.
 */
package com.jalvorix.ps.presentation.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsManager;
import app.more.MoreFragmentBase;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;
import app.ui.binding.MoreBinding;

import com.jalvorix.ps.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class MoreFragment extends MoreFragmentBase {

    /**
     * Created on the first getValue(). The provider chain supplies this fragment's ViewModelStore,
     * so views recreated within the same fragment share one MoreViewModel.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreViewModel.class),
            new MoreViewModelStoreProvider(new MoreFragmentProvider(this)), null);
    /**
     * Set in onCreateView and null before it runs.
     */
    public MoreBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(…t_more, container, false)");
        this.binding = (MoreBinding) inflated;
        MoreBinding moreBinding = this.binding;
        // Gives layout expressions access to the view model and its event streams.
        moreBinding.setViewModel(getViewModel());
        MoreBinding lifecycleBinding = this.binding;
        if (lifecycleBinding != null) {
            // Lets the binding observe LiveData used in layout expressions while the fragment is
            // active.
            lifecycleBinding.setLifecycleOwner(this);
            SingleLiveEvent<Resource<String>> settingsEvent = getViewModel().settingsEvent;
            // Using the view lifecycle owner rather than the fragment keeps observers from piling
            // up when the view is rebuilt while the fragment stays.
            LifecycleOwner settingsOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(settingsOwner, "viewLifecycleOwner");
            // The index chooses the action in MoreObserver.onChanged: 0 settings, 1 purchase, 2 email, 3
            // rate, 4 licenses, 5 about. These numbers must match its branches, which throw for
            // any other value.
            settingsEvent.observe(settingsOwner, new MoreObserver<>(0, this));
            SingleLiveEvent<Resource<String>> purchaseEvent = getViewModel().purchaseEvent;
            LifecycleOwner purchaseOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(purchaseOwner, "viewLifecycleOwner");
            purchaseEvent.observe(purchaseOwner, new MoreObserver<>(1, this));
            SingleLiveEvent<Resource<String>> emailEvent = getViewModel().emailEvent;
            LifecycleOwner emailOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(emailOwner, "viewLifecycleOwner");
            emailEvent.observe(emailOwner, new MoreObserver<>(2, this));
            SingleLiveEvent<Resource<String>> rateEvent = getViewModel().rateEvent;
            LifecycleOwner rateOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(rateOwner, "viewLifecycleOwner");
            rateEvent.observe(rateOwner, new MoreObserver<>(3, this));
            SingleLiveEvent<Resource<String>> licensesEvent = getViewModel().licensesEvent;
            LifecycleOwner licensesOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(licensesOwner, "viewLifecycleOwner");
            licensesEvent.observe(licensesOwner, new MoreObserver<>(4, this));
            SingleLiveEvent<Resource<String>> aboutEvent = getViewModel().aboutEvent;
            LifecycleOwner aboutOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(aboutOwner, "viewLifecycleOwner");
            aboutEvent.observe(aboutOwner, new MoreObserver<>(5, this));
            AnalyticsManager analyticsManager = AnalyticsManager.instance;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            analyticsManager.logEvent(context, "EVENT_SCREEN_MORE");
            MoreBinding rootBinding = this.binding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Root of the inflated layout, returned so the fragment manager can place it in the
            // container.
            View view = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void clearFindViewByIdCache() {
    }

    public final MoreViewModel getViewModel() {
        return (MoreViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
