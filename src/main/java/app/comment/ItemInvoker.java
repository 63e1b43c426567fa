/*
 * Binds a callback to a list of items and, on invoke, hands the callback a value taken from that
 * list according to kind, then returns Unit.
 */
package app.comment;

import app.cover.ReaderChapterPayload;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemInvoker implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final List items;

    public ItemInvoker(int kind, List items, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Needs at least one element; an empty list throws IndexOutOfBoundsException.
                this.callback.invoke(((ReaderChapterPayload) this.items.get(0)).getChapter());
                return Unit.INSTANCE;
            case 1:
                List items = this.items;
                // Sized to the list length; for example, three payloads yield a three-chapter list
                // in the same order.
                ArrayList chapters = new ArrayList(items.size());
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    chapters.add(((ReaderChapterPayload) items.get(i)).getChapter());
                }
                this.callback.invoke(chapters);
                return Unit.INSTANCE;
            default:
                // Passes the seventh element as is, without a cast, so the list needs at least
                // seven items.
                this.callback.invoke(this.items.get(6));
                return Unit.INSTANCE;
        }
    }
}
