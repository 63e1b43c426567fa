/*
 * Builder scope that collects item intervals into an SdkComponents list. The constructor runs the
 * caller's block against this instance, so each add call made inside the block appends one
 * interval. addItem$default fills in omitted arguments from a bitmask, wraps the key, content type
 * and content in callable wrappers, and records a LazyItemDescriptor. intervals() exposes that
 * same list to the IndexedContinuation base.
 */
package lazy.layout;

import app.paging.SdkComponents;
import app.ui.lambda.ChangeCallback;
import composable.ComposableLambda;
import eu.kanade.tachiyomi.util.system.SerializerProvider;
import foundation.ContentLambdaWrapper;
import foundation.ContentTypeLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.lazylist.IndexedContinuation;

public final class LazyGridScope extends IndexedContinuation {
    /**
     * Set to true when an item is added with a non-null key. Nothing in this class clears it.
     */
    public boolean hasScrollLimit;
    public final LazyGridItemScope scope = new LazyGridItemScope(this);
    public final SdkComponents intervals = new SdkComponents(4);

    /**
     * The block runs during construction. Field initialisers run before the constructor body, so
     * scope and intervals already exist when the block calls the add methods.
     */
    public LazyGridScope(Function1 block) {
        block.invoke(this);
    }

    public static void addBlankItem$default(LazyGridScope gridScope, int span, ComposableLambda content) {
        // Passes NO_KEY in the key position with the given span.
        gridScope.addItemInternal(span, AccountSettingsViewModel.NO_KEY, content);
    }

    public static void addItem$default(LazyGridScope lazyGridScope, Function1 key, SerializerProvider serializerProvider, ComposableLambda content, int i) {
        // Bit 2 of the mask marks the key as omitted, so the key is forced to null. Bit 4 does the
        // same for the content type. For example, mask 6 drops both.
        Function1 itemKey = (i & 2) != 0 ? null : key;
        if ((i & 4) != 0) {
            serializerProvider = null;
        }
        SerializerProvider contentType = serializerProvider;
        // Null check on the scope before any field is touched.
        lazyGridScope.getClass();
        // Without a key, the shared DEFAULT_KEY function stands in.
        Function2 keyFunction = itemKey != null ? new ChangeCallback(itemKey, 10) : PersistentMap.DEFAULT_KEY;
        ContentTypeLambda typeFunction = new ContentTypeLambda(contentType, 2);
        ComposableLambda itemContent = new ComposableLambda(new ContentLambdaWrapper(content, 1), true, -34608120);
        // Each call adds an interval of size 1.
        lazyGridScope.intervals.add(1, new LazyItemDescriptor(null, keyFunction, typeFunction, itemContent));
        if (itemKey != null) {
            lazyGridScope.hasScrollLimit = true;
        }
    }

    @Override // ui.lazylist.IndexedContinuation
    public final SdkComponents intervals() {
        return this.intervals;
    }

    public final void addItemInternal(int span, Function1 key, ComposableLambda contentType) {
        // Arguments are stored by position. The key parameter fills the descriptor's contentType
        // slot, contentType fills the wrapper slot, and DEFAULT_KEY fills content. The span
        // becomes the interval size.
        LazyItemDescriptor lazyItemDescriptor = new LazyItemDescriptor(null, PersistentMap.DEFAULT_KEY, key, contentType);
        this.intervals.add(span, lazyItemDescriptor);
    }
}
