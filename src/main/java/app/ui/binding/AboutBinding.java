/*
 * Declares the abstract binding for the about screen. It holds the inflated toolbar and the
 * AboutViewModel that the concrete subclass reads on each rebind, and leaves setViewModel to that
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.presentation.about.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public AboutViewModel mViewModel;

  public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AboutViewModel viewModel);
}
