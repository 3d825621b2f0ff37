/*
 * Binds the package detail layout to a PackageDetailViewModel. The constructor pulls 57 views out
 * of the inflated tree. executeBindings copies the view model's apk and apkDetails LiveData values
 * into text, icon, date, count and visibility adapters, and handleClick turns taps into posts on
 * the view model's event and toggle objects. setViewModel, invalidateAll and the two LiveData
 * callbacks in onFieldChange each mark a bit and schedule a pass. executeBindings then runs only
 * the blocks whose mask overlaps the marked bits, so a new apk value refreshes only the apk views.
 * Click listeners are built once and attached on the first full rebind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;
import app.ui.listener.ClickListener;
import app.util.BindingAdapters;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data-binding class for the package detail screen. The per-screen state lives in the bit mask
 * dirtyFlags, read and cleared by executeBindings(), so each change to bound data must set a bit and
 * schedule a rebind, or the views go stale.
 */
public class PackageDetailBindingImpl extends PackageDetailBinding implements ClickListener.Callback2 {

    /**
     * Maps the ids of views found by id rather than by binding tag to slots 48 to 56 of the array
     * mapBindings fills, after the tagged views in slots 0 to 47.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    /**
     * Each view field is assigned from a fixed slot in the constructor, so the slot, not the
     * declaration order, ties a field to its view; for example runButton comes from slot 4
     * although it is declared after otherPermissionSection, which is slot 39.
     */
    public final LinearLayout rootLayout;
    public final ImageView appIcon;
    public final TextView notificationsButton;
    public final TextView otherVersionsButton;
    public final TextView packageNameText;
    public final TextView versionNameText;
    public final TextView versionCodeText;
    public final TextView apkSizeText;
    public final TextView firstInstallTimeText;
    public final TextView lastUpdateTimeText;
    public final TextView minSdkText;
    public final TextView targetSdkText;
    public final TextView applicationNameText;
    public final TextView apkDirectoryText;
    public final TextView dataDirectoryText;
    public final TextView systemAppText;
    public final TextView installSourceText;
    public final TextView signAlgorithmText;
    public final TextView certStartDateText;
    public final TextView certEndDateText;
    public final TextView publicKeyMd5Text;
    public final TextView certificateHashText;
    public final TextView serialNumberText;
    public final TextView versionLabelText;
    public final TextView issuerNameText;
    public final TextView issuerOrganizationText;
    public final TextView issuerCountryText;
    public final TextView subjectNameText;
    public final TextView subjectOrganizationText;
    public final TextView subjectCountryText;
    public final LinearLayout androidPermissionSection;
    public final LinearLayout androidPermissionHeader;
    public final TextView androidPermissionCount;
    public final LinearLayout otherPermissionSection;
    public final TextView runButton;
    public final LinearLayout otherPermissionHeader;
    public final TextView otherPermissionCount;
    public final LinearLayout intentFilterSection;
    public final LinearLayout intentFilterHeader;
    public final TextView intentFilterCount;
    public final LinearLayout otherIntentFilterLayoutSection;
    public final LinearLayout otherIntentFilterHeader;
    public final TextView otherIntentFilterCount;
    public final TextView appInfoButton;
    public final TextView playStoreButton;
    public final TextView uninstallButton;
    public final TextView manifestButton;
    public final TextView exportButton;

    public final View.OnClickListener onExportClick;

    /**
     * Numbers carried by the listeners are run 1, app info 2, play store 3, uninstall 4, manifest
     * 5, export 6, notifications 7 and other versions 8, then the four headers 9 to 12 in the
     * order android permission, other permission, intent filter, other intent filter.
     */
    public final View.OnClickListener onAppInfoClick;

    public final View.OnClickListener onOtherPermissionHeaderClick;

    public final View.OnClickListener onNotificationsClick;

    public final View.OnClickListener onPlayStoreClick;

    public final View.OnClickListener onOtherVersionsClick;

    public final View.OnClickListener onUninstallClick;

    public final View.OnClickListener onOtherIntentFilterHeaderClick;

    public final View.OnClickListener onIntentFilterHeaderClick;

    public final View.OnClickListener onManifestClick;

    public final View.OnClickListener onRunClick;

    public final View.OnClickListener onAndroidPermissionHeaderClick;

    // 0x1: apk changed, 0x2: apk details changed, 0x8: view model set, 0x10: full rebind
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        // These slots must agree with the casts in the private constructor's super call:
        // dataFileList at 48 and nativePermissionList at 50 are cast to RecyclerView, while
        // androidPermissionLayout at 49 is cast to ExpandableLayout.
        VIEW_INDEX_MAP.put(R.id.dataFileList, 48);
        VIEW_INDEX_MAP.put(R.id.androidPermissionLayout, 49);
        VIEW_INDEX_MAP.put(R.id.nativePermissionList, 50);
        VIEW_INDEX_MAP.put(R.id.otherPermissionLayout, 51);
        VIEW_INDEX_MAP.put(R.id.etcPermissionList, 52);
        VIEW_INDEX_MAP.put(R.id.intentFilterLayout, 53);
        VIEW_INDEX_MAP.put(R.id.intentFilterList, 54);
        VIEW_INDEX_MAP.put(R.id.otherIntentFilterLayout, 55);
        VIEW_INDEX_MAP.put(R.id.otherIntentFilterList, 56);
    }

    /**
     * mapBindings walks the root's view tree once and returns a 57-slot array that the private
     * constructor reads by slot, so the size must cover the highest slot, 56.
     */
    public PackageDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, null, VIEW_INDEX_MAP));
    }

    // The views are looked up once and shared by the super constructor and this one.
    private PackageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed LiveData sources, slot 0 for apk and slot 1 for
        // apkDetails, used by updateLiveDataRegistration() and onFieldChange(). A new source needs
        // a new slot number here and in onFieldChange().
        super(bindingComponent, root, 2, (ExpandableLayout) bindings[49], (RecyclerView) bindings[48],
                (RecyclerView) bindings[52], (ExpandableLayout) bindings[53], (RecyclerView) bindings[54],
                (RecyclerView) bindings[50], (ExpandableLayout) bindings[55], (RecyclerView) bindings[56],
                (ExpandableLayout) bindings[51]);
        // setTag(null) clears the binding tag that mapBindings used to find each tagged view; the
        // nine views in slots 48 to 56 were found by id and are not cleared here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appIcon = (ImageView) bindings[1];
        this.appIcon.setTag(null);
        this.notificationsButton = (TextView) bindings[10];
        this.notificationsButton.setTag(null);
        this.otherVersionsButton = (TextView) bindings[11];
        this.otherVersionsButton.setTag(null);
        this.packageNameText = (TextView) bindings[12];
        this.packageNameText.setTag(null);
        this.versionNameText = (TextView) bindings[13];
        this.versionNameText.setTag(null);
        this.versionCodeText = (TextView) bindings[14];
        this.versionCodeText.setTag(null);
        this.apkSizeText = (TextView) bindings[15];
        this.apkSizeText.setTag(null);
        this.firstInstallTimeText = (TextView) bindings[16];
        this.firstInstallTimeText.setTag(null);
        this.lastUpdateTimeText = (TextView) bindings[17];
        this.lastUpdateTimeText.setTag(null);
        this.minSdkText = (TextView) bindings[18];
        this.minSdkText.setTag(null);
        this.targetSdkText = (TextView) bindings[19];
        this.targetSdkText.setTag(null);
        this.applicationNameText = (TextView) bindings[2];
        this.applicationNameText.setTag(null);
        this.apkDirectoryText = (TextView) bindings[20];
        this.apkDirectoryText.setTag(null);
        this.dataDirectoryText = (TextView) bindings[21];
        this.dataDirectoryText.setTag(null);
        this.systemAppText = (TextView) bindings[22];
        this.systemAppText.setTag(null);
        this.installSourceText = (TextView) bindings[23];
        this.installSourceText.setTag(null);
        this.signAlgorithmText = (TextView) bindings[24];
        this.signAlgorithmText.setTag(null);
        this.certStartDateText = (TextView) bindings[25];
        this.certStartDateText.setTag(null);
        this.certEndDateText = (TextView) bindings[26];
        this.certEndDateText.setTag(null);
        this.publicKeyMd5Text = (TextView) bindings[27];
        this.publicKeyMd5Text.setTag(null);
        this.certificateHashText = (TextView) bindings[28];
        this.certificateHashText.setTag(null);
        this.serialNumberText = (TextView) bindings[29];
        this.serialNumberText.setTag(null);
        this.versionLabelText = (TextView) bindings[3];
        this.versionLabelText.setTag(null);
        this.issuerNameText = (TextView) bindings[30];
        this.issuerNameText.setTag(null);
        this.issuerOrganizationText = (TextView) bindings[31];
        this.issuerOrganizationText.setTag(null);
        this.issuerCountryText = (TextView) bindings[32];
        this.issuerCountryText.setTag(null);
        this.subjectNameText = (TextView) bindings[33];
        this.subjectNameText.setTag(null);
        this.subjectOrganizationText = (TextView) bindings[34];
        this.subjectOrganizationText.setTag(null);
        this.subjectCountryText = (TextView) bindings[35];
        this.subjectCountryText.setTag(null);
        this.androidPermissionSection = (LinearLayout) bindings[36];
        this.androidPermissionSection.setTag(null);
        this.androidPermissionHeader = (LinearLayout) bindings[37];
        this.androidPermissionHeader.setTag(null);
        this.androidPermissionCount = (TextView) bindings[38];
        this.androidPermissionCount.setTag(null);
        this.otherPermissionSection = (LinearLayout) bindings[39];
        this.otherPermissionSection.setTag(null);
        this.runButton = (TextView) bindings[4];
        this.runButton.setTag(null);
        this.otherPermissionHeader = (LinearLayout) bindings[40];
        this.otherPermissionHeader.setTag(null);
        this.otherPermissionCount = (TextView) bindings[41];
        this.otherPermissionCount.setTag(null);
        this.intentFilterSection = (LinearLayout) bindings[42];
        this.intentFilterSection.setTag(null);
        this.intentFilterHeader = (LinearLayout) bindings[43];
        this.intentFilterHeader.setTag(null);
        this.intentFilterCount = (TextView) bindings[44];
        this.intentFilterCount.setTag(null);
        this.otherIntentFilterLayoutSection = (LinearLayout) bindings[45];
        this.otherIntentFilterLayoutSection.setTag(null);
        this.otherIntentFilterHeader = (LinearLayout) bindings[46];
        this.otherIntentFilterHeader.setTag(null);
        this.otherIntentFilterCount = (TextView) bindings[47];
        this.otherIntentFilterCount.setTag(null);
        this.appInfoButton = (TextView) bindings[5];
        this.appInfoButton.setTag(null);
        this.playStoreButton = (TextView) bindings[6];
        this.playStoreButton.setTag(null);
        this.uninstallButton = (TextView) bindings[7];
        this.uninstallButton.setTag(null);
        this.manifestButton = (TextView) bindings[8];
        this.manifestButton.setTag(null);
        this.exportButton = (TextView) bindings[9];
        this.exportButton.setTag(null);
        // Storing this binding under the root's dataBinding tag lets the data binding library find
        // the existing binding for this root instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener passes its number to handleClick, so the number, not the field name,
        // decides which case runs. For example, onExportClick carries 6 and so reaches case 6,
        // which posts exportEvent.
        this.onExportClick = new ClickListener(this, 6);
        this.onAppInfoClick = new ClickListener(this, 2);
        this.onOtherPermissionHeaderClick = new ClickListener(this, 10);
        this.onNotificationsClick = new ClickListener(this, 7);
        this.onPlayStoreClick = new ClickListener(this, 3);
        this.onOtherVersionsClick = new ClickListener(this, 8);
        this.onUninstallClick = new ClickListener(this, 4);
        this.onOtherIntentFilterHeaderClick = new ClickListener(this, 12);
        this.onIntentFilterHeaderClick = new ClickListener(this, 11);
        this.onManifestClick = new ClickListener(this, 5);
        this.onRunClick = new ClickListener(this, 1);
        this.onAndroidPermissionHeaderClick = new ClickListener(this, 9);
        // Replaces the initial all-ones mask with the full rebind bit 0x10 and schedules the first
        // executeBindings, which fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Receives the number a ClickListener was built with and posts one value on the current view
     * model; with no view model set the tap does nothing. Cases 1 to 8 send the package name of
     * the apk LiveData's current value inside a SUCCESS Resource, and cases 9 to 12 send a SUCCESS
     * Resource with null data to a section toggle. A number outside 1 to 12 matches no case and is
     * ignored.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        // Every Resource posted by this method carries this SUCCESS status; no case posts any
        // other status.
        Resource.Status success = Resource.Status.SUCCESS;
        switch (sourceId) {
            case 1: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> runAppEvent = mVm.runAppEvent;
                    LiveData<Apk> apk = mVm.apk;
                    // A null apk here means the view model's apk property was never set;
                    // Intrinsics throws UninitializedPropertyAccessException naming apk, so the
                    // tap fails instead of posting.
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    // getValue gives the last value set on the LiveData, so a tap before any apk
                    // arrives posts a Resource whose data is null.
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    runAppEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            // Cases 2 to 8 repeat case 1 step for step and differ only in the event they post to,
            // so a change to the package-name lookup has to be made in all eight.
            case 2: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> appInfoEvent = mVm.appInfoEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    appInfoEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 3: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> playStoreEvent = mVm.playStoreEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    playStoreEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 4: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> uninstallEvent = mVm.uninstallEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    uninstallEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 5: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> manifestEvent = mVm.manifestEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    manifestEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 6: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> exportEvent = mVm.exportEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    exportEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 7: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> notificationEvent = mVm.notificationEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    notificationEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            case 8: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    SingleLiveEvent<Resource<String>> otherVersionsEvent = mVm.otherVersionsEvent;
                    LiveData<Apk> apk = mVm.apk;
                    if (apk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }

                    Apk currentApk = apk.getValue();
                    String packageName = currentApk == null ? null : currentApk
                            .getPackageName();

                    otherVersionsEvent.postValue(new Resource<>(success, packageName));
                }
                break;
            }
            // Cases 9 to 12 never read the apk property, so they post even when apk has not been
            // set; each sends null data to one section toggle.
            case 9: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    mVm.androidPermissionToggle.postValue(new Resource<>(success, null));
                }
                break;
            }
            case 10: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    mVm.otherPermissionToggle.postValue(new Resource<>(success, null));
                }
                break;
            }
            case 11: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    mVm.intentFilterToggle.postValue(new Resource<>(success, null));
                }
                break;
            }
            case 12: {
                boolean hasViewModel;
                PackageDetailViewModel mVm = this.viewModel;
                hasViewModel = mVm != null;
                if (hasViewModel) {
                    mVm.otherIntentFilterToggle.postValue(new Resource<>(success, null));
                }
                break;
            }
        }
    }


    /**
     * Takes and clears the mask, recomputes every value whose source bit is set and pushes it to
     * the views. Bits 0x1, 0x8 or 0x10 (mask 0x19) select the apk block, bits 0x2, 0x8 or 0x10
     * (mask 0x1a) the details block, and 0x10 alone the listeners. Example: a new apkDetails value
     * sets 0x2; 0x2 & 0x19 is 0, so the apk texts stay as they are while the certificate texts,
     * counts and section visibilities are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // written sets a fresh bit and schedules another pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageDetailViewModel mVm = this.viewModel;
        // Every value starts at a default, and a block that runs overwrites a value only when its
        // source is non-null, so these defaults are what the views show for missing data, for
        // example versionCode 0 shown as the text 0.
        Apk apk = null;
        boolean systemApp = false;
        Long firstInstallTime = null;
        String systemAppYesNo = null;
        Long lastUpdateTime = null;
        long versionCode = 0;
        List<ApkDetails.Permission> otherPermissionList = null;
        String packageName = null;
        String subjectCountry = null;
        int otherIntentFilterVisibility = 0;
        long apkSize = 0;
        ApkDetails.Certificate certificate = null;
        int androidPermissionVisibility = 0;
        String apkDirectory = null;
        long certEndDate = 0;
        long certStartDate = 0;
        int otherPermissionVisibility = 0;
        String publicKeyMd5 = null;
        int serialNumber = 0;
        String serialNumberString = null;
        LiveData<Apk> apkToBound = null;
        int intentFilterVisibility = 0;
        long lastUpdateMillis = 0;
        String versionName = null;
        String versionCodeString = null;
        String dataDirectory = null;
        String issuerName = null;
        int otherPermissionSize = 0;
        String signAlgorithm = null;
        String certificateHash = null;
        String applicationName = null;
        List<ApkDetails.IntentFilter> intentFilterList = null;
        LiveData apkDetailsToBound = null;
        String issuerOrganization = null;
        int intentFilterSize = 0;
        int androidPermissionSize = 0;
        long firstInstallMillis = 0;
        String issuerCountry = null;
        int otherIntentFilterSize = 0;
        List<ApkDetails.IntentFilter> otherIntentFilterList = null;
        ApkDetails apkDetails = null;
        List<ApkDetails.Permission> androidPermissionList = null;
        String subjectName = null;
        String installSource = null;
        String subjectOrganization = null;
        int targetSdkVersion = 0;
        int apkMinSdkVersion = 0;
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (mVm != null) {
                    apkToBound = mVm.apk;
                    // With a view model whose apk property was never set, binding itself throws
                    // UninitializedPropertyAccessException here, before any view is written.
                    if (apkToBound == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apk");
                        throw null;
                    }
                } else apkToBound = null;
                // Registers slot 0 as observing apkToBound. Later value changes come back through
                // onFieldChange() with localFieldId 0. Passing null with no view model clears that
                // slot.
                updateLiveDataRegistration(0, apkToBound);
                // With no view model or no value yet, apk stays null and every apk field keeps its
                // default: null texts, size 0, times 0, SDK levels 0 and versionCode 0.
                if (apkToBound != null) {
                    apk = apkToBound.getValue();
                }
                if (apk != null) {
                    apkMinSdkVersion = apk.getMinSdkVersion();
                    systemApp = apk.isSystemApp();
                    versionName = apk.getVersionName();
                    apkDirectory = apk.getApkDirectory();
                    firstInstallTime = apk.getFirstInstallTime();
                    lastUpdateTime = apk.getLastUpdateTime();
                    packageName = apk.getPackageName();
                    apkSize = apk.getApkSize();
                    applicationName = apk.getApplicationName();
                    targetSdkVersion = apk.getTargetSdkVersion();
                    versionCode = apk.getVersionCode();
                    dataDirectory = apk.getDataDirectory();
                    installSource = apk.getInstallSource();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (systemApp) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The yes or no string is read from the systemAppText view's resources; a missing
                // apk counts as not a system app and shows the no string.
                Resources resources = this.systemAppText.getResources();
                int yesNoRes;
                if (systemApp) {
                    yesNoRes = R.string.yes;
                } else {
                    yesNoRes = R.string.no;
                }
                systemAppYesNo = resources.getString(yesNoRes);
                // The install and update times are nullable Longs; a null leaves 0, which is what
                // bindDate then receives.
                if (firstInstallTime != null) {
                    firstInstallMillis = firstInstallTime;
                }
                if (lastUpdateTime != null) {
                    lastUpdateMillis = lastUpdateTime;
                }
                // Example: a versionCode of 10203 becomes the text 10203, and with no apk the text
                // is 0.
                versionCodeString = Long.toString(versionCode);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (mVm != null) {
                    // apkDetails is taken as a raw LiveData and its value is cast to ApkDetails
                    // when read, so any other value type fails with ClassCastException at that
                    // cast.
                    apkDetailsToBound = mVm.apkDetails;
                } else apkDetailsToBound = null;

                // Registers slot 1 to observe the details LiveData, which onFieldChange() sends to
                // onChangeViewModelApkDetails.
                updateLiveDataRegistration(1, apkDetailsToBound);

                if (apkDetailsToBound != null) {
                    apkDetails = (ApkDetails) apkDetailsToBound.getValue();
                }
                if (apkDetails != null) {
                    androidPermissionList = apkDetails.getAndroidPermissionList();
                    certificate = apkDetails.getCertificate();
                    otherIntentFilterList = apkDetails.getOtherIntentFilterList();
                    otherPermissionList = apkDetails.getOtherPermissionList();
                    intentFilterList = apkDetails.getIntentFilterList();
                }
                // Each list size stays 0 when apkDetails or that list is null, which both hides
                // the section and gives a count of 0 further down.
                if (androidPermissionList != null) {
                    androidPermissionSize = androidPermissionList.size();
                }
                // Without a certificate its texts stay null and its two dates and serial number
                // stay 0, so the serial number shows as the text 0.
                if (certificate != null) {
                    publicKeyMd5 = certificate.getPublicKeyMd5();
                    subjectCountry = certificate.getSubjectCountry();
                    serialNumber = certificate.getSerialNumber();
                    certEndDate = certificate.getEndDate();
                    issuerName = certificate.getIssuerName();
                    subjectOrganization = certificate.getSubjectOrganization();
                    signAlgorithm = certificate.getSignAlgorithm();
                    certStartDate = certificate.getStartDate();
                    certificateHash = certificate.getCertificateHash();
                    issuerCountry = certificate.getIssuerCountry();
                    subjectName = certificate.getSubjectName();
                    issuerOrganization = certificate.getIssuerOrganization();
                }
                if (otherIntentFilterList != null) {
                    otherIntentFilterSize = otherIntentFilterList.size();
                }
                if (otherPermissionList != null) {
                    otherPermissionSize = otherPermissionList.size();
                }
                if (intentFilterList != null) {
                    intentFilterSize = intentFilterList.size();
                }
                serialNumberString = Integer.toString(serialNumber);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (androidPermissionSize > 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (otherIntentFilterSize > 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (otherPermissionSize > 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (intentFilterSize > 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Each section shows only when its list has at least one entry. For example, an empty
                // android permission list gives size 0, so androidPermissionSection is hidden.
                androidPermissionVisibility = androidPermissionSize > 0 ? View.VISIBLE : View.GONE;
                otherIntentFilterVisibility = otherIntentFilterSize > 0 ? View.VISIBLE : View.GONE;
                otherPermissionVisibility = otherPermissionSize > 0 ? View.VISIBLE : View.GONE;
                intentFilterVisibility = intentFilterSize > 0 ? View.VISIBLE : View.GONE;
            }
        }
        // Writes the apk values; bindAppIcon receives only the package name, and versionName goes
        // to two views, versionNameText and versionLabelText.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindAppIcon(this.appIcon, packageName);
            TextViewBindingAdapter.setText(this.packageNameText, packageName);
            TextViewBindingAdapter.setText(this.versionNameText, versionName);
            TextViewBindingAdapter.setText(this.versionCodeText, versionCodeString);
            BindingAdapters.bindFileSize(this.apkSizeText, apkSize);
            BindingAdapters.bindDate(this.firstInstallTimeText, firstInstallMillis);
            BindingAdapters.bindDate(this.lastUpdateTimeText, lastUpdateMillis);
            BindingAdapters.bindSdkLevel(this.minSdkText, apkMinSdkVersion);
            BindingAdapters.bindSdkLevel(this.targetSdkText, targetSdkVersion);
            TextViewBindingAdapter.setText(this.applicationNameText, applicationName);
            TextViewBindingAdapter.setText(this.apkDirectoryText, apkDirectory);
            TextViewBindingAdapter.setText(this.dataDirectoryText, dataDirectory);
            TextViewBindingAdapter.setText(this.systemAppText, systemAppYesNo);
            BindingAdapters.bindInstallSource(this.installSourceText, installSource);
            TextViewBindingAdapter.setText(this.versionLabelText, versionName);
        }
        // Listeners do not depend on the data, so they are attached only on a full rebind, meaning
        // the first one after invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {
            this.notificationsButton.setOnClickListener(this.onNotificationsClick);
            this.otherVersionsButton.setOnClickListener(this.onOtherVersionsClick);
            // The listener-to-view pairing here decides which action each view fires. A view's
            // name does not tell which case it reaches. For example, androidPermissionHeader gets
            // onAndroidPermissionHeaderClick, number 9, which posts androidPermissionToggle.
            this.androidPermissionHeader.setOnClickListener(this.onAndroidPermissionHeaderClick);
            this.runButton.setOnClickListener(this.onRunClick);
            this.otherPermissionHeader.setOnClickListener(this.onOtherPermissionHeaderClick);
            this.intentFilterHeader.setOnClickListener(this.onIntentFilterHeaderClick);
            this.otherIntentFilterHeader.setOnClickListener(this.onOtherIntentFilterHeaderClick);
            this.appInfoButton.setOnClickListener(this.onAppInfoClick);
            this.playStoreButton.setOnClickListener(this.onPlayStoreClick);
            this.uninstallButton.setOnClickListener(this.onUninstallClick);
            this.manifestButton.setOnClickListener(this.onManifestClick);
            this.exportButton.setOnClickListener(this.onExportClick);
        }
        // Writes the certificate values and, for each of the four sections, its visibility and its
        // count from the same size, so a hidden section always shows a count of 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.signAlgorithmText, signAlgorithm);
            BindingAdapters.bindDate(this.certStartDateText, certStartDate);
            BindingAdapters.bindDate(this.certEndDateText, certEndDate);
            TextViewBindingAdapter.setText(this.publicKeyMd5Text, publicKeyMd5);
            TextViewBindingAdapter.setText(this.certificateHashText, certificateHash);
            TextViewBindingAdapter.setText(this.serialNumberText, serialNumberString);
            TextViewBindingAdapter.setText(this.issuerNameText, issuerName);
            TextViewBindingAdapter.setText(this.issuerOrganizationText, issuerOrganization);
            TextViewBindingAdapter.setText(this.issuerCountryText, issuerCountry);
            TextViewBindingAdapter.setText(this.subjectNameText, subjectName);
            TextViewBindingAdapter.setText(this.subjectOrganizationText, subjectOrganization);
            TextViewBindingAdapter.setText(this.subjectCountryText, subjectCountry);
            this.androidPermissionSection.setVisibility(androidPermissionVisibility);
            BindingAdapters.bindCount(this.androidPermissionCount, androidPermissionSize);
            this.otherPermissionSection.setVisibility(otherPermissionVisibility);
            BindingAdapters.bindCount(this.otherPermissionCount, otherPermissionSize);
            this.intentFilterSection.setVisibility(intentFilterVisibility);
            BindingAdapters.bindCount(this.intentFilterCount, intentFilterSize);
            this.otherIntentFilterLayoutSection.setVisibility(otherIntentFilterVisibility);
            BindingAdapters.bindCount(this.otherIntentFilterCount, otherIntentFilterSize);
        }
    }

    /**
     * Reports any set bit, including the 0x10 left by invalidateAll until its pass runs, since the
     * mask is only cleared at the start of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the mask with 0x10 instead of adding to it; because 0x10 lies in every block's
     * mask, the next pass recomputes all values, re-registers both LiveData slots and reattaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Called when the LiveData observed in slot 0 or 1 emits; returning true makes the base class
     * schedule a pass, while any other slot returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelApk((LiveData<Apk>) object, fieldId);
            case 1:
                return onChangeViewModelApkDetails((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Marks only bit 0x1, so the next pass redoes the apk block and leaves the certificate and
     * section views alone. fieldId 0 is the id LiveData changes arrive with, so any other id
     * returns false.
     */
    private boolean onChangeViewModelApk(LiveData<Apk> apk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the apk handler but marks bit 0x2, which selects only the details block.
     */
    private boolean onChangeViewModelApkDetails(LiveData apkDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies in both data masks, so a new view model re-registers both slots to its own apk
     * and apkDetails and rewrites every data view; the listeners are not reattached because
     * handleClick reads this.viewModel at tap time. notifyPropertyChanged(8) announces the change
     * with the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(PackageDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Accepts only id 8; any other id returns false, telling the caller the variable is not one of
     * this layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (8 == variableId) {
            setViewModel((PackageDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
