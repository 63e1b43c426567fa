/*
 * One-argument callback over a shared f3_2 state: kind 0 passes a ChapterModel argument to
 * findForChapter, and any other kind passes an int index to stateForIndex.
 */
package app.ui.library;

import chapter.ChapterModel;

import i1.f3_2;

import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1 {
    public final int kind;
    public final f3_2 state;

    public StateLambda(f3_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DetailScreenKt.findForChapter(this.state, (ChapterModel) obj);
            default: {
                int intValue = (Integer) obj;
                return DetailScreenKt.stateForIndex(this.state, intValue);
            }
        }
    }
}
