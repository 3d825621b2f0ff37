/*
 * Builds the about screen. The constructor sets up a lazily created AboutViewModel that lives in
 * this fragment's own view model store. onCreateView inflates the about layout through data
 * binding, gives it that view model and this fragment as lifecycle owner, makes the toolbar's
 * navigation button act as back, logs a screen event and returns the layout root. The view model
 * is first created by the getValue call inside onCreateView, not in the constructor.
 */
package com.jalvorix.ps.presentation.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.jalvorix.ps.R;
import app.analytics.AnalyticsManager;
import app.about.di.AboutFragmentBase;
import app.ui.binding.AboutBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends AboutFragmentBase {
  /**
   * Assigned in onCreateView; each later step there reads it back and throws an
   * uninitialized-property error if it is null.
   */
  public AboutBinding binding;
  /**
   * Kept in the fragment's view model store, so the same instance is reused when the view is
   * recreated for as long as that store lives.
   */
  public final Lazy<AboutViewModel> viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The last argument, false, leaves attaching the inflated view to the container to the
    // fragment system.
    ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
    Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.inflate(\u2026_about, container, false)");
    AboutBinding aboutBinding = (AboutBinding) dataBinding;
    this.binding = aboutBinding;
    if (aboutBinding != null) {
      aboutBinding.setViewModel(this.viewModel.getValue());
      AboutBinding lifecycleBinding = this.binding;
      if (lifecycleBinding != null) {
        // Without a lifecycle owner, LiveData-backed layout fields such as the version text would
        // not update the views.
        lifecycleBinding.setLifecycleOwner(this);
        AboutBinding toolbarBinding = this.binding;
        if (toolbarBinding != null) {
          toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              // Routes the toolbar arrow through the activity's normal back handling instead of
              // closing the screen directly.
              AboutFragment.this.requireActivity().onBackPressed();
            }
          });
          AnalyticsManager tracker = AnalyticsManager.instance;
          Context context = requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
          // Sent on every view creation, so returning to the screen after its view was destroyed
          // logs the event again.
          tracker.logEvent(context, "EVENT_SCREEN_ABOUT");
          AboutBinding rootBinding = this.binding;
          if (rootBinding != null) {
            View view = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onStopCleanup() {
  }

  public AboutFragment() {
    FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
    // No factory producer is passed, so the fragment's default view model factory builds the
    // instance.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AboutViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), null);
  }
}
