package app.databinding;

import app.about.di.AboutFragmentInjector;
import app.detail.list.PackageDetailFragmentInjector;
import app.export.ExportFragmentInjector;
import app.activity.filter.ListFragmentInjector;
import app.manifest.ManifestFragmentInjector;
import app.more.MoreFragmentInjector;
import app.purchase.PurchaseFragmentInjector;
import app.task2.TaskFragmentInjector;

/**
 * Gathers every fragment injector interface into one type, so a single component can inject each
 * of these fragments. A new fragment injector should be added here.
 */
public abstract class BaseDialogFragment implements AboutFragmentInjector, PackageDetailFragmentInjector,
		ExportFragmentInjector, ListFragmentInjector, ManifestFragmentInjector, MoreFragmentInjector, PurchaseFragmentInjector,
		TaskFragmentInjector, l.a.a.c.b.b, l.a.b.a, dagger.hilt.android.components.FragmentComponent {
}
