/*
 * Binds one MutableState to a small action chosen by kind, so a single class serves as many
 * different no-argument callbacks. Some kinds write a fixed true, false or null directly. Two
 * pairs call MangaListKt.setFlag or MangaComposables.updateChecked with a fixed boolean, and kind
 * 24 flips the current boolean. The remaining kinds delegate to named helpers in
 * CommunityThreadDetailScreen or CommunityThreadFeedScreen and return whatever those helpers
 * return, while direct writes return Unit.
 */
package app.screens;

import community2.CommunityThreadDetailScreen;
import community2.CommunityThreadFeedScreen;
import community2.MangaComposables;
import community2.MangaListKt;

import i1.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorMapper implements Function0 {
    public final int kind;
    /**
     * Kind 24 needs the state to hold a non-null Boolean. Kinds 6 and 20 write null, and after
     * such a write the cast and unboxing in kind 24 would throw.
     */
    public final MutableState state;

    public ErrorMapper(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean value;
        switch (this.kind) {

            // Kinds 0, 3, 25, 26 and 28 set false. Kinds 1, 2, 27 and every unlisted kind set
            // true.
            case 0:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 1:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 2:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 3:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 4:
                // Delegating kinds return the helper's own result rather than Unit, so the caller
                // receives whatever that helper produces.
                return CommunityThreadDetailScreen.clearReplyFlag(this.state);

            case 5:
                return CommunityThreadDetailScreen.clearFlagState(this.state);

            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;

            case 7:
                return CommunityThreadDetailScreen.openReplyPanel(this.state);

            case 8:
                return CommunityThreadDetailScreen.dismissReplyPanel(this.state);

            case 9:
                return CommunityThreadDetailScreen.resetFlagWrapper(this.state);

            case 10:
                return CommunityThreadDetailScreen.showReplyPanel(this.state);

            case 11:
                return CommunityThreadDetailScreen.openActionMenuWrapper(this.state);

            case 12:
                return CommunityThreadDetailScreen.dismissActionMenu(this.state);

            case 13:
                return CommunityThreadDetailScreen.clearReplyState(this.state);

            case 14:
                MangaListKt.setFlag(this.state, true);
                return Unit.INSTANCE;

            case 15:
                MangaListKt.setFlag(this.state, false);
                return Unit.INSTANCE;

            case 16:
                return CommunityThreadFeedScreen.resetPending(this.state);

            case 17:
                return CommunityThreadFeedScreen.hideFormSheet(this.state);

            case 18:
                return CommunityThreadFeedScreen.closeLinkedSheet(this.state);

            case 19:
                return CommunityThreadFeedScreen.openSheet(this.state);

            case 20:
                this.state.setValue(null);
                return Unit.INSTANCE;

            case 21:
                return CommunityThreadFeedScreen.openFormSheet(this.state);

            case 22:
                MangaComposables.updateChecked(this.state, true);
                return Unit.INSTANCE;

            case 23:
                MangaComposables.updateChecked(this.state, false);
                return Unit.INSTANCE;

            case 24:
                // XOR with true negates the stored value, so true becomes false and false becomes
                // true.
                this.state.setValue(((Boolean) this.state.getValue()).booleanValue() ^ true ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;

            case 25:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 26:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 27:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            case 28:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;

            default:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
