/*
 * Keyed store of the pages built during initView; BaseActivity reads only the one under "Main".
 */
package app.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.item.ItemFactory;

/**
 * Holds the pages that an activity's initView registers, each under its key.
 */
public final class PageScope {
    /**
     * Registering a second page under an existing key replaces the first.
     */
    public final Map<String, MainPage> pages = new HashMap<>();
    public boolean dirty;

    /**
     * A page with its title and its rows in display order.
     */
    public static final class MainPage {
        public final String title;
        /**
         * Filled by the page builder; BaseActivity adds the rows in list order.
         */
        public final List<ItemFactory> items = new ArrayList<>();

        public MainPage(final String title) {
            this.title = title;
        }
    }
}
