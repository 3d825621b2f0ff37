/*
 * Gives typed access to the chips of one layout: eight Chip fields named filterBy1 to filterBy4
 * and sort1 to sort4, and the two ChipGroup fields filterGroup and chipGroup. The constructor sets
 * all of them once. The class declares no layout variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipsBinding extends ViewDataBinding {

  public final Chip filterBy1;

  public final Chip filterBy2;

  public final Chip filterBy3;

  public final Chip filterBy4;

  public final ChipGroup filterGroup;

  public final Chip sort1;

  public final Chip sort2;

  public final Chip sort3;

  public final Chip sort4;

  public final ChipGroup chipGroup;

  /**
   * Callers must pass the views in exactly this parameter order. Swapping two Chip arguments still
   * compiles, but the fields then point at the wrong views.
   */
  public ChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip filterBy1, Chip filterBy2, Chip filterBy3, Chip filterBy4, ChipGroup filterGroup, Chip sort1,
      Chip sort2, Chip sort3, Chip sort4, ChipGroup chipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBy1 = filterBy1;
    this.filterBy2 = filterBy2;
    this.filterBy3 = filterBy3;
    this.filterBy4 = filterBy4;
    this.filterGroup = filterGroup;
    this.sort1 = sort1;
    this.sort2 = sort2;
    this.sort3 = sort3;
    this.sort4 = sort4;
    this.chipGroup = chipGroup;
  }
}
