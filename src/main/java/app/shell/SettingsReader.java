/*
 * Maps a table name to the matching Settings reader and looks name up there with the context's
 * resolver.
 */
package app.shell;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads a "global", "secure" or "system" setting; null when it is not set.
 */
public final class SettingsReader {
    public static String get(final Context context, final String table, final String name) {
        final var resolver = context.getContentResolver();
        // A null table throws NullPointerException at this switch.
        switch (table) {
            case "global":
                return Settings.Global.getString(resolver, name);
            case "secure":
                return Settings.Secure.getString(resolver, name);
            // Any other table name, including a misspelled one, reads from System.
            default:
                return Settings.System.getString(resolver, name);
        }
    }
}
