/*
 * Base type of a page row: BaseActivity calls provide once per row and adds the returned view to
 * its column.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;

import app.function.ValueProvider;
import app.util.UnitValue;

/**
 * Builds the view of one row of a page.
 */
public abstract class ItemFactory {
    public abstract View provide(Context context, ValueProvider<UnitValue> provider);
}
