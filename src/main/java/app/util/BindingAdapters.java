package app.util;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvorix.ps.R;

import java.text.DateFormat;
import java.util.Date;

/** The app's binding adapters, called from the generated binding classes. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** App icon by package name; the placeholder when the package is unknown. */
    public static void bindAppIcon(ImageView view, String packageName) {
        Drawable icon = null;
        if (packageName != null) {
            try {
                // getApplicationIcon throws NameNotFoundException for a package that is not
                // installed.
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
        // A null package name leaves the label null, which setText shows as empty text.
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
    public static void bindFileSize(TextView view, long bytes) {
        view.setText(Formatter.formatShortFileSize(view.getContext(), bytes));
    }

    /** Date and time in the locale's format; 0 means unknown. */
    public static void bindDate(TextView view, long epochMillis) {
        if (epochMillis == 0L) {
            view.setText("-");
        } else {
            // The date uses the device's default locale and time zone at call time.
            view.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(epochMillis)));
        }
    }

    /** SDK level; 0 means unknown. */
    public static void bindSdkLevel(TextView view, int sdk) {
        view.setText(sdk == 0 ? "-" : String.valueOf(sdk));
    }

    /** Install source: the installer's label, or its package name; empty means unknown. */
    public static void bindInstallSource(TextView view, String installer) {
        if (installer == null || installer.length() == 0) {
            view.setText("-");
            return;
        }
        // The installer is itself a package, so its app label is shown, or its package name when
        // it is not installed.
        bindPackageName(view, installer);
    }

    /** A count as text. */
    public static void bindCount(TextView view, int count) {
        view.setText(String.valueOf(count));
    }

    /** SKU title without the " (App name)" suffix Play Billing appends. */
    public static void bindSkuTitle(TextView view, String skuTitle) {
        // "Pro Upgrade (My App)" becomes "Pro Upgrade", and "Pro (Gold) (My App)" becomes "Pro
        // (Gold)": only a final group without inner parentheses is removed, with the whitespace
        // before it.
        view.setText(skuTitle == null ? null : skuTitle.replaceFirst("\\s*\\([^()]*\\)$", ""));
    }
}
