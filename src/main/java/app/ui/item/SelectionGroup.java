/*
 * The trailing part of a SelectRow. provide shows current as a 16 sp label. options is a callback
 * that, given a Builder, adds the choices; it runs only when SelectRow opens its popup, never
 * here.
 */
package app.ui.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import java.util.ArrayList;
import java.util.List;

import app.function.Callback;
import app.function.ValueProvider;
import app.util.UnitValue;

/**
 * The current choice, shown as a label at a row's trailing side, and the code that adds the
 * options to choose from.
 */
public final class SelectionGroup extends TrailingItem {
    /**
     * Shown as given; MainActivityTest expects an empty label while the freezer setting is unset.
     */
    public final String current;
    public final Callback<Builder, UnitValue> options;

    public SelectionGroup(final String current, final Callback<Builder, UnitValue> options) {
        this.current = current;
        this.options = options;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        final var label = new TextView(context);
        label.setText(current);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        label.setTextColor(context.getColor(R.color.whiteText));
        return label;
    }

    /**
     * One option: its name and the action that picking it runs.
     */
    public static final class Option {
        public final String name;
        /**
         * The action picking this option runs; its return value is not used by the row.
         */
        public final ValueProvider provider;

        public Option(final String name, final ValueProvider provider) {
            this.name = name;
            this.provider = provider;
        }
    }

    /**
     * Gathers the options in the order they are added.
     */
    public static final class Builder {
        /**
         * SuggestionPopup reads this list directly, and an option's index here is the index that
         * its popup entry passes to the click listener.
         */
        public final List<Option> options = new ArrayList<>();

        /**
         * Names need not be unique: each call adds another entry, so a repeated name is listed
         * twice.
         */
        public static void addOption(final Builder builder, final String name, final ValueProvider action) {
            builder.options.add(new Option(name, action));
        }
    }
}
