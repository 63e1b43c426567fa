/*
 * Two-argument composable function that forwards its five captured values and the composer to
 * LogTags.render and returns Unit. The second argument must be an Integer. Its value is read and
 * dropped, and the flags passed on come from ComposeUtils.updateChangedFlags(1) instead.
 */
package screen;

import app.collections2.ItemList;

import runtime.ComposeScope;
import runtime.ComposeUtils;

import platform.ModifierChain;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util2.LogTags;

import style.StyleSpec;

public final class ContentWrapperLambda implements Function2 {
    public final /* synthetic */ ItemList f$0;
    public final /* synthetic */ StyleSpec f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ float f$3;
    public final /* synthetic */ ModifierChain f$4;

    /**
     * The trailing int argument is not stored.
     */
    public ContentWrapperLambda(ItemList items, StyleSpec style, float first, float second, ModifierChain modifierChain, int i) {
        this.f$0 = items;
        this.f$1 = style;
        this.f$2 = first;
        this.f$3 = second;
        this.f$4 = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int flags = ComposeUtils.updateChangedFlags(1);
        float second = this.f$3;
        ModifierChain modifierChain = this.f$4;
        LogTags.render(this.f$0, this.f$1, this.f$2, second, modifierChain, composer, flags);
        return Unit.INSTANCE;
    }
}
