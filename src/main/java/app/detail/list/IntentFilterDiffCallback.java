/*
 * DiffUtil rules for intent filter lists. A filter keeps its row while its name is unchanged, and
 * the row is rebound when equals reports different content.
 */
package app.detail.list;

import androidx.recyclerview.widget.DiffUtil;

import com.jalvorix.ps.model.ApkDetails;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFilterDiffCallback extends DiffUtil.ItemCallback<ApkDetails.IntentFilter> {

  @Override
  public boolean areContentsTheSame(ApkDetails.IntentFilter oldItem, ApkDetails.IntentFilter newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(ApkDetails.IntentFilter oldItem, ApkDetails.IntentFilter newItem) {
    return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }
}
