/*
 * Click callback for a comment row that either asks to toggle expansion through a four-argument
 * function or hands the comment to a one-argument function. The constructor used fixes index, and
 * index fixes how item is cast: 0 means CommentMeta, 1 means CommentItem. The expand call always
 * carries the negated expanded flag followed by TRUE and FALSE.
 */
package ui.compose;

import app.comment.CommentListKt;
import app.cover.CommentItem;
import discussion.CommentMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ClickHandler implements Function0 {
    public final int index;
    public final Object item;
    public final Function1 onCollapse;
    public final Function4 onExpand;
    public final boolean toggleOnClick;

    /**
     * Sets index 1, so invoke casts item to CommentItem and may pass only its id to onCollapse.
     */
    public ClickHandler(CommentItem commentItem,
                        boolean toggleOnClick, Function1 onCollapse,
                        Function4 onExpand) {
        index = 1;
        item = commentItem;
        this.toggleOnClick = toggleOnClick;
        this.onCollapse = onCollapse;
        this.onExpand = onExpand;
    }

    public ClickHandler(boolean toggleOnClick, Function4 onExpand, CommentMeta commentMeta, Function1 onCollapse) {
        index = 0;
        this.toggleOnClick = toggleOnClick;
        this.onExpand = onExpand;
        item = commentMeta;
        this.onCollapse = onCollapse;
    }

    @Override
    public final Object invoke() {
        boolean toggle = this.toggleOnClick;
        Function4 expand = this.onExpand;
        Function1 collapse = this.onCollapse;
        int i = index;
        Object obj = this.item;
        switch (i) {
            case 0:
                CommentMeta commentMeta = (CommentMeta) obj;
                if (toggle) {
                    // E.g. with toggleOnClick set and expanded false, onExpand receives the meta
                    // with TRUE; without toggleOnClick the meta itself goes to onCollapse.
                    expand.invoke(commentMeta, Boolean.valueOf(!commentMeta.expanded), Boolean.TRUE, Boolean.FALSE);
                } else {
                    collapse.invoke(commentMeta);
                }
                return Unit.INSTANCE;
            default:
                // reads a constant of CommentListKt, which loads that class
                float f = CommentListKt.contentPadding;
                CommentItem commentItem = (CommentItem) obj;
                boolean expanded = commentItem.expanded;
                // An expanded item always gets onExpand with FALSE, whatever toggleOnClick says;
                // only a collapsed item checks the flag.
                if (expanded) {
                    expand.invoke(commentItem, Boolean.valueOf(!expanded), Boolean.TRUE, Boolean.FALSE);
                } else if (toggle) {
                    expand.invoke(commentItem, Boolean.valueOf(!expanded), Boolean.TRUE, Boolean.FALSE);
                } else {
                    collapse.invoke(commentItem.id);
                }
                return Unit.INSTANCE;
        }
    }
}
