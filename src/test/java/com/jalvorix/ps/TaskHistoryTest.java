package com.jalvorix.ps;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apk.repository.AppRepository;
import app.provider.RepositoryProvider;

import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.presentation.MainActivity;

import dagger.hilt.EntryPoints;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.jalvorix.ps.ExportTest.rowWith;
import static com.jalvorix.ps.ExportTest.texts;
import static com.jalvorix.ps.ExportTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task (home) screen's history list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TaskHistoryTest {
    static final String PKG = ExportTest.PKG;

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void historyListOpensSharesAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        installGame(app, tmp.newFolder());
        File exported = new File(Environment.getExternalStorageDirectory(), "Download/Game_1.0.apk");
        exported.getParentFile().mkdirs();
        Files.write(exported.toPath(), new byte[] {1, 2, 3});
        long now = System.currentTimeMillis();
        save(app, new TaskHistory(1, "TYPE_EXTRACTOR", "STATUS_COMPLETED", "", PKG, exported.getPath(), now - 40_000),
                new TaskHistory(2, "TYPE_INSTALLER", "STATUS_COMPLETED", "", PKG, "", now - 30_000),
                new TaskHistory(3, "TYPE_INSTALLER", "STATUS_FAILED", "REASON_INVALID_PACKAGE", PKG, "", now - 20_000),
                new TaskHistory(4, "TYPE_EXTRACTOR", "STATUS_COPY_STARTED", "", PKG, "", now - 240_000),
                new TaskHistory(5, "TYPE_INSTALLER", "STATUS_USER_REQUEST", "", PKG, "", now - 10_000));

        // Newest first; on resume the stale export turns failed with its time-out reason.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExportTest.screen = activity.getWindow().getDecorView();
        View list = activity.findViewById(R.id.nav_host_fragment);
        waitFor(() -> statuses(list).contains("Timed out"));
        assertEquals(List.of("Processing", "Install failed", "Invalid package", "Installed", "Exported",
                "Export failed", "Timed out"), statuses(list));

        // The open button starts the app; the share button a chooser with the file.
        clickText(rowWith(recycler(activity), "Installed"), "Open");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), started.getComponent());
        clickText(rowWith(recycler(activity), "Exported"), "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI that the chosen app may read.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor cursor = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }

        // A tap on the row opens its package's detail screen.
        rowWith(recycler(activity), "Exported").performClick();
        waitFor(() -> Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId()
                == R.id.packageDetailFragment);
        activity.onBackPressed();
        waitFor(() -> recycler(activity) != null && recycler(activity).getChildCount() == 5);

        // Delete (after its confirmation) keeps only the unfinished row; delete all empties the list.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "OK");
        waitFor(() -> statuses(list).equals(List.of("Processing")));
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_delete_all, 0);
        waitFor(() -> texts(list).contains(app.getString(R.string.task_empty)));
        assertEquals(View.GONE, recycler(activity).getVisibility());
    }

    static void save(Application app, TaskHistory... rows) throws InterruptedException {
        AppRepository repository = EntryPoints.get(app, RepositoryProvider.class).getRepository();
        Thread writer = new Thread(() -> {
            for (TaskHistory row : rows) repository.saveTaskHistory(row);
        });
        writer.start();
        writer.join();
    }

    /** The exported and installed package, with a launcher activity. */
    static void installGame(Application app, File dir) throws Exception {
        ExportTest.installGame(app, dir);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    static RecyclerView recycler(MainActivity activity) {
        return findRecycler(activity.findViewById(R.id.nav_host_fragment));
    }

    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The status and reason texts of the rows, top to bottom. */
    static List<String> statuses(View root) {
        List<String> found = new ArrayList<>();
        for (String text : texts(root)) {
            if (text.matches("Processing|Installed|Install failed|Exported|Export failed|Invalid package|Timed out")) found.add(text);
        }
        return found;
    }

    static void clickText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown()) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
