/*
 * Holds the purchase screen's state as live data that PurchaseFragment fills in: the premium flag,
 * sku details keyed by id, and the purchase items. The fragment observes the three SingleLiveEvent
 * fields to start billing for the matching product.
 */
package com.jalvorix.ps.presentation.purchase;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import com.jalvorix.ps.model.PurchaseItem;

import java.util.List;
import java.util.Map;

public final class PurchaseViewModel extends BaseViewModel {
  /**
   * Starts false so the premium state is defined before the fragment loads the stored flag.
   */
  public final MutableLiveData<Boolean> isPremium = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<Map<String, com.android.billingclient.api.SkuDetails>> skuDetails = new MutableLiveData<>();

  public final MutableLiveData<List<PurchaseItem>> purchaseItems = new MutableLiveData<>();

  public final SingleLiveEvent<Resource<String>> purchase25Event = new SingleLiveEvent<>();

  public final SingleLiveEvent<Resource<String>> purchase50Event = new SingleLiveEvent<>();

  public final SingleLiveEvent<Resource<String>> purchase100Event = new SingleLiveEvent<>();

  public PurchaseViewModel(AppRepository appRepo, Application application) {
    super(application);
  }
}
