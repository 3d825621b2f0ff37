/*
 * Builds and caches the objects shared across the whole app: a Room database, the application
 * context, a device-info provider, and a repository that combines the database and that provider.
 * It hands these to ViewModels through nested component classes. Components nest as inner classes.
 * The application component creates activity-retained components, which create activity, ViewModel
 * and fragment components, and each reaches its parent through its enclosing instance. Each
 * singleton field starts as a MemoizedSentinel and is filled once under double-checked locking, so
 * every ViewModel built from one ApplicationComponent shares one repository. ViewModels are
 * created through a map of providers keyed by class name, and those keys must match the name set
 * that the activity component reports.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.apk.repository.ApkRepositoryImpl;
import app.apk.repository.AppRepository;
import app.pkg.query.ApkQuery;
import app.pkg.query.DeviceInfoProviderImpl;

import c.f.b.b.g.a.l0;

import com.jalvorix.ps.MyApplication;
import com.jalvorix.ps.presentation.MainActivity;
import com.jalvorix.ps.presentation.MainViewModel;
import com.jalvorix.ps.presentation.about.AboutFragment;
import com.jalvorix.ps.presentation.about.AboutViewModel;
import com.jalvorix.ps.presentation.detail.PackageDetailFragment;
import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;
import com.jalvorix.ps.presentation.export.ExportFragment;
import com.jalvorix.ps.presentation.export.ExportViewModel;
import com.jalvorix.ps.presentation.list.PackageListFragment;
import com.jalvorix.ps.presentation.list.PackageListViewModel;
import com.jalvorix.ps.presentation.manifest.ManifestFragment;
import com.jalvorix.ps.presentation.manifest.ManifestViewModel;
import com.jalvorix.ps.presentation.more.MoreFragment;
import com.jalvorix.ps.presentation.more.MoreViewModel;
import com.jalvorix.ps.presentation.purchase.PurchaseFragment;
import com.jalvorix.ps.presentation.purchase.PurchaseViewModel;
import com.jalvorix.ps.presentation.task.TaskFragment;
import com.jalvorix.ps.presentation.task.TaskViewModel;
import com.jalvorix.ps.repository.local.AppDatabase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. One instance owns the four lazily built singletons and the context
 * module, and every nested component reads them through ApplicationComponent.this.
 */
public final class ApplicationComponent extends BaseViewModel {

    /**
     * Source of the Application object. The singleton getters and every ViewModel provider pass
     * this module to ApplicationContextModule_ProvideApplicationFactory instead of storing the
     * Application themselves.
     */
    public final ApplicationContextModule contextModule;

    // each singleton starts as a sentinel and is replaced on first access
    public volatile Object database = new MemoizedSentinel();
    /**
     * After the first getApplicationContext call this holds the Application as a Context.
     * getDeviceInfoProvider reads it through that method, never through the field directly.
     */
    public volatile Object applicationContext = new MemoizedSentinel();
    /**
     * Replaced by a DeviceInfoProviderImpl on the first getDeviceInfoProvider call, which also
     * forces the application context into existence.
     */
    public volatile Object deviceInfoProvider = new MemoizedSentinel();
    /**
     * Replaced on the first getRepository call. Filling it also fills the database and device-info
     * fields, because the repository is built from both.
     */
    public volatile Object repository = new MemoizedSentinel();

    @Override
    public void injectApplication(MyApplication myApplication) {
    }

    /**
     * Only the context module is kept. Every singleton stays a sentinel until something first asks
     * for it.
     */
    public ApplicationComponent(ApplicationContextModule contextModule, ApplicationComponentBuilder builder) {
        this.contextModule = contextModule;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a fresh builder, and each build() on it returns a fresh
        // ActivityRetainedComponentImpl. No singleton is copied into it; it reaches them through
        // the enclosing ApplicationComponent.
        return new ViewModelComponentBuilder(null);
    }

    /**
     * Builder for the activity-retained component. ViewModel components are built by
     * ViewModelModule, not by this class.
     */
    public final class ViewModelComponentBuilder implements ActivityRetainedComponentBuilder {

        public ViewModelComponentBuilder(ApplicationComponentBuilder builder) {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(null);
        }
    }

    @Override
    public AppRepository getRepository() {
        // The volatile field is read once into a local, so after initialization the fast path
        // costs one read and one type test, with no locking.
        Object local = repository;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself, so each singleton field has its own lock. While
            // this lock is held, getDatabase and getDeviceInfoProvider take their own locks, so
            // locks always nest as repository, then database or device provider, then application
            // context.
            synchronized (local) {
                // The field is read again under the lock. A thread that waited here finds the
                // instance another thread already stored and skips construction, so only one
                // repository is ever built.
                local = repository;
                if (local instanceof MemoizedSentinel) {
                    // Building the repository first builds the database and the device-info
                    // provider. The first caller therefore pays for constructing the Room
                    // database.
                    local = new ApkRepositoryImpl(getDatabase(), getDeviceInfoProvider());
                    Preconditions.checkNotNullFromProvides(local);
                    // Dagger's reentrantCheck throws IllegalStateException if the field no longer
                    // holds the sentinel and holds a different object. That can only happen if
                    // building the repository recursively stored one already.
                    DoubleCheck.reentrantCheck(repository, local);
                    repository = local;
                }
            }
        }
        return (AppRepository) local;
    }

    /**
     * Lives as long as an activity's retained scope and is the parent of activity components. Its
     * only cached value is the retained lifecycle, built once with the same double-checked pattern
     * as the application singletons.
     */
    public final class ActivityRetainedComponentImpl extends BaseFragment {

        public volatile Object retainedLifecycle = new MemoizedSentinel();

        public ActivityRetainedComponentImpl(ApplicationComponentBuilder builder) {
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = retainedLifecycle;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = retainedLifecycle;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(retainedLifecycle, local);
                        retainedLifecycle = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new activity builder is returned on every call. The Activity must be set on it
            // before build().
            return new ActivityComponentBuilder(null);
        }

        /**
         * Holds a lazily created provider for each of the nine ViewModel classes. Each provider
         * builds its ViewModel from the application singletons reached through the enclosing
         * components.
         */
        public final class ViewModelComponentImpl extends BaseService {
            /**
             * These provider fields stay null until getHiltViewModelMap first fills them. Later
             * calls reuse them, so each call after the first puts the same provider objects into a
             * new map.
             */
            public volatile Provider<AboutViewModel> aboutViewModel;
            public volatile Provider<ExportViewModel> exportViewModel;
            public volatile Provider<MainViewModel> mainViewModel;
            public volatile Provider<ManifestViewModel> manifestViewModel;
            public volatile Provider<MoreViewModel> moreViewModel;
            public volatile Provider<PackageDetailViewModel> packageDetailViewModel;
            public volatile Provider<PackageListViewModel> packageListViewModel;
            public volatile Provider<PurchaseViewModel> purchaseViewModel;
            public volatile Provider<TaskViewModel> taskViewModel;

            public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
            }

            /**
             * Adds nine name-to-provider pairs in a fixed order, then turns the builder's pair
             * array into a c.f.c.b.h instance by building a hash index over it. Providers are only
             * stored here, never invoked, so no ViewModel is constructed until a caller calls
             * get() on one.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                l0.z(9, "expectedSize");
                // Sized for nine pairs, matching the nine additions below.
                c.f.c.b.d.a builder = new c.f.c.b.d.a<>(9);
                Provider about = aboutViewModel;
                if (about == null) {
                    // The number given to SwitchingProvider selects the case in its get(), so ids
                    // 0 to 8 here must match the case labels there. Id 0 builds AboutViewModel and
                    // id 8 builds TaskViewModel.
                    about = new SwitchingProvider<>(0);
                    aboutViewModel = about;
                }
                // Keys are fully qualified class names. They must equal, one for one, the strings
                // returned by getActivityViewModelFactoryNames.
                builder.a("com.jalvorix.ps.presentation.about.AboutViewModel", about);
                Provider export = exportViewModel;
                if (export == null) {
                    export = new SwitchingProvider<>(1);
                    exportViewModel = export;
                }
                builder.a("com.jalvorix.ps.presentation.export.ExportViewModel", export);
                Provider main = mainViewModel;
                if (main == null) {
                    main = new SwitchingProvider<>(2);
                    mainViewModel = main;
                }
                builder.a("com.jalvorix.ps.presentation.MainViewModel", main);
                Provider manifest = manifestViewModel;
                if (manifest == null) {
                    manifest = new SwitchingProvider<>(3);
                    manifestViewModel = manifest;
                }
                builder.a("com.jalvorix.ps.presentation.manifest.ManifestViewModel", manifest);
                Provider more = moreViewModel;
                if (more == null) {
                    more = new SwitchingProvider<>(4);
                    moreViewModel = more;
                }
                builder.a("com.jalvorix.ps.presentation.more.MoreViewModel", more);
                Provider packageDetail = packageDetailViewModel;
                if (packageDetail == null) {
                    packageDetail = new SwitchingProvider<>(5);
                    packageDetailViewModel = packageDetail;
                }
                builder.a("com.jalvorix.ps.presentation.detail.PackageDetailViewModel", packageDetail);
                Provider packageList = packageListViewModel;
                if (packageList == null) {
                    packageList = new SwitchingProvider<>(6);
                    packageListViewModel = packageList;
                }
                builder.a("com.jalvorix.ps.presentation.list.PackageListViewModel", packageList);
                Provider purchase = purchaseViewModel;
                if (purchase == null) {
                    purchase = new SwitchingProvider<>(7);
                    purchaseViewModel = purchase;
                }
                builder.a("com.jalvorix.ps.presentation.purchase.PurchaseViewModel", purchase);
                Provider task = taskViewModel;
                if (task == null) {
                    task = new SwitchingProvider<>(8);
                    taskViewModel = task;
                }
                builder.a("com.jalvorix.ps.presentation.task.TaskViewModel", task);

                // build the immutable map: keys are hashed into an open-addressed index table
                builder.c_5 = true;
                // From here on, the builder's count and backing array are read directly. The array
                // holds each key at an even index and its value at the next odd index; for
                // example, the third pair sits at indices 4 and 5.
                int size = builder.b;
                Object[] entries = builder.a;
                c.f.c.b.h map;
                // With zero pairs, the shared c.f.c.b.h.k instance is reused instead of
                // allocating. With one pair, the map is built with a null index table.
                if (size == 0) {
                    map = (c.f.c.b.h) c.f.c.b.h.k;
                } else {
                    Object table = null;
                    if (size == 1) {
                        l0.y(entries[0], entries[1]);
                        map = new c.f.c.b.h<>(null, entries, 1);
                    } else {
                        // entries.length >> 1 is the number of pairs the array can hold; an
                        // 18-slot array holds 9.
                        l0.I(size, entries.length >> 1);
                        int tableSize = c.f.c.b.e.q(size);
                        if (size == 1) {
                            l0.y(entries[0], entries[1]);
                        } else {
                            // mask = tableSize - 1 lets a bit-and wrap a bucket number. This maps
                            // into 0 to tableSize - 1 only when tableSize is a power of two. For
                            // example, tableSize 16 gives mask 15, so bucket 16 wraps to 0.
                            int mask = tableSize - 1;
                            // The index table stores the array positions of keys, and its element
                            // type depends on its size: bytes for up to 128 slots, shorts for up
                            // to 32768, and ints beyond that. Every slot starts at -1, the
                            // all-ones pattern that marks it empty.
                            if (tableSize <= 128) {
                                byte[] byteTable = new byte[tableSize];
                                table = byteTable;
                                Arrays.fill(byteTable, (byte) -1);
                                int entry = 0;
                                while (entry < size) {
                                    // keyIndex is the key's position in entries, and keyIndex ^ 1
                                    // flips the low bit to reach the value next to it. For
                                    // example, entry 3 gives keyIndex 6, and its value is at index
                                    // 7.
                                    int keyIndex = entry * 2;
                                    Object key = entries[keyIndex];
                                    Object value = entries[keyIndex ^ 1];
                                    l0.y(key, value);
                                    int bucket = l0.Q0(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        // Masking with 0xff reads the byte as unsigned, so the -1
                                        // fill reads as 255. With at most 128 slots there are at
                                        // most 128 keys, so stored positions stay at or below 254
                                        // and never equal the empty marker.
                                        int existing = byteTable[bucket] & 0xff;
                                        if (existing == 255) {
                                            // An empty slot ends the probe. The key's position is
                                            // stored and the outer loop moves on to the next pair.
                                            byteTable[bucket] = (byte) keyIndex;
                                            entry++;
                                            break;
                                        }
                                        // An occupied slot with an equal key means the same name
                                        // was added twice. The build stops by throwing whatever
                                        // c.f.c.b.h.c returns for the clashing key, its value and
                                        // the earlier position.
                                        if (entries[existing].equals(key)) {
                                            throw c.f.c.b.h.c(key, value, entries, existing);
                                        }
                                        // Linear probing: move to the next slot. The mask at the
                                        // top of the loop wraps any index past the end back to
                                        // slot 0.
                                        bucket++;
                                    }
                                }
                            } else if (tableSize <= 32768) {
                                short[] shortTable = new short[tableSize];
                                table = shortTable;
                                Arrays.fill(shortTable, (short) -1);
                                int entry = 0;
                                while (entry < size) {
                                    int keyIndex = entry * 2;
                                    Object key = entries[keyIndex];
                                    Object value = entries[keyIndex ^ 1];
                                    l0.y(key, value);
                                    int bucket = l0.Q0(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        // Masking with 0xffff reads the short as unsigned, so the
                                        // -1 fill reads as 65535. Positions up to 65534 stay
                                        // distinct from it.
                                        int existing = shortTable[bucket] & 0xffff;
                                        if (existing == 65535) {
                                            shortTable[bucket] = (short) keyIndex;
                                            entry++;
                                            break;
                                        }
                                        if (entries[existing].equals(key)) {
                                            throw c.f.c.b.h.c(key, value, entries, existing);
                                        }
                                        bucket++;
                                    }
                                }
                            } else {
                                int[] intTable = new int[tableSize];
                                table = intTable;
                                Arrays.fill(intTable, -1);
                                int entry = 0;
                                while (entry < size) {
                                    int keyIndex = entry * 2;
                                    Object key = entries[keyIndex];
                                    Object value = entries[keyIndex ^ 1];
                                    l0.y(key, value);
                                    int bucket = l0.Q0(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        // Int slots are compared against -1 directly, with no
                                        // unsigned conversion.
                                        int existing = intTable[bucket];
                                        if (existing == -1) {
                                            intTable[bucket] = keyIndex;
                                            entry++;
                                            break;
                                        }
                                        if (entries[existing].equals(key)) {
                                            throw c.f.c.b.h.c(key, value, entries, existing);
                                        }
                                        bucket++;
                                    }
                                }
                            }
                        }
                        // The map is built over the same pair array the index table points into,
                        // together with the pair count.
                        map = new c.f.c.b.h<>(table, entries, size);
                    }
                }
                return map;
            }

            /**
             * One provider class stands in for nine, with the id choosing which ViewModel get()
             * builds. get() calls a constructor every time and caches nothing, so two calls return
             * two ViewModel instances, although both share the application repository.
             */
            public final class SwitchingProvider<T> implements Provider<T> {
                public final int id;

                @Override
                public T get() {
                    switch (id) {
                        case 0:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                // Every case passes the same two values: the application-wide
                                // repository, reached through the retained component's enclosing
                                // ApplicationComponent, and the Application from its context
                                // module. The first such call may build the database and
                                // repository.
                                return (T) new AboutViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 1:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new ExportViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 2:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new MainViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 3:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new ManifestViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 4:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new MoreViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 5:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new PackageDetailViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 6:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new PackageListViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 7:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new PurchaseViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        case 8:
                            {
                                ViewModelComponentImpl component = ViewModelComponentImpl.this;
                                return (T) new TaskViewModel(component.getActivityRetainedComponent().getApplicationComponent().getRepository(),
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.getActivityRetainedComponent().getApplicationComponent().contextModule));
                            }
                        default:
                            // Only ids 0 to 8 are ever created in getHiltViewModelMap(); any other value means the
                            // id table and the switch no longer match.
                            throw new AssertionError(id);
                    }
                }

                public SwitchingProvider(int id) {
                    this.id = id;
                }
            }

            /**
             * Gives providers a path to the enclosing retained component, and from there to the
             * application singletons.
             */
            final ActivityRetainedComponentImpl getActivityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        /**
         * Builder for ViewModelComponentImpl. Callers set a SavedStateHandle and then call
         * build().
         */
        public final class ViewModelModule implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

            public SavedStateHandle savedStateHandle;

            public ViewModelModule(ApplicationComponentBuilder builder) {
            }

            @Override
            public ViewModelModule savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                // Returns this so the setter and build() can be chained.
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                // Passes on the last handle set, or null if savedStateHandle was never called.
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        /**
         * activity(...) must be called before build(). getRetainedViewModelStore calls getIntent()
         * on the stored Activity, and a null Activity there throws NullPointerException.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

            public Activity activity;

            public ActivityComponentBuilder(ApplicationComponentBuilder builder) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity, null);
            }
        }

        /**
         * Bound to one Activity. It creates fragment component builders and the factory that
         * resolves ViewModels for that activity.
         */
        public final class ActivityComponentImpl extends BaseActivity {

            public final Activity activity;

            public ActivityComponentImpl(Activity activity, ApplicationComponentBuilder builder) {
                this.activity = activity;
            }

            @Override
            public void inject(MainActivity mainActivity) {

            }

            /**
             * This lists the same nine keys registered in ViewModelComponentImpl.getHiltViewModelMap(); the two
             * lists must be changed together.
             */
            public Set<String> getActivityViewModelFactoryNames() {
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.about.AboutViewModel");
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.export.ExportViewModel");
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.MainViewModel");
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.manifest.ManifestViewModel");
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.more.MoreViewModel");
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.detail.PackageDetailViewModel");
                // The first six names are passed as separate arguments and the last three go in
                // this array as the trailing argument to c.f.c.b.e.A. The null checks run on
                // constant strings, so every one passes.
                String[] others = new String[3];
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.list.PackageListViewModel");
                others[0] = "com.jalvorix.ps.presentation.list.PackageListViewModel";
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.purchase.PurchaseViewModel");
                others[1] = "com.jalvorix.ps.presentation.purchase.PurchaseViewModel";
                Preconditions.checkNotNullFromProvides("com.jalvorix.ps.presentation.task.TaskViewModel");
                others[2] = "com.jalvorix.ps.presentation.task.TaskViewModel";
                return c.f.c.b.e.A("com.jalvorix.ps.presentation.about.AboutViewModel",
                        "com.jalvorix.ps.presentation.export.ExportViewModel",
                        "com.jalvorix.ps.presentation.MainViewModel",
                        "com.jalvorix.ps.presentation.manifest.ManifestViewModel",
                        "com.jalvorix.ps.presentation.more.MoreViewModel",
                        "com.jalvorix.ps.presentation.detail.PackageDetailViewModel", others);
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Combines the Application, the nine ViewModel names, a fresh ViewModelModule for
                // building ViewModel components, and the activity's saved-state factory set. The
                // last slot gets the shared c.f.c.b.i_2.l cast to Set, where the fragment version
                // passes its own factory.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), getActivityViewModelFactoryNames(),
                        new ViewModelModule(null), getRetainedViewModelStore(), (Set) c.f.c.b.i_2.l);
            }

            /**
             * Bound to one Fragment. Its factory setup mirrors the activity's but adds a
             * saved-state factory built for the fragment.
             */
            public final class FragmentComponentImpl extends BaseDialogFragment {

                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment, ApplicationComponentBuilder builder) {
                    this.fragment = fragment;
                }

                @Override
                public void inject(ManifestFragment manifestFragment) {

                }

                @Override
                public void inject(AboutFragment aboutFragment) {

                }

                @Override
                public void injectFragment(PackageListFragment packageListFragment) {

                }

                @Override
                public void inject(ExportFragment exportFragment) {

                }

                @Override
                public void inject(MoreFragment moreFragment) {

                }

                @Override
                public void injectPurchaseFragment(PurchaseFragment purchaseFragment) {

                }

                @Override
                public void inject(PackageDetailFragment packageDetailFragment) {

                }

                @Override
                public void injectTaskFragment(TaskFragment taskFragment) {

                }

                /**
                 * Builds two saved-state factories: the activity's, through
                 * getRetainedViewModelStore, and one for this fragment. Both the enclosing
                 * Activity and the fragment passed to the builder must therefore be non-null.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
                    Set<String> keys = getActivityViewModelFactoryNames();
                    ViewModelModule viewModelModule = new ViewModelModule(null);
                    Set<ViewModelProvider.Factory> activityFactories = getRetainedViewModelStore();
                    Fragment currentFragment = fragment;
                    Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
                    // The fragment's arguments bundle becomes the default arguments of its
                    // SavedStateViewModelFactory, the way intent extras do at activity level. A
                    // null bundle means no defaults.
                    Bundle arguments = currentFragment.getArguments();
                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(fragmentApplication, currentFragment, arguments);
                    // androidx.hilt's factory (not served) with an empty map hands every class to this delegate.
                    ViewModelProvider.Factory hiltFactory = savedStateFactory;
                    Preconditions.checkNotNullFromProvides(hiltFactory);
                    // The single fragment-level factory is wrapped in c.f.c.b.j_2 and passed as
                    // the last argument.
                    c.f.c.b.j_2 fragmentFactories = new c.f.c.b.j_2<>(hiltFactory);
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelModule, activityFactories, fragmentFactories);
                }
            }

            /**
             * Builds a new SavedStateViewModelFactory on every call, tied to this activity's saved
             * state. The stored Activity must be a ComponentActivity, or the cast throws
             * ClassCastException.
             */
            public final Set<ViewModelProvider.Factory> getRetainedViewModelStore() {
                Activity currentActivity = activity;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
                ComponentActivity componentActivity = (ComponentActivity) currentActivity;
                Bundle extras;
                // An activity without an Intent gets null extras, so its factory starts with no
                // default arguments. Otherwise the intent's extras, which may also be null, become
                // those defaults.
                if (currentActivity.getIntent() != null) {
                    extras = currentActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // androidx.hilt's factory (not served) with an empty map hands every class to this delegate.
                ViewModelProvider.Factory hiltFactory = savedStateFactory;
                Preconditions.checkNotNullFromProvides(hiltFactory);
                // The factory is returned inside whatever c.f.c.b.e.z builds from it.
                return c.f.c.b.e.z(hiltFactory);
            }

            /**
             * fragment(...) must be set before build(). FragmentComponentImpl calls getArguments()
             * on that fragment when it builds its factory.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

                public Fragment fragment;

                public FragmentComponentBuilder(ApplicationComponentBuilder builder) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment, null);
                }
            }
        }

        final ApplicationComponent getApplicationComponent() {
            // Lets nested providers reach the singleton getters and the context module of the
            // enclosing instance.
            return ApplicationComponent.this;
        }
    }

    /**
     * Caches the Application from the context module as a plain Context, using the same
     * double-checked locking as getRepository. getDeviceInfoProvider is its caller in this class.
     */
    public final Context getApplicationContext() {
        Object local = applicationContext;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = applicationContext;
                if (local instanceof MemoizedSentinel) {
                    local = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
                    Preconditions.checkNotNullFromProvides(local);
                    DoubleCheck.reentrantCheck(applicationContext, local);
                    applicationContext = local;
                }
            }
        }
        return (Context) local;
    }

    /**
     * Returns the cached DeviceInfoProviderImpl typed as ApkQuery. It is created once from the
     * cached application context.
     */
    public final ApkQuery getDeviceInfoProvider() {
        Object local = deviceInfoProvider;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = deviceInfoProvider;
                if (local instanceof MemoizedSentinel) {
                    local = new DeviceInfoProviderImpl(getApplicationContext());
                    Preconditions.checkNotNullFromProvides(local);
                    DoubleCheck.reentrantCheck(deviceInfoProvider, local);
                    deviceInfoProvider = local;
                }
            }
        }
        return (ApkQuery) local;
    }

    /**
     * Builds the AppDatabase once, as the Room file app.db under the Application. Every later call
     * returns that same instance, which the repository wraps.
     */
    public final AppDatabase getDatabase() {
        Object local = database;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = database;
                if (local instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "app.db");
                    // Destructive migration is set before build(), so it takes effect for this
                    // database.
                    builder.fallbackToDestructiveMigration();
                    // With Room's destructive fallback set, a schema version with no migration
                    // path drops and recreates the tables in app.db, so stored rows are lost
                    // instead of the build failing.
                    local = (AppDatabase) builder.build();
                    Preconditions.checkNotNullFromProvides(local);
                    DoubleCheck.reentrantCheck(database, local);
                    database = local;
                }
            }
        }
        return (AppDatabase) local;
    }
}
