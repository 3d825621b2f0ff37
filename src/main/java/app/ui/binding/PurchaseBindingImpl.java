/*
 * Binds the purchase screen to a PurchaseViewModel through three observed LiveData slots:
 * skuDetails (slot 0) fills three cards' titles and prices, purchaseItems (slot 1) sets the empty
 * label's visibility, and isPremium (slot 2) switches between the summary and options sections.
 * Taps on the three cards post to one of three purchase events. dirtyFlags uses 1, 2 and 4 for
 * those slots, 8 for a new view model and 16 for a full rebind. Each view group in executeBindings
 * is written only when its mask, 25, 26, 28 or 16, meets the taken bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.Resource;
import app.ui.listener.ClickListener;
import app.util.BindingAdapters;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.purchase.PurchaseViewModel;

import java.util.List;
import java.util.Map;

public class PurchaseBindingImpl extends PurchaseBinding implements ClickListener.Callback2 {
    /**
     * Only the toolbar and the list are found by id, at slots 13 and 14; slots 0 to 12 are tagged
     * views.
     */
    public static final SparseIntArray sparseViews;
    /**
     * Each listener's number picks the event: clickListenerPrice carries 1 for purchase25Event,
     * clickListenerFeatures 2 for purchase50Event and clickListenerBadge 3 for purchase100Event.
     */
    public final View.OnClickListener clickListenerBadge;
    public final View.OnClickListener clickListenerFeatures;
    public final View.OnClickListener clickListenerPrice;
    public final TextView emptyLabel;
    public long dirtyFlags;
    public final CardView pro100Card;
    public final TextView pro100PriceText;
    public final TextView pro100TitleText;
    public final CardView pro25Card;
    public final TextView pro25PriceText;
    public final TextView pro25TitleText;
    public final CardView pro50Card;
    public final TextView pro50PriceText;
    public final TextView pro50TitleText;
    public final ScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViews = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 13);
        sparseViews.put(R.id.recyclerView, 14);
    }

    public PurchaseBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sparseViews));
    }

    private PurchaseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 3 reserves one observer slot each for skuDetails, purchaseItems and isPremium.
        super(bindingComponent, view, 3, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[14], (Toolbar) bindings[13]);
        this.dirtyFlags = -1;
        ScrollView scrollView = (ScrollView) bindings[0];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        TextView pro100TitleText = (TextView) bindings[10];
        this.pro100TitleText = pro100TitleText;
        pro100TitleText.setTag(null);
        TextView pro100PriceText = (TextView) bindings[11];
        this.pro100PriceText = pro100PriceText;
        pro100PriceText.setTag(null);
        TextView emptyLabel = (TextView) bindings[12];
        this.emptyLabel = emptyLabel;
        emptyLabel.setTag(null);
        CardView pro25Card = (CardView) bindings[3];
        this.pro25Card = pro25Card;
        pro25Card.setTag(null);
        TextView pro25TitleText = (TextView) bindings[4];
        this.pro25TitleText = pro25TitleText;
        pro25TitleText.setTag(null);
        TextView pro25PriceText = (TextView) bindings[5];
        this.pro25PriceText = pro25PriceText;
        pro25PriceText.setTag(null);
        CardView pro50Card = (CardView) bindings[6];
        this.pro50Card = pro50Card;
        pro50Card.setTag(null);
        TextView pro50TitleText = (TextView) bindings[7];
        this.pro50TitleText = pro50TitleText;
        pro50TitleText.setTag(null);
        TextView pro50PriceText = (TextView) bindings[8];
        this.pro50PriceText = pro50PriceText;
        pro50PriceText.setTag(null);
        CardView pro100Card = (CardView) bindings[9];
        this.pro100Card = pro100Card;
        pro100Card.setTag(null);
        this.summaryLayout.setTag(null);
        this.optionsLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListenerBadge = new ClickListener(this, 3);
        this.clickListenerPrice = new ClickListener(this, 1);
        this.clickListenerFeatures = new ClickListener(this, 2);
        // invalidateAll sets the mask to 16 and schedules the first pass.
        invalidateAll();
    }

    /**
     * With no view model a tap does nothing, and a number other than 1 to 3 matches no branch;
     * each branch posts a SUCCESS Resource with null data.
     */
    @Override // app.ui.listener.ClickListener.Callback2
    public final void handleClick(int sourceId, View view) {
        if (sourceId == 1) {
            PurchaseViewModel purchaseViewModel = this.viewModel;
            if (purchaseViewModel != null) {
                purchaseViewModel.purchase25Event.postValue(new Resource<>(Resource.Status.SUCCESS, null));
            }
        } else if (sourceId == 2) {
            PurchaseViewModel purchaseViewModel = this.viewModel;
            if (purchaseViewModel != null) {
                purchaseViewModel.purchase50Event.postValue(new Resource<>(Resource.Status.SUCCESS, null));
            }
        } else if (sourceId == 3) {
            PurchaseViewModel purchaseViewModel = this.viewModel;
            if (purchaseViewModel != null) {
                purchaseViewModel.purchase100Event.postValue(new Resource<>(Resource.Status.SUCCESS, null));
            }
        }
    }

    /**
     * Maps slots 0, 1 and 2 to bits 1, 2 and 4; any other slot, or a fieldId other than 0, returns
     * false and schedules nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            LiveData skuDetailsData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            LiveData purchaseItemsData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (localFieldId != 2) {
            return false;
        }
        LiveData premiumData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Example: a new isPremium value sets 4; 4 & 25 and 4 & 26 are 0, so titles, prices and the
     * empty label keep their values, while 4 & 28 rewrites the two section visibilities.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseViewModel purchaseViewModel = this.viewModel;
        String pro100Title;
        String pro100Price;
        int summaryVisibility;
        String pro50Title;
        int optionsVisibility;
        String pro50Price;
        int emptyLabelVisibility;
        String pro25Price;
        String pro25Title;
        if ((31 & dirty) != 0) {
            if ((dirty & 25) != 0) {
                LiveData skuDetailsData;
                if (purchaseViewModel != null) {
                    skuDetailsData = purchaseViewModel.skuDetails;
                } else {
                    skuDetailsData = null;
                }
                // Points slot 0 at the current view model's skuDetails, or clears it when there is
                // no view model, so an earlier view model's map no longer triggers passes.
                updateLiveDataRegistration(0, skuDetailsData);
                Map map;
                if (skuDetailsData != null) {
                    map = (Map) skuDetailsData.getValue();
                } else {
                    map = null;
                }
                com.android.billingclient.api.SkuDetails pro100Sku;
                com.android.billingclient.api.SkuDetails pro50Sku;
                com.android.billingclient.api.SkuDetails pro25Sku;
                // The map is keyed by product id; a missing key, a null map or a null entry leaves
                // that card's title and price null.
                if (map != null) {
                    pro100Sku = (com.android.billingclient.api.SkuDetails) map.get("purchase.pro.100pct");
                    pro50Sku = (com.android.billingclient.api.SkuDetails) map.get("purchase.pro.50pct");
                    pro25Sku = (com.android.billingclient.api.SkuDetails) map.get("purchase.pro.25pct");
                } else {
                    pro25Sku = null;
                    pro100Sku = null;
                    pro50Sku = null;
                }
                if (pro100Sku != null) {
                    pro100Title = pro100Sku.getTitle();
                    pro100Price = pro100Sku.getPrice();
                } else {
                    pro100Price = null;
                    pro100Title = null;
                }
                if (pro50Sku != null) {
                    pro50Price = pro50Sku.getPrice();
                    pro50Title = pro50Sku.getTitle();
                } else {
                    pro50Title = null;
                    pro50Price = null;
                }
                if (pro25Sku != null) {
                    pro25Title = pro25Sku.getTitle();
                    pro25Price = pro25Sku.getPrice();
                } else {
                    pro25Price = null;
                    pro25Title = null;
                }
            } else {
                pro100Price = null;
                pro50Title = null;
                pro100Title = null;
                pro50Price = null;
                pro25Price = null;
                pro25Title = null;
            }
            long itemsDirty = dirty & 26;
            if (itemsDirty != 0) {
                LiveData purchaseItemsData;
                if (purchaseViewModel != null) {
                    purchaseItemsData = purchaseViewModel.purchaseItems;
                } else {
                    purchaseItemsData = null;
                }
                // hasItems starts at 1 and drops to 0 when the list is null or has no entries.
                int hasItems = 1;
                updateLiveDataRegistration(1, purchaseItemsData);
                List list;
                if (purchaseItemsData != null) {
                    list = (List) purchaseItemsData.getValue();
                } else {
                    list = null;
                }
                // Example: an empty list gives size 0, so hasItems is 0 and emptyLabel gets 8
                // (GONE); a list of three gives 0 (VISIBLE).
                if ((list != null ? list.size() : 0) <= 0) {
                    hasItems = 0;
                }
                if (itemsDirty != 0) {
                    dirty |= hasItems != 0 ? 1024 : 512;
                }
                if (hasItems == 0) {
                    emptyLabelVisibility = 8;
                } else {
                    emptyLabelVisibility = 0;
                }
            } else {
                emptyLabelVisibility = 0;
            }
            long premiumDirty = dirty & 28;
            if (premiumDirty != 0) {
                LiveData premiumData;
                if (purchaseViewModel != null) {
                    premiumData = purchaseViewModel.isPremium;
                } else {
                    premiumData = null;
                }
                updateLiveDataRegistration(2, premiumData);
                Boolean premiumValue;
                if (premiumData != null) {
                    premiumValue = (Boolean) premiumData.getValue();
                } else {
                    premiumValue = null;
                }
                boolean isPremium;
                // A null isPremium value counts as false.
                if (premiumValue == null) {
                    isPremium = false;
                } else {
                    isPremium = premiumValue;
                }
                if (premiumDirty != 0) {
                    long withSummaryFlag;
                    long optionsFlag;
                    if (isPremium) {
                        withSummaryFlag = dirty | 64;
                        optionsFlag = 256;
                    } else {
                        withSummaryFlag = dirty | 32;
                        optionsFlag = 128;
                    }
                    dirty = withSummaryFlag | optionsFlag;
                }
                // Example: isPremium true gives summary 8 (GONE) and options 0 (VISIBLE); false or
                // null gives the reverse.
                summaryVisibility = isPremium ? 8 : 0;
                if (!isPremium) {
                    optionsVisibility = 8;
                } else {
                    optionsVisibility = 0;
                }
            } else {
                summaryVisibility = 0;
                optionsVisibility = 0;
            }
        } else {
            // Every mask checked below lies inside 31, so when this branch runs no view is written
            // and these defaults go unused.
            optionsVisibility = 0;
            pro25Title = null;
            pro100Price = null;
            pro25Price = null;
            summaryVisibility = 0;
            pro50Title = null;
            pro50Price = null;
            emptyLabelVisibility = 0;
            pro100Title = null;
        }
        if ((dirty & 25) != 0) {
            BindingAdapters.bindSkuTitle(this.pro100TitleText, pro100Title);
            TextViewBindingAdapter.setText(this.pro100PriceText, pro100Price);
            BindingAdapters.bindSkuTitle(this.pro25TitleText, pro25Title);
            TextViewBindingAdapter.setText(this.pro25PriceText, pro25Price);
            BindingAdapters.bindSkuTitle(this.pro50TitleText, pro50Title);
            TextViewBindingAdapter.setText(this.pro50PriceText, pro50Price);
        }
        if ((dirty & 26) != 0) {
            this.emptyLabel.setVisibility(emptyLabelVisibility);
        }
        // Card listeners are attached only on a full rebind; they read this.viewModel at tap time,
        // so a later setViewModel needs no reattach.
        if ((dirty & 16) != 0) {
            this.pro25Card.setOnClickListener(this.clickListenerPrice);
            this.pro50Card.setOnClickListener(this.clickListenerFeatures);
            this.pro100Card.setOnClickListener(this.clickListenerBadge);
        }
        if ((dirty & 28) != 0) {
            this.summaryLayout.setVisibility(summaryVisibility);
            this.optionsLayout.setVisibility(optionsVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Overwrites the mask with 16, which lies in every view group's mask, so the next pass writes
     * all views and attaches the listeners.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Bit 8 lies in masks 25, 26 and 28, so the next pass re-registers all three slots to the new
     * view model and rewrites every data view.
     */
    @Override // app.ui.binding.PurchaseBinding
    public void setViewModel(PurchaseViewModel purchaseViewModel) {
        this.viewModel = purchaseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (8 == variableId) {
            setViewModel((PurchaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
