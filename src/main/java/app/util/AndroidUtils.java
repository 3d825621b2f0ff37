package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** The app's helpers for a system property and the file name of a picked Uri. */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** Reads a system property through android.os.SystemProperties; null on any failure. */
    public static String getSystemProperty(String key) {
        try {
            // The class is not part of the public SDK, so it is reached by reflection; invoke gets
            // a null target because get is static.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file (display) name of a picked Uri, else its last path segment. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A null cursor or one with no row leaves name null, so the last path segment is used.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            name = null;
        }
        // An empty display name counts as missing; the last path segment itself may also be null.
        if (name == null || name.length() == 0) {
            name = uri.getLastPathSegment();
        }
        return name;
    }
}
