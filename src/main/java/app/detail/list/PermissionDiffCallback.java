/*
 * DiffUtil rules for permission lists. Two permissions are the same row when their names match,
 * and that row is rebound when equals finds other content.
 */
package app.detail.list;

import androidx.recyclerview.widget.DiffUtil;

import com.jalvorix.ps.model.ApkDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDiffCallback extends DiffUtil.ItemCallback<ApkDetails.Permission> {

  @Override
  public boolean areContentsTheSame(ApkDetails.Permission oldItem, ApkDetails.Permission newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(ApkDetails.Permission oldItem, ApkDetails.Permission newItem) {
    return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }
}
