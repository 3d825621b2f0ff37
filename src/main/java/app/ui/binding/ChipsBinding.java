package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the chips of the filter layout; it has no bound variables, only the view references.
 */
public abstract class ChipsBinding extends ViewDataBinding {

  public final Chip chipAll;

  public final Chip chipCustom;

  public final Chip chipGMonth;

  public final Chip chipLast;

  public final ChipGroup chipType;

  public final Chip chipMonth;

  public final Chip chipOther;

  public final Chip chipToday;

  public final Chip chipWeek;

  public final ChipGroup typeChipGroup;

  /**
   * Every chip and chip group is final and must be supplied by the concrete subclass.
   */
  public ChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipAll, Chip chipCustom, Chip chipGMonth, Chip chipLast, ChipGroup chipType, Chip chipMonth,
      Chip chipOther, Chip chipToday, Chip chipWeek, ChipGroup typeChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipAll = chipAll;
    this.chipCustom = chipCustom;
    this.chipGMonth = chipGMonth;
    this.chipLast = chipLast;
    this.chipType = chipType;
    this.chipMonth = chipMonth;
    this.chipOther = chipOther;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.typeChipGroup = typeChipGroup;
  }
}
