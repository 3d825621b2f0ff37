/*
 * Drives the task-history screen: it shows either the history list or an empty-state layout,
 * depending on how many items the view model's LiveData holds, and wires the chip so that a click
 * builds an Rx chain handed to the view model. Setting the fragment or the view model marks a
 * dirty bit and requests a rebind. executeBindings then registers the LiveData, counts its items
 * and sets both visibilities. Later LiveData changes arrive through onFieldChange, which marks bit
 * 1 so the same pass runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.task2.FileChooserLogger;
import app.task2.FragmentMapper;
import app.task2.TaskErrorObserver;
import app.task2.TaskSuccessObserver;
import app.ui.listener.ClickListener;

import com.google.android.material.chip.Chip;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class TaskHistoryBinding extends TaskBinding implements ClickListener.Callback2 {

   /**
    * Views found by id go into slots 4 (coordinator), 5 (toolbar) and 6 (title) of the seven-slot
    * array from mapBindings.
    */
   public static final SparseIntArray VIEW_IDS;

   public final View.OnClickListener clickListener;
   public final RelativeLayout contentLayout;
   /**
    * Bit 1 means the history LiveData changed, 2 the fragment was set, 4 the view model was set,
    * and 8 a full invalidation; 0x10 to 0x80 record which side of each empty check was taken.
    */
   public long dirtyFlags;
   public final LinearLayout emptyLayout;

   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.layout, 4);
      VIEW_IDS.put(R.id.toolbar, 5);
      VIEW_IDS.put(R.id.title, 6);
   }

   public TaskHistoryBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
   }

   private TaskHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (Chip) bindings[3], (CoordinatorLayout) bindings[4],
         (RecyclerView) bindings[2], (TextView) bindings[6], (Toolbar) bindings[5]);
      dirtyFlags = -1;
      chip.setTag(null);
      contentLayout = (RelativeLayout) bindings[0];
      contentLayout.setTag(null);
      emptyLayout = (LinearLayout) bindings[1];
      emptyLayout.setTag(null);
      recyclerView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Click id 1 is passed back to handleClick, which does not branch on it.
      clickListener = new ClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public final void handleClick(final int clickId, final View view) {
      androidx.fragment.app.Fragment fragment = this.fragment;
      TaskViewModel viewModel = this.viewModel;
      // Without a view model a click does nothing; with one, the fragment must be non-null or
      // checkNotNullParameter throws.
      if (viewModel != null) {
         if (viewModel == null) {
            throw null;
         }
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         // Emits the fixed string onFileChooser, passes it to FileChooserLogger and moves to the
         // main thread, after which FragmentMapper maps it to the next Single for this fragment.
         Single source = Single.just("onFileChooser").doOnSuccess(FileChooserLogger.instance).observeOn(AndroidSchedulers.mainThread());
         FragmentMapper mapper = new FragmentMapper(fragment);
         ObjectHelper.requireNonNull(mapper, "mapper is null");
         // The flat-mapped result is observed on the io scheduler, reported to the view model
         // through the success and error observers, and given to bindDisposable; subscribeOn also
         // starts the upstream on io.
         viewModel.bindDisposable(new SingleFlatMap<>(source, mapper)
            .observeOn(Schedulers.io())
            .doOnSuccess(new TaskSuccessObserver<>(viewModel))
            .doOnError(new TaskErrorObserver<>(viewModel))
            .subscribeOn(Schedulers.io()));
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      TaskViewModel viewModel = this.viewModel;
      int emptyLayoutVisibility = 0;
      boolean isEmpty = false;
      int listVisibility;
      // 0xd: the view model or its history list changed
      if ((dirtyFlags & 0xdL) != 0) {
         List<TaskHistory> histories = null;
         LiveData<List<TaskHistory>> historiesData = viewModel != null ? viewModel.packages : null;
         // Registers the LiveData as local field 0, so its later changes come back through
         // onFieldChange with localFieldId 0; a null view model registers null.
         updateLiveDataRegistration(0, historiesData);
         if (historiesData != null) {
            histories = historiesData.getValue();
         }
         // A null list counts as size 0, so the empty layout is shown and the list is hidden.
         int size = histories != null ? histories.size() : 0;
         isEmpty = size == 0;
         boolean notEmpty = size > 0;
         if ((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= isEmpty ? 0x80L : 0x40L;
         }
         if ((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= notEmpty ? 0x20L : 0x10L;
         }
         listVisibility = isEmpty ? View.GONE : View.VISIBLE;
         // With 3 items the empty layout is hidden while the list is shown; with 0 items it is the
         // other way round.
         if (notEmpty) {
            emptyLayoutVisibility = View.GONE;
         }
      } else {
         // This value is not applied, because the visibility setters below run under the same 0xd
         // mask.
         listVisibility = 0;
      }
      // Only a full invalidation (bit 8) attaches the listener. The fragment bit 2 is outside 0xd
      // because the fragment is read at click time, not here.
      if ((dirtyFlags & 0x8L) != 0) {
         chip.setOnClickListener(clickListener);
      }
      if ((dirtyFlags & 0xdL) != 0) {
         emptyLayout.setVisibility(emptyLayoutVisibility);
         recyclerView.setVisibility(listVisibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      if (localFieldId != 0) {
         return false;
      }
      LiveData<List<TaskHistory>> packages = (LiveData) object;
      boolean changed = false;
      // Field id 0 is the whole-value change that LiveData observation reports; it sets bit 1 so
      // the next pass counts the list again.
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1;
         }
         changed = true;
      }
      return changed;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 8;
      }
      requestRebind();
   }

   @Override
   public void setFragment(final androidx.fragment.app.Fragment fragment) {
      this.fragment = fragment;
      synchronized (this) {
         dirtyFlags |= 2;
      }
      // 3 here and 8 in setViewModel are the BR ids matched in setVariable.
      notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public void setViewModel(final TaskViewModel task) {
      this.viewModel = task;
      synchronized (this) {
         dirtyFlags |= 4;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable ids are the BR ids the setters below notify with.
      if (3 == variableId) {
         setFragment((androidx.fragment.app.Fragment) variable);
      } else if (8 == variableId) {
         setViewModel((TaskViewModel) variable);
      } else {
         return false;
      }
      return true;
   }
}
