/*
 * Runs the main activity under Robolectric against a fake installed package and checks two exports
 * end to end. The first copies the base file alone to Downloads. The second packs base, split and
 * OBB into one .apks archive, and the test then checks the task list and the finished
 * notification. Static helpers build the fixture, find views by their visible text and poll the
 * main looper until a condition holds; ExportFailureTest reuses the fixture, the package name and
 * the polling. waitFor reads the static screen field for its time-out message.
 */
package com.jalvorix.ps;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apk.repository.ApkRepositoryImpl;
import app.provider.RepositoryProvider;

import com.jalvorix.ps.presentation.MainActivity;
import com.jalvorix.ps.repository.local.AppDatabase;

import dagger.hilt.EntryPoints;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Apps tab -> row -> details -> Export -> the file, its history row and notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ExportTest {
    /**
     * Shared with ExportFailureTest; it also forms the OBB folder and OBB file names.
     */
    static final String PKG = "com.example.game";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportsApkThenSplitSetWithObb() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // commit() writes before returning, unlike apply(), so both flags are stored before the
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("VAR_SHOW_HELP", false).putBoolean("VAR_IS_PREMIUM", true).commit();
        File base = installGame(app, tmp.newFolder(PKG + "-1"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Every block is free, so the storage check that fails in ExportFailureTest passes here.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set before the first waitFor, so a time-out reports what this window shows.
        screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.packageListFragment).performClick();
        // The row is not there right after setup, so it is polled for before it is clicked.
        waitFor(() -> rowWith(activity.findViewById(R.id.recyclerView), "Game") != null);
        rowWith(activity.findViewById(R.id.recyclerView), "Game").performClick();

        // The base file alone (it is the one ticked at first) gives <label>_<version>.apk.
        openExportScreen(activity);
        activity.findViewById(R.id.exportButton).performClick();
        // The expected name is the label from installGame, an underscore, the version name and
        // .apk: Game + _ + 1.0 + .apk.
        File apk = new File(downloads, "Game_1.0.apk");
        waitFor(() -> completedPaths(app).contains(apk.getPath()));
        assertArrayEquals(Files.readAllBytes(base.toPath()), Files.readAllBytes(apk.toPath()));

        // Ticking the split and the OBB file gives an .apks archive holding all three.
        openExportScreen(activity);
        RecyclerView files = activity.findViewById(R.id.dataFileList);
        // The file rows fill in after the screen opens, so the OBB row is waited for before any
        // box is ticked.
        waitFor(() -> rowWith(files, "main.1." + PKG + ".obb") != null);
        rowWith(files, "split_config.en.apk").findViewById(R.id.checkBox).performClick();
        rowWith(files, "main.1." + PKG + ".obb").findViewById(R.id.checkBox).performClick();
        // Waiting for the .apks name makes sure both ticks took effect before Export is pressed.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Game_1.0.apks"));
        activity.findViewById(R.id.exportButton).performClick();
        File apks = new File(downloads, "Game_1.0.apks");
        waitFor(() -> completedPaths(app).contains(apks.getPath()));
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apks)) {
            Collections.list(zip.entries()).forEach(e -> entries.add(e.getName()));
            assertArrayEquals(Files.readAllBytes(base.toPath()), zip.getInputStream(new ZipEntry("base.apk")).readAllBytes());
        }
        // Entries are listed in archive order: base first, then the split, then the OBB file.
        assertEquals(List.of("base.apk", "split_config.en.apk", "main.1." + PKG + ".obb"), entries);

        // The task screen shows both rows as exported, and a notification names the path and size.
        activity.findViewById(R.id.taskFragment).performClick();
        waitFor(() -> Collections.frequency(texts(activity.getWindow().getDecorView()), "Exported") == 2);
        // The expected text uses the same Formatter call on the file's real length, so size
        // rounding matches.
        String message = "Saved to " + apks.getPath() + " (" + Formatter.formatShortFileSize(app, apks.length()) + ")";
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n ->
                "Game".equals(n.extras.getString(Notification.EXTRA_TITLE))
                        && message.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)))));
    }

    /** An installed package whose folder holds base.apk and a split, with one OBB file. */
    static File installGame(Application app, File dir) throws Exception {
        File base = new File(dir, "base.apk");
        // The build's resources.ap_ file is copied in as the base file, while the split and OBB
        // hold only short text.
        Files.copy(new File("target/resources.ap_").toPath(), base.toPath());
        Files.write(new File(dir, "split_config.en.apk").toPath(), "split".getBytes());
        // The OBB file goes under Android/obb/<package> on external storage, the folder the export
        // screen lists it from.
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + PKG);
        obbDir.mkdirs();
        Files.write(new File(obbDir, "main.1." + PKG + ".obb").toPath(), "obb data".getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "1.0";
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = PKG;
        ai.sourceDir = base.getPath();
        ai.publicSourceDir = base.getPath();
        // nonLocalizedLabel supplies the label Game used by the list row, the file name and the
        // notification title.
        ai.nonLocalizedLabel = "Game";
        ai.enabled = true;
        info.applicationInfo = ai;
        // Registers the package with Robolectric's package manager so the app sees it as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        return base;
    }

    static void openExportScreen(MainActivity activity) throws InterruptedException {
        waitFor(() -> exportAction(activity.getWindow().getDecorView()) != null);
        exportAction(activity.getWindow().getDecorView()).performClick();
        // The button's text starting with "Export (" is taken as the sign that the screen has
        // filled in.
        waitFor(() -> activity.findViewById(R.id.exportButton) != null
                && ((TextView) activity.findViewById(R.id.exportButton)).getText().toString().startsWith("Export ("));
    }

    static View exportAction(View view) {
        // Only a clickable TextView whose text is exactly Export counts, so plain labels are
        // skipped. The search is depth first and returns the first hit in child order.
        if (view instanceof TextView && view.hasOnClickListeners() && "Export".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exportAction(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The exported paths of the completed history rows, as the repository stored them. */
    static List<String> completedPaths(Application app) {
        List<String> paths = new ArrayList<>();
        // The same AppDatabase instance the app writes to, reached through the repository from the
        // Hilt entry point.
        AppDatabase db = ((ApkRepositoryImpl) EntryPoints.get(app, RepositoryProvider.class).getRepository()).appDatabase;
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT exportedFileName FROM TaskHistory WHERE status = ?", new Object[] {"STATUS_COMPLETED"})) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }

    static View rowWith(View list, String text) {
        // The view is null while its screen is not shown yet, and this counts as not found.
        if (list == null) return null;
        // Only attached children are searched, so only rows laid out at the moment can match.
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) return recycler.getChildAt(i);
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped with all its children, so hidden text never
        // matches.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The window whose texts a time-out reports. */
    static View screen;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with a 50 ms sleep each give about ten seconds, plus the time spent idling.
        for (int i = 0; i < 200; i++) {
            // Runs everything posted to the main looper, such as LiveData updates and UI work,
            // before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // The message lists the texts of screen, or none if no window was set.
        throw new AssertionError("timed out; screen: " + (screen == null ? "" : texts(screen)));
    }
}
