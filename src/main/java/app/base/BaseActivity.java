/*
 * Builds the activity's screen from pages that a subclass registers. onCreate runs initView on a
 * fresh PageScope, takes the page stored under "Main", sets it as the title, and stacks each row's
 * view in one vertical column inside a ScrollView.
 */
package app.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.function.Callback;
import app.page.PageScope;
import app.runtime.Intrinsics;
import app.util.UnitValue;

/**
 * Runs initView on a new PageScope, then shows the page stored under "Main": its title as the
 * activity's title and its rows in one scrolling column.
 */
public class BaseActivity extends Activity {
    public static final PrefStore prefStore = new PrefStore();
    /**
     * Must be assigned before onCreate runs; if it is null, the accept call below throws.
     */
    public Callback<PageScope, UnitValue> initView;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final var pageScope = new PageScope();
        initView.accept(pageScope);
        // If initView registered no "Main" page this is null, and setTitle on the next line then
        // throws.
        final var page = pageScope.pages.get("Main");
        setTitle(page.title);
        final var column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // Pads only the sides, with the same dpToPx(this, 25f) value on left and right and zero
        // top and bottom.
        column.setPadding(Intrinsics.dpToPx(this, 25f), 0, Intrinsics.dpToPx(this, 25f), 0);
        // No row here uses the second argument.
        for (final var item : page.items) column.addView(item.provide(this, null));
        final var scrollView = new ScrollView(this);
        scrollView.addView(column);
        setContentView(scrollView);
    }

    /**
     * The preferences that the activity hands in before its base class builds the page.
     */
    public static final class PrefStore {
        public SharedPreferences prefs;
    }
}
