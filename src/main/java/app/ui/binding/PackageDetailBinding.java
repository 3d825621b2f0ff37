package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the views of the package detail layout and the view model it binds; setViewModel is left
 * to a subclass, which must implement how the model is applied.
 */
public abstract class PackageDetailBinding extends ViewDataBinding {

  /**
   * Stays null until setViewModel assigns it.
   */
  public PackageDetailViewModel mViewModel;

  public final ExpandableLayout expandableFirst;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final ExpandableLayout expandableSecond;

  public final RecyclerView recyclerThird;

  public final RecyclerView recyclerFourth;

  public final ExpandableLayout expandableThird;

  public final RecyclerView recyclerFifth;

  public final ExpandableLayout expandableFourth;

  /**
   * Views are passed in already created and stored as final fields, so each reference stays fixed
   * for the life of this binding.
   */
  public PackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandableFirst, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
      ExpandableLayout expandableSecond, RecyclerView recyclerThird, RecyclerView recyclerFourth,
      ExpandableLayout expandableThird, RecyclerView recyclerFifth,
      ExpandableLayout expandableFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableFirst = expandableFirst;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.expandableSecond = expandableSecond;
    this.recyclerThird = recyclerThird;
    this.recyclerFourth = recyclerFourth;
    this.expandableThird = expandableThird;
    this.recyclerFifth = recyclerFifth;
    this.expandableFourth = expandableFourth;
  }

  public abstract void setViewModel(PackageDetailViewModel viewModel);
}
