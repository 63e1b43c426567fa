/*
 * Immutable holder for one interval's content function, content-type function and composable
 * wrapper, exposed through ItemInfo.
 */
package lazy.layout;

import composable.ComposableLambda;
import interaction.InviteStats;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.lazylist.ItemInfo;

public final class LazyItemDescriptor implements ItemInfo {
    public final Function2 content;
    public final Function1 contentType;
    public final ComposableLambda wrapper;

    /**
     * The first argument is accepted but not stored.
     */
    public LazyItemDescriptor(InviteStats inviteStats, Function2 content, Function1 contentType, ComposableLambda wrapper) {
        this.content = content;
        this.contentType = contentType;
        this.wrapper = wrapper;
    }

    @Override
    public final Function1 getKey() {
        // Always null, so no key can be read through this descriptor.
        return null;
    }

    @Override
    public final Function1 getType() {
        return this.contentType;
    }
}
