/*
 * Extends ItemFactory with a provide override that takes a Context and an ignored provider and
 * builds no View.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;

import app.function.ValueProvider;
import app.util.UnitValue;

public final class PlaceholderRowA extends ItemFactory {
    // Always fails with a NullPointerException.
    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> unused) {
        throw null;
    }
}
