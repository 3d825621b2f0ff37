/*
 * Expands or collapses one of four sections of the package detail screen each time its view model
 * event fires. The fragment registers four instances, indexes 0 to 3, on the toggle
 * SingleLiveEvents; onChanged picks an ExpandableLayout from the fragment's binding by index and
 * flips its state. The binding is looked up through PackageDetailFragment.getBinding when the
 * event arrives, so the observer keeps only the fragment, not any view.
 */
package com.jalvorix.ps.presentation.detail;

import androidx.lifecycle.Observer;

import app.ui.base.Resource;

import kotlin.jvm.internal.Intrinsics;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandToggleObserver<T> implements Observer {
    /**
     * Index to section: 0 android permissions, 1 other permissions, 2 intent filters, 3 other
     * intent filters; any other value throws.
     */
    public final int toggleIndex;
    public final Object target;

    @Override
    public final void onChanged(Object t) {
        int i = this.toggleIndex;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // throw null raises a NullPointerException, so an out-of-range index fails
                        // on its first event rather than at construction.
                        throw null;
                    }
                    Resource resource = (Resource) t;
                    // Both lookups resolve the same view through getBinding, which throws if
                    // onCreateView has not yet set the binding.
                    ExpandableLayout expandableLayout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.otherIntentFilterLayout;
                    Intrinsics.checkNotNullExpressionValue(expandableLayout, "binding.wrapper.otherIntentFilterLayout");
                    ExpandableLayout layout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.otherIntentFilterLayout;
                    Intrinsics.checkNotNullExpressionValue(layout, "binding.wrapper.otherIntentFilterLayout");
                    // Setting the opposite of isExpanded() makes every event a toggle: a collapsed
                    // section opens, an open one closes, and two events in a row restore the first
                    // state.
                    expandableLayout.setExpanded(!layout.isExpanded());
                    return;
                }
                Resource resource = (Resource) t;
                ExpandableLayout expandableLayout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.intentFilterLayout;
                Intrinsics.checkNotNullExpressionValue(expandableLayout, "binding.wrapper.intentFilterLayout");
                ExpandableLayout layout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.intentFilterLayout;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.wrapper.intentFilterLayout");
                expandableLayout.setExpanded(!layout.isExpanded());
                return;
            }
            Resource resource = (Resource) t;
            ExpandableLayout expandableLayout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.otherPermissionLayout;
            Intrinsics.checkNotNullExpressionValue(expandableLayout, "binding.wrapper.otherPermissionLayout");
            ExpandableLayout layout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.otherPermissionLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "binding.wrapper.otherPermissionLayout");
            expandableLayout.setExpanded(!layout.isExpanded());
            return;
        }
        Resource resource = (Resource) t;
        ExpandableLayout expandableLayout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.androidPermissionLayout;
        Intrinsics.checkNotNullExpressionValue(expandableLayout, "binding.wrapper.androidPermissionLayout");
        ExpandableLayout layout = PackageDetailFragment.getBinding((PackageDetailFragment) this.target).includedBinding.androidPermissionLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.wrapper.androidPermissionLayout");
        expandableLayout.setExpanded(!layout.isExpanded());
    }

    public ExpandToggleObserver(int toggleIndex, Object target) {
        this.toggleIndex = toggleIndex;
        this.target = target;
    }
}
