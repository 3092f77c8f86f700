/*
 * TitledRow reads embedded to decide whether to add its own top and bottom margins.
 */
package app.ui.item;

/**
 * An item that can stand at the leading side of a SplitRow; when embedded it leaves the outer
 * margins to that row.
 */
public abstract class LeadingItem extends ItemFactory {
    public boolean embedded;
}
