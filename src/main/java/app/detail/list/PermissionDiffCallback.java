package app.detail.list;

import com.jalvorix.ps.model.ApkDetails;

import k.w.d.q_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Permissions are the same item when names match, and unchanged when equal.
 */
public final class PermissionDiffCallback extends q_2.d<ApkDetails.Permission> {

  @Override
  public boolean a(ApkDetails.Permission oldItem, ApkDetails.Permission newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean b(ApkDetails.Permission oldItem, ApkDetails.Permission newItem) {
    return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }
}
