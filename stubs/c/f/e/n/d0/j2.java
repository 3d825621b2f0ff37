// Obfuscated name of an R8 merge target: static members of kotlin-stdlib, kotlinx-coroutines, core-ktx,
// Dagger/Hilt, and the app's own helpers (system property, Uri file name) and binding adapters.
package c.f.e.n.d0;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalvorix.ps.R;

import java.io.Closeable;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class j2 {

    private j2() {
    }

    // ---- library members ----

    /** kotlinx.coroutines launch with its defaults (BuildersKt.launch$default). */
    @SuppressWarnings("unchecked")
    public static Job j0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void a1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
    public static int w(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** kotlin.io.CloseableKt.closeFinally. */
    public static void u(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.io.FilesKt.getExtension. */
    public static String O(File file) {
        return FilesKt.getExtension(file);
    }

    /** dagger.hilt.EntryPoints.get. */
    public static <T> T J(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /** dagger.hilt.internal.Preconditions.checkState. */
    public static void t(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    /** DefaultViewModelFactories.getFragmentFactory. */
    public static ViewModelProvider.Factory Q(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    /** ApplicationContextModule_ProvideApplicationFactory.provideApplication. */
    public static Application y0(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    /** dagger.internal.Preconditions.checkNotNullFromProvides. */
    public static <T> T r(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    /** core-ktx Drawable.toBitmap() with its defaults. */
    public static Bitmap L(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    // ---- the app's own helpers ----

    /** Reads a system property through android.os.SystemProperties; null on any failure. */
    public static String W(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file (display) name of a picked Uri, else its last path segment. */
    public static String P(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            name = null;
        }
        if (name == null || name.length() == 0) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    // ---- the app's binding adapters ----

    /** App icon by package name; the placeholder when the package is unknown. */
    public static void O0(ImageView view, String packageName) {
        Drawable icon = null;
        if (packageName != null) {
            try {
                icon = view.getContext().getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = null;
            }
        }
        if (icon != null) {
            view.setImageDrawable(icon);
        } else {
            view.setImageResource(R.drawable.placeholder_app_icon);
        }
    }

    /** App label by package name; the package name itself when the package is unknown. */
    public static void bindPackageName(TextView view, String packageName) {
        CharSequence label = packageName;
        if (packageName != null) {
            try {
                PackageManager pm = view.getContext().getPackageManager();
                label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                label = packageName;
            }
        }
        view.setText(label);
    }

    /** File size in short form, e.g. "2.5 MB". */
    public static void J0(TextView view, long bytes) {
        view.setText(Formatter.formatShortFileSize(view.getContext(), bytes));
    }

    /** Date and time in the locale's format; 0 means unknown. */
    public static void M0(TextView view, long epochMillis) {
        if (epochMillis == 0L) {
            view.setText("-");
        } else {
            view.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(epochMillis)));
        }
    }

    /** SDK level; 0 means unknown. */
    public static void I0(TextView view, int sdk) {
        view.setText(sdk == 0 ? "-" : String.valueOf(sdk));
    }

    /** Install source: the installer's label, or its package name; empty means unknown. */
    public static void K0(TextView view, String installer) {
        if (installer == null || installer.length() == 0) {
            view.setText("-");
            return;
        }
        bindPackageName(view, installer);
    }

    /** A count as text. */
    public static void N0(TextView view, int count) {
        view.setText(String.valueOf(count));
    }

    /** SKU title without the " (App name)" suffix Play Billing appends. */
    public static void L0(TextView view, String skuTitle) {
        view.setText(skuTitle == null ? null : skuTitle.replaceFirst("\\s*\\([^()]*\\)$", ""));
    }
}
