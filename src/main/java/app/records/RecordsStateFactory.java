package app.records;

import kotlin.jvm.functions.Function0;

/**
 * Initializer for the owner's lazy values: kind 0 builds the page state,
 * any other kind builds the content from the owner's source and its page state.
 *
 * @property owner The NotifyModule instance
 */
public final class RecordsStateFactory implements Function0 {
    public final int kind;

    public final NotifyModule owner;

    public RecordsStateFactory(NotifyModule owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                {
                    // Every call builds a new page state bound to this owner.
                    RecordsPageState pageState = new RecordsPageState(owner);
                    return pageState;
                }
            default:
                {
                    // The page state comes from owner.pageState.getValue() and is cast to
                    // RecordsPageState, so the content shares the page state the owner holds.
                    RecordsContent result = new RecordsContent(owner.getRecordsSource(), (RecordsPageState) owner.pageState.getValue());
                    return result;
                }
        }
    }
}
