/*
 * DiffUtil callback for Apk lists. Items are the same when their package names match. Contents are
 * the same when the Apk objects are equal, so an Apk that changes under the same package is
 * reported as a change, not a removal plus an insertion.
 */
package app.activity.filter;

import androidx.recyclerview.widget.DiffUtil;

import com.jalvorix.ps.model.Apk;

import kotlin.jvm.internal.Intrinsics;

public final class ApkDiffCallback extends DiffUtil.ItemCallback{

  @Override
  public boolean areContentsTheSame(Object oldValue, Object newValue) {
    Apk oldItem = (Apk)oldValue;
    Apk newItem = (Apk)newValue;
    // Intrinsics.areEqual is null-safe and otherwise delegates to equals.
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldValue, Object newValue) {
    Apk oldItem = (Apk)oldValue;
    Apk newItem = (Apk)newValue;
    return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
  }
}
