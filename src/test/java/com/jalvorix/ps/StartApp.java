/*
 * Runs the app once inside Robolectric, the way a launch would. The app's data directory is filled
 * from target/app-data before MainActivity starts and copied back after the screen is captured, so
 * each run continues from the state the last one left. The main looper is drained for about a
 * second. Then the texts of the window and of any showing dialog are printed, and both are drawn
 * into one bitmap.
 */
package com.jalvorix.ps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalvorix.ps.presentation.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start: Robolectric plays the host. It launches MainActivity as Android would (the launcher
 * intent, or a VIEW intent for -Dfile=PATH), grants the storage permission as a user would, prints
 * the texts on screen and saves the window as target/screen.png. The app's data is kept in
 * target/app-data between starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final Path SAVED = new File("target/app-data").toPath();

    @Test
    public void start() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Restored before the activity is built, so the app sees its earlier files at launch. On
        // the first run the folder is missing and nothing is copied.
        copyTree(SAVED, app.getDataDir().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A device with room to spare: 4 GiB free where the app checks for space.
        for (File dir : new File[] {Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            // ShadowStatFs counts blocks of 4,096 bytes, so 1 << 20 = 1,048,576 blocks give
            // 4,294,967,296 bytes each for total, free and available.
            ShadowStatFs.registerStats(dir, 1 << 20, 1 << 20, 1 << 20);
        }
        String file = System.getProperty("file");
        // An unset or empty -Dfile gives the launcher intent. Otherwise the path is made absolute
        // against the working directory and sent as a file URI.
        Intent intent = file == null || file.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file).getAbsoluteFile()));
        // setClass names the component, so Robolectric starts MainActivity for either intent.
        intent.setClass(app, MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Let the app's background work (database, tasks) settle for a second, as on a device.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        // The latest dialog may already be dismissed, so it is printed and drawn only while
        // isShowing().
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== Screen of " + activity.getClass().getSimpleName());
        printTexts(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The NATIVE graphics mode on the class is what draws real pixels. The bitmap is the decor
        // view's size: 720 by 1280 px for 360 by 640 dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog on the screen: a 600 px wide dialog on the 720 px screen is
            // shifted 60 px to the right.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Saved target/screen.png");
        // Saved back only after the steps above succeed, so an exception leaves target/app-data as
        // it was.
        copyTree(app.getDataDir().toPath(), SAVED);
    }

    /**
     * Prints each non-empty text in depth-first child order and skips every subtree that is not
     * VISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Files.walk lists a folder before its contents, so each folder exists before files are copied
     * into it. Files in the target that are absent from the source are kept, and a missing source
     * copies nothing.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
