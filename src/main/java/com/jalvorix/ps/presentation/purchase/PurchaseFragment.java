/*
 * Builds the purchase screen and links BillingManager's live data and PurchaseViewModel in both
 * directions. Billing purchases flow into the view model's purchaseItems, and the adapter renders
 * them from there. Sku details and premium state are copied across as they change. Each of the
 * three purchase events launches the billing flow for its product. All observers are tied to the
 * view lifecycle, so they detach when the view is destroyed.
 */
package com.jalvorix.ps.presentation.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.billing.BillingManager;
import app.purchase.BasePurchaseFragment;
import app.purchase.PurchaseAdapter;
import app.ui.base.SingleLiveEvent;
import app.ui.binding.PurchaseBinding;

import com.jalvorix.ps.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PurchaseFragment extends BasePurchaseFragment {
  public PurchaseBinding binding;
  /**
   * The view model is created on the first getViewModel call. It is scoped to this fragment's own
   * ViewModelStore, which ViewModelStoreProducer reads from the fragment that OwnerProducer
   * returns.
   */
  public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), null);

  public final PurchaseViewModel getViewModel() {
    return (PurchaseViewModel) this.viewModelLazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase, container, false);
    this.binding = (PurchaseBinding) inflated;
    this.binding.setViewModel(this.getViewModel());
    // Layout expressions bound to the view model's live data update only when the binding has a
    // lifecycle owner.
    this.binding.setLifecycleOwner(this);
    this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        requireActivity().onBackPressed();
      }
    });
    BillingManager.INSTANCE.init(this.requireContext());
    BillingManager.purchases.observe(getViewLifecycleOwner(), (Observer) (new PurchaseItemsObserver<>(0, this)));
    BillingManager.skuItemList.observe(getViewLifecycleOwner(), (Observer) (new Observer() {
      @Override
      public final void onChanged(Object t) {
        PurchaseFragment.this.getViewModel().skuDetails.postValue((Map) t);
      }
    }));
    // Seeds isPremium at once from the stored flag, defaulting to false, so the last known state
    // shows until purchasesAvailable reports. That later update uses postValue, so it lands on the
    // main thread afterwards.
    this.getViewModel().isPremium.setValue(PreferenceManager.getDefaultSharedPreferences(this.requireContext()).getBoolean("VAR_IS_PREMIUM", false));
    BillingManager.purchasesAvailable.observe(getViewLifecycleOwner(), (Observer) (new Observer() {
      @Override
      public final void onChanged(Object t) {
        PurchaseFragment.this.getViewModel().isPremium.postValue((Boolean) t);
      }
    }));
    PurchaseAdapter adapter = new PurchaseAdapter(this.getViewModel());
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setAdapter(adapter);
    // Index 1 submits each new list to the adapter. The index 0 observer above feeds purchaseItems
    // from billing, so purchases reach the list through the view model.
    this.getViewModel().purchaseItems.observe(getViewLifecycleOwner(), (Observer) (new PurchaseItemsObserver<>(1, adapter)));
    // One local is reused for all three events, each paired with the PurchaseEventObserver index
    // that selects its product.
    SingleLiveEvent purchaseEvent = this.getViewModel().purchase25Event;
    LifecycleOwner owner = this.getViewLifecycleOwner();
    purchaseEvent.observe(owner, (Observer) (new PurchaseEventObserver<>(0, this)));
    purchaseEvent = this.getViewModel().purchase50Event;
    owner = this.getViewLifecycleOwner();
    purchaseEvent.observe(owner, (Observer) (new PurchaseEventObserver<>(1, this)));
    purchaseEvent = this.getViewModel().purchase100Event;
    owner = this.getViewLifecycleOwner();
    purchaseEvent.observe(owner, (Observer) (new PurchaseEventObserver<>(2, this)));
    AnalyticsManager.instance.logEvent(this.requireContext(), "EVENT_SCREEN_PURCHASE");
    return this.binding.getRoot();
  }

  public void clearViewCache() {
    // Nothing to release.
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
