/*
 * Wires a menu of six tappable rows to events on a MoreViewModel. The constructor maps the nine
 * views, then creates one click listener per row, each carrying a source id from 1 to 6.
 * executeBindings attaches the listeners on the first full rebind, and handleClick turns a source
 * id into a value posted on the matching view-model event. The view model is read at click time,
 * so replacing it through setViewModel needs no reattachment of listeners. In dirtyFlags, bit 1
 * marks a new view model and bit 2 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.more.MoreViewModel;

import app.ui.listener.ClickListener;
import app.ui.base.Resource;

public class MoreBindingImpl extends MoreBinding implements ClickListener.Callback2 {

    /**
     * Maps only the toolbar id, to slot 8; the other views are placed by their layout tags.
     */
    public static final SparseIntArray viewIdIndexes;
    public final ScrollView scrollView;
    public final LinearLayout firstOption, thirdOption, secondOption, fourthOption, fifthOption, sixthOption;
    public final View divider;

    /**
     * Bit 1 means the view model was replaced and bit 2 that a full rebind was requested. The
     * constructor's -1 is replaced by invalidateAll before any rebind runs.
     */
    public long dirtyFlags;

    public final View.OnClickListener fifthListener;
    public final View.OnClickListener sixthListener;
    public final View.OnClickListener thirdListener;
    public final View.OnClickListener fourthListener;
    public final View.OnClickListener firstListener;
    public final View.OnClickListener secondListener;

    public MoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private MoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[8]);
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstOption = (LinearLayout) bindings[1];
        this.firstOption.setTag(null);
        this.secondOption = (LinearLayout) bindings[2];
        this.secondOption.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.thirdOption = (LinearLayout) bindings[4];
        this.thirdOption.setTag(null);
        this.fourthOption = (LinearLayout) bindings[5];
        this.fourthOption.setTag(null);
        this.fifthOption = (LinearLayout) bindings[6];
        this.fifthOption.setTag(null);
        this.sixthOption = (LinearLayout) bindings[7];
        this.sixthOption.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These numbers are the source ids handleClick switches on: 1 for the first row, 2 for the
        // second, and so on up to 6 for the sixth.
        fifthListener = new ClickListener(this, 5);
        sixthListener = new ClickListener(this, 6);
        thirdListener = new ClickListener(this, 3);
        fourthListener = new ClickListener(this, 4);
        firstListener = new ClickListener(this, 1);
        secondListener = new ClickListener(this, 2);
        invalidateAll();
    }

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 8);
    }

    @Override
    public void setViewModel(MoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 1 is set; executeBindings acts only on bit 2, so the rebind requested here
            // changes no view.
            this.dirtyFlags |= 1L;
        }
        // 8 is the id setVariable accepts for the view model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        MoreViewModel viewModel;
        // Every event carries a SUCCESS status with no data; which event fires tells the observer
        // which row was tapped.
        Resource.Status status = Resource.Status.SUCCESS;
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;
                // A tap made before any view model is set does nothing.
                if (viewModel != null) {
                    viewModel.settingsEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.purchaseEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emailEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.rateEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.licensesEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.aboutEvent.setValue(new Resource<>(status, null));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners and visibilities are set only on a full rebind, which invalidateAll requests
        // from the constructor; later view-model changes leave them as they are.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstOption.setOnClickListener(this.firstListener);
            this.secondOption.setOnClickListener(this.secondListener);
            // 0 is View.VISIBLE, so the second row and the divider are shown on every full rebind.
            this.secondOption.setVisibility(0);
            this.divider.setVisibility(0);
            this.thirdOption.setOnClickListener(this.thirdListener);
            this.fourthOption.setOnClickListener(this.fourthListener);
            this.fifthOption.setOnClickListener(this.fifthListener);
            this.sixthOption.setOnClickListener(this.sixthListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-rebind bit so the next executeBindings
            // reattaches every listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (8 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 8.
            setViewModel((MoreViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
