package app.activity.filter;

import com.jalvorix.ps.model.Apk;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two Apk entries are the same item when package names match and have the same contents only when
 * the whole objects are equal.
 */
public final class ApkDiffCallback extends DiffUtil.ItemCallback{

  @Override
  public boolean areContentsTheSame(Object o_, Object n_) {
    Apk oldItem = (Apk)o_;
    Apk newItem = (Apk)n_;
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Object o_, Object n_) {
    Apk oldItem = (Apk)o_;
    Apk newItem = (Apk)n_;
    return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
  }
}
