/*
 * Holds the freezer's chosen package names: selected in memory, and saveApps to write them as the
 * "apps" string set.
 */
package app.freezer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.base.BaseActivity;

/**
 * The package names chosen for the freezer, kept in the activity's preferences.
 */
public final class FreezerConfig {
    public static final Set<String> selected = new HashSet<>();

    /**
     * Needs prefStore.prefs set first; duplicate names collapse into one set entry.
     */
    public static void saveApps(final String[] apps) {
        BaseActivity.prefStore.prefs.edit().putStringSet("apps", new HashSet<>(Arrays.asList(apps))).apply();
    }
}
