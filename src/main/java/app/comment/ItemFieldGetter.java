/*
 * Defers reading one of a comment item's two fields: kind 0 yields primary and any other kind
 * yields secondary, read at each invoke rather than at construction.
 */
package app.comment;

import app.cover.CommentItem;

import kotlin.jvm.functions.Function0;

public final class ItemFieldGetter implements Function0 {

    public final int kind;
    public final CommentItem item;

    public ItemFieldGetter(CommentItem commentItem, int i) {
        this.kind = i;
        this.item = commentItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.item.primary;
            default:
                return this.item.secondary;
        }
    }
}
