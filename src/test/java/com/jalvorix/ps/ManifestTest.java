/*
 * Tests the detail screen's Manifest action using helpers from PackageDetailTest: installSample
 * registers a sample package, openDetails shows its details and tap presses an action. code reads
 * the text of the CodeView's first child. One test expects the decoded XML of the sample's
 * manifest. The other deletes the package before the tap and expects the manifest screen to open
 * with empty text.
 */
package com.jalvorix.ps;

import static com.jalvorix.ps.PackageDetailTest.PKG;
import static com.jalvorix.ps.PackageDetailTest.installSample;
import static com.jalvorix.ps.PackageDetailTest.openDetails;
import static com.jalvorix.ps.PackageDetailTest.tap;
import static com.jalvorix.ps.PackageDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.navigation.Navigation;
import com.jalvorix.ps.presentation.MainActivity;
import io.github.kbiakov.codeview.CodeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail screen's Manifest action shows the package's AndroidManifest.xml. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void manifestActionShowsTheApksManifestXml() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        tap(activity, R.string.detail_action_manifest);
        // The sample's base.apk is this app's own resource APK, so its manifest is this app's.
        assertTrue(waitFor(() -> code(activity).contains("package=\"com.jalvorix.ps\"")));
        // The decoded text includes the permissions declared in the manifest.
        assertTrue(code(activity).contains("android.permission.REQUEST_INSTALL_PACKAGES"));
        assertTrue(code(activity).startsWith("<?xml"));
    }

    @Test
    public void packageGoneMeanwhileLeavesTheCodeViewEmpty() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        // The package disappears after its details are open but before the action loads the
        // manifest.
        shadowOf(activity.getPackageManager()).deletePackage(PKG);
        tap(activity, R.string.detail_action_manifest);
        Thread.sleep(1000); // the failed load (NameNotFoundException) is only logged
        PackageDetailTest.idle();
        // Navigation still reaches the manifest screen even though loading fails.
        assertEquals(R.id.manifestFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("", code(activity));
    }

    /**
     * Returns "" while the CodeView is absent, so polling can start before the screen is built.
     * Otherwise it returns the text of the first child, cast to TextView.
     */
    static String code(MainActivity activity) {
        CodeView codeView = activity.findViewById(R.id.codeView);
        return codeView == null ? "" : ((TextView) codeView.getChildAt(0)).getText().toString();
    }
}
