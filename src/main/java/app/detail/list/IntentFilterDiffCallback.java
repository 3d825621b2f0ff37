package app.detail.list;

import com.jalvorix.ps.model.ApkDetails;

import k.w.d.q_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intent filters are the same item when names match, and unchanged when equal.
 */
public final class IntentFilterDiffCallback extends q_2.d<ApkDetails.IntentFilter> {

  @Override
  public boolean a(ApkDetails.IntentFilter oldItem, ApkDetails.IntentFilter newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean b(ApkDetails.IntentFilter oldItem, ApkDetails.IntentFilter newItem) {
    return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }
}
