package app.ui.item;

/**
 * An item sized to its own content at the trailing side of a SplitRow.
 */
public abstract class TrailingItem extends ItemFactory {
}
