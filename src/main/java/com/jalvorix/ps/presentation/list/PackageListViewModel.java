package com.jalvorix.ps.presentation.list;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import com.jalvorix.ps.model.Apk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * State of the installed-app list: the stored apk list from the repository, narrowed by the search
 * text and the filter and ordered by the sort; plus the refresh and row-selection events.
 */
public final class PackageListViewModel extends BaseViewModel {
    /** Installer package name of the Play Store; other installers count as unknown sources. */
    private static final String PLAY_STORE_INSTALLER = "com.android.vending";

    /**
     * The filter sheet maps each pair of ordinals to one chip (0/1 name, 2/3 size, 4/5 updated,
     * 6/7 installed), so the order here is fixed.
     */
    public enum SortBy {
        NAME_ASCENDING,
        NAME_DESCENDING,
        SIZE_ASCENDING,
        SIZE_DESCENDING,
        UPDATED_ASCENDING,
        UPDATED_DESCENDING,
        INSTALLED_ASCENDING,
        INSTALLED_DESCENDING,
    }

    /**
     * The filter sheet shows ordinal 1 on its third chip and 2 on its second, so the order here is
     * fixed.
     */
    public enum FilterBy {
        ALL,
        SYSTEM,
        USER_INSTALLED,
        UNKNOWN_SOURCE,
    }

    public final AppRepository repository;
    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    public final MutableLiveData<SortBy> sortBy = new MutableLiveData<>(SortBy.NAME_ASCENDING);
    public final MutableLiveData<FilterBy> filterBy = new MutableLiveData<>(FilterBy.ALL);
    /** Posted by the refresh chip; the fragment answers it with refresh(). */
    public final SingleLiveEvent<Resource<String>> refreshEvent = new SingleLiveEvent<>();
    /** Carries the package name of the tapped row to the fragment, which opens its details. */
    public final SingleLiveEvent<Resource<String>> detailRequest = new SingleLiveEvent<>();
    /** Every stored apk, updated by Room whenever the Apk table changes. */
    public final LiveData<List<Apk>> apkList;
    /** The list the screen shows. */
    public final MediatorLiveData<List<Apk>> packages = new MediatorLiveData<>();

    public PackageListViewModel(AppRepository appRepo, Application application) {
        super(application);
        this.repository = appRepo;
        this.apkList = appRepo.getApkList();
        // Any of the four sources changing rebuilds the shown list from the latest values.
        packages.addSource(apkList, list -> updatePackages());
        packages.addSource(searchText, text -> updatePackages());
        packages.addSource(sortBy, sort -> updatePackages());
        packages.addSource(filterBy, filter -> updatePackages());
    }

    /** Called by the search box's text watcher. */
    public final void setSearchText(CharSequence text) {
        // A null text is treated as an empty search.
        String value = text != null ? text.toString() : "";
        // Setting an equal value again would rebind the box and restart its watcher.
        if (!value.equals(searchText.getValue())) {
            searchText.setValue(value);
        }
    }

    public final void selectPackage(String packageName) {
        // setValue must run on the main thread, which a row tap does.
        detailRequest.setValue(new Resource<>(Resource.Status.SUCCESS, packageName));
    }

    /** Reloads the installed packages into the stored list, off the main thread. */
    public final void refresh() {
        repository.refresh();
    }

    private void updatePackages() {
        List<Apk> all = apkList.getValue();
        // Until Room delivers its first list, changes to the other sources do nothing; the first
        // list then applies their latest values.
        if (all == null) {
            return;
        }
        String query = searchText.getValue();
        // Locale.ROOT keeps matching independent of the device language; a Turkish locale would
        // otherwise lower-case "I" to a dotless i.
        query = query != null ? query.trim().toLowerCase(Locale.ROOT) : "";
        // An unset filter or sort falls back to the defaults the fields start with.
        FilterBy filter = filterBy.getValue() != null ? filterBy.getValue() : FilterBy.ALL;
        List<Apk> result = new ArrayList<>();
        for (Apk apk : all) {
            if (matchesFilter(apk, filter) && matchesQuery(apk, query)) {
                result.add(apk);
            }
        }
        SortBy sort = sortBy.getValue() != null ? sortBy.getValue() : SortBy.NAME_ASCENDING;
        // Collections.sort is stable, so apks with equal keys keep the repository's order.
        Collections.sort(result, comparatorOf(sort));
        // A new list is set every time, so the adapter's submitList always sees a different
        // instance and diffs it.
        packages.setValue(result);
    }

    private static boolean matchesFilter(Apk apk, FilterBy filter) {
        switch (filter) {
            case SYSTEM:
                return apk.isSystemApp();
            case USER_INSTALLED:
                return !apk.isSystemApp();
            case UNKNOWN_SOURCE:
                // Any installer other than the Play Store counts, including an empty
                // installSource.
                return !apk.isSystemApp() && !PLAY_STORE_INSTALLER.equals(apk.getInstallSource());
            default:
                return true;
        }
    }

    /** An empty query matches every apk; otherwise the label or the package name must contain it. */
    private static boolean matchesQuery(Apk apk, String query) {
        if (query.isEmpty()) {
            return true;
        }
        // Example: the query "cam" matches the label "Camera" or the package "com.example.camera".
        return labelOf(apk).toLowerCase(Locale.ROOT).contains(query)
                || apk.getPackageName().toLowerCase(Locale.ROOT).contains(query);
    }

    private static String labelOf(Apk apk) {
        // A missing label falls back to the package name, for both search and sort.
        return apk.getApplicationName() != null ? apk.getApplicationName() : apk.getPackageName();
    }

    private static long timeOf(Long time) {
        // A missing time counts as 0, so such apks come first ascending and last descending.
        return time != null ? time : 0L;
    }

    private static Comparator<Apk> comparatorOf(SortBy sort) {
        // Case is ignored but locale is not, so "apple" and "Apple" compare equal and keep their
        // input order.
        Comparator<Apk> byName = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(labelOf(a), labelOf(b));
        Comparator<Apk> bySize = (a, b) -> Long.compare(a.getApkSize(), b.getApkSize());
        Comparator<Apk> byUpdated = (a, b) -> Long.compare(timeOf(a.getLastUpdateTime()), timeOf(b.getLastUpdateTime()));
        Comparator<Apk> byInstalled = (a, b) -> Long.compare(timeOf(a.getFirstInstallTime()), timeOf(b.getFirstInstallTime()));
        switch (sort) {
            case NAME_DESCENDING:
                // reversed() flips the whole comparator; ties still keep their input order because
                // the sort is stable.
                return byName.reversed();
            case SIZE_ASCENDING:
                return bySize;
            case SIZE_DESCENDING:
                return bySize.reversed();
            case UPDATED_ASCENDING:
                return byUpdated;
            case UPDATED_DESCENDING:
                return byUpdated.reversed();
            case INSTALLED_ASCENDING:
                return byInstalled;
            case INSTALLED_DESCENDING:
                return byInstalled.reversed();
            default:
                return byName;
        }
    }
}
