/*
 * Binds the export screen to ExportViewModel. It observes three LiveData values on the view model:
 * the export location, the Apk returned by getApk(), and the export file name. It copies them into
 * the status text, the app header and the pro-feature text. A 64-bit dirty mask records which
 * inputs changed: setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings snapshots and clears the mask, re-reads only the affected values and updates
 * only the matching views. Three click listeners route taps through handleClick, which posts
 * requests to the view model or hands it the export chain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.export.ApkExtractionStarter;
import app.export.ExportFailureConsumer;
import app.export.ExportSuccessConsumer;
import app.ui.base.Resource;
import app.ui.listener.ClickListener;
import app.util.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExportBindingImpl extends ExportBinding implements ClickListener.Callback2 {

  /**
   * Views found by id take slots 10 to 14. Tagged views fill slots 0 to 9, and that is why
   * mapBindings is sized 15.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.proFeatureLayout, 12);
    sViewsWithIds.put(R.id.dataFileList, 13);
    sViewsWithIds.put(R.id.bottomLayout, 14);
  }
  // views
  public final RelativeLayout layout;
  public final ImageView icon;
  public final TextView appName;
  public final TextView packageName;
  public final RelativeLayout proFeatureButtonLayout;
  public final MaterialButton exportAllButton;
  public final TextView proFeatureText;
  public final TextView statusText;
  public final TextView versionName;
  // listeners
  public final View.OnClickListener exportAllListener;
  /**
   * All three listeners are created once in the constructor. Each one forwards its own id to
   * handleClick.
   */
  public final View.OnClickListener exportButtonListener;
  public final View.OnClickListener proFeatureListener;

  public ExportBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  /**
   * Each slot of the mapped array is cast to its view type. If the layout puts a view of another
   * type in a slot, the cast fails here with ClassCastException.
   */
  private ExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observables: slot 0 is exportLocation, slot 1 is getApk() and slot 2 is
    // ExportFileName.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[14]
        , (RecyclerView) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (CoordinatorLayout) bindings[10]
        , (LinearLayout) bindings[12]
        , (Toolbar) bindings[11]
        );
    this.appName = (android.widget.TextView) bindings[2];
    this.appName.setTag(null);
    this.exportAllButton = (MaterialButton) bindings[8];
    this.exportAllButton.setTag(null);
    // exportButton was already stored by the super constructor from slot 9, so only its tag is
    // cleared here.
    this.exportButton.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.layout = (RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.packageName = (android.widget.TextView) bindings[3];
    this.packageName.setTag(null);
    this.proFeatureButtonLayout = (RelativeLayout) bindings[7];
    this.proFeatureButtonLayout.setTag(null);
    this.proFeatureText = (android.widget.TextView) bindings[6];
    this.proFeatureText.setTag(null);
    this.statusText = (android.widget.TextView) bindings[5];
    this.statusText.setTag(null);
    this.versionName = (android.widget.TextView) bindings[4];
    this.versionName.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Ids 3, 1 and 2 select the cases in handleClick: 1 for the pro-feature layout, 2 for the
    // export-all button and 3 for the export button.
    this.exportButtonListener = new ClickListener(this, 3);
    this.proFeatureListener = new ClickListener(this, 1);
    this.exportAllListener = new ClickListener(this, 2);
    // The all-ones field initializer runs before this body. invalidateAll then replaces it with
    // 0x20, so the first pass reads every value and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Every mask in executeBindings (0x37, 0x31, 0x32, 0x34 and
        // 0x20) includes 0x20, so no pending update is lost.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration. A slot outside 0 to 2 is
    // ignored and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelExportLocation((LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelGetApk((LiveData<Apk>) object, fieldId);
        case 2 :
            return onChangeViewModelExportFileName((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is a change of the LiveData value. Bit 0x1 falls in the 0x31 mask, so only
   * statusText is refreshed.
   */
  private boolean onChangeViewModelExportLocation(LiveData viewModelExportLocation, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Bit 0x2 falls in the 0x32 mask and reruns the getApk() branch, which refreshes the icon and
   * the three header texts.
   */
  private boolean onChangeViewModelGetApk(LiveData<Apk> ViewModelGetApk, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Bit 0x4 falls in the 0x34 mask and reruns the exportFileName branch, which refreshes
   * proFeatureText.
   */
  private boolean onChangeViewModelExportFileName(LiveData ViewModelExportFileName, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so changes that arrive mid-pass are kept for
    // the next rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // viewModel.exportLocation
        LiveData viewModelExportLocation = null;
        // viewModel.getApk() value
        com.jalvorix.ps.model.Apk viewModelGetApkGet = null;
        // viewModel.ExportFileName value
        java.lang.String viewModelExportFileNameGet = null;
        com.jalvorix.ps.presentation.export.ExportViewModel viewModel = mViewModel;
        // viewModel.ExportFileName
        LiveData viewModelExportFileName = null;
        // viewModel.exportLocation value
        java.lang.String viewModelExportLocationGet = null;
        // viewModel.getApk()
        LiveData<Apk> viewModelGetApk1 = null;
        java.lang.String viewModelGetApkGetApplicationName = null;
        java.lang.String viewModelGetApkGetVersionName = null;
        java.lang.String viewModelGetApkGetPackageName = null;

    // 0x37 combines every bit except 0x8, the fragment bit. A pass caused only by setFragment
    // therefore re-reads none of the values.
    if ((dirtyFlags & 0x37L) != 0) {


        // Each mask is the field's own bit plus viewModel (0x10) and invalidate-all (0x20); for
        // example exportLocation uses 0x1 | 0x10 | 0x20 = 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exportLocation
                    viewModelExportLocation = viewModel.exportLocation;
                }

                // Re-points observer slot 0 at the current LiveData. With a null view model it
                // passes null, and nothing is observed in that slot.
                updateLiveDataRegistration(0, viewModelExportLocation);


                if (viewModelExportLocation != null) {
                    // The raw LiveData is read as a String. If the value is null, statusText is
                    // cleared in the write step below.
                    viewModelExportLocationGet = (java.lang.String) viewModelExportLocation.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getApk()
                    viewModelGetApk1 = viewModel.getApk();
                }

                // getApk() is called again on every pass through this branch. Registering its
                // result in slot 1 moves the observer if a different LiveData comes back.
                updateLiveDataRegistration(1, viewModelGetApk1);


                if (viewModelGetApk1 != null) {
                    viewModelGetApkGet = viewModelGetApk1.getValue();
                }


                // Without an Apk, all three strings stay null. The icon adapter then receives a
                // null package name and the three texts are cleared.
                if (viewModelGetApkGet != null) {
                    viewModelGetApkGetApplicationName = viewModelGetApkGet.getApplicationName();
                    viewModelGetApkGetVersionName = viewModelGetApkGet.getVersionName();
                    viewModelGetApkGetPackageName = viewModelGetApkGet.getPackageName();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ExportFileName
                    viewModelExportFileName = viewModel.exportFileName;
                }

                updateLiveDataRegistration(2, viewModelExportFileName);


                if (viewModelExportFileName != null) {
                    viewModelExportFileNameGet = (java.lang.String) viewModelExportFileName.getValue();
                }
        }
    }
    // Listeners are attached only when the invalidate-all bit is set, which happens at
    // construction and on invalidateAll. A view-model change does not re-attach them.
    if ((dirtyFlags & 0x20L) != 0) {

            this.exportAllButton.setOnClickListener(this.exportAllListener);
            this.exportButton.setOnClickListener(this.exportButtonListener);
            this.proFeatureButtonLayout.setOnClickListener(this.proFeatureListener);
    }
    // This uses the same 0x32 mask as the read step, so these views are written only when their
    // values were just recomputed. Otherwise the still-null locals would blank them.
    if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindAppIcon(this.icon, viewModelGetApkGetPackageName);
            TextViewBindingAdapter.setText(this.appName, viewModelGetApkGetApplicationName);
            TextViewBindingAdapter.setText(this.packageName, viewModelGetApkGetPackageName);
            TextViewBindingAdapter.setText(this.versionName, viewModelGetApkGetVersionName);
    }
    // Written under the same 0x31 mask as its read, so an unrelated change leaves statusText
    // alone.
    if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelExportLocationGet);
    }
    // Example: a change to exportFileName alone gives dirtyFlags 0x4. That passes 0x34 but not
    // 0x31 or 0x32, so only proFeatureText is rewritten.
    if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.proFeatureText, viewModelExportFileNameGet);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int __internalCallbackId, View __view) {
    // mViewModel is read at tap time, so a view model set after binding is the one used. With none
    // set, every tap is ignored.
    Resource.Status status_SUCCESS = Resource.Status.SUCCESS;
      com.jalvorix.ps.presentation.export.ExportViewModel viewModel1 = mViewModel;
      switch(__internalCallbackId) {
          case 1: {
            if (viewModel1 != null) {
              // Pro-feature tap: posts a SUCCESS Resource with null data to purchaseRequest.
              viewModel1.purchaseRequest.postValue(new Resource<>(status_SUCCESS, null));
            }
            break;
          }
          // Export-all tap: posts the same SUCCESS-with-null Resource, but to settingsRequest.
          case 2: {
            if (viewModel1 != null) {
              viewModel1.settingsRequest.postValue(new Resource<>(status_SUCCESS, null));
            }
            break;
          }
          case 3: {
            if (viewModel1 != null) {
              // Export tap: builds a Single from the literal "onExportApk". The last observeOn
              // before map is the io scheduler, so ApkExtractionStarter runs there. Success then
              // goes to ExportSuccessConsumer and errors go to ExportFailureConsumer, and the
              // whole chain is handed to bindDisposable.
              viewModel1.bindDisposable(Single.just("onExportApk").observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                  .map(new ApkExtractionStarter<>(viewModel1)).doOnSuccess(new ExportSuccessConsumer<>(viewModel1))
                  .doOnError(new ExportFailureConsumer<>(viewModel1)).subscribeOn(Schedulers.io()));
            }
            break;
          }
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  // setter impl
  @Override
  public void setFragment(androidx.fragment.app.Fragment fragment) {
    // Stores the fragment, sets bit 0x8, notifies id 3 and schedules a rebind.
    this.mFragment = fragment;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  // setter impl
  @Override
  public void setViewModel(ExportViewModel viewModel) {
    // Bit 0x10 is part of each read mask (0x31, 0x32 and 0x34). A new view model therefore
    // re-reads and re-registers all three LiveData values.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.exportLocation
      flag 1 (0x2L): viewModel.getApk()
      flag 2 (0x4L): viewModel.ExportFileName
      flag 3 (0x8L): fragment
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the BR ids the setters below notify with.
    if (3 == variableId) {
      setFragment((androidx.fragment.app.Fragment) variable);
    } else if (8 == variableId) {
      setViewModel((ExportViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
