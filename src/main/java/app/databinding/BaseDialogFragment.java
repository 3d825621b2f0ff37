/*
 * Declares an abstract fragment-level component type that gathers the injector interfaces of the
 * about, detail, export, list, manifest, more, purchase and task screens with Hilt's fragment
 * entry point and component markers; it has no members of its own.
 */
package app.databinding;

import app.about.di.AboutFragmentInjector;
import app.activity.filter.ListFragmentInjector;
import app.detail.list.PackageDetailFragmentInjector;
import app.export.ExportFragmentInjector;
import app.manifest.ManifestFragmentInjector;
import app.more.MoreFragmentInjector;
import app.purchase.PurchaseFragmentInjector;
import app.task2.TaskFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDialogFragment implements AboutFragmentInjector, PackageDetailFragmentInjector,
		ExportFragmentInjector, ListFragmentInjector, ManifestFragmentInjector, MoreFragmentInjector, PurchaseFragmentInjector,
		TaskFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
}
