/*
 * Defers a thread-model call with one captured string: variant 0 runs
 * CommunityThreadDetailScreen.setSortOrder, any other variant runs applyKeywordWrapper, and the
 * helper's result is returned.
 */
package community2;

import app.community2.ThreadScreenModel;

import kotlin.jvm.functions.Function0;

public final class LookupThunk implements Function0 {
    public final int variant;
    public final ThreadScreenModel model;
    public final String value;

    public LookupThunk(ThreadScreenModel model, String value, int variant) {
        this.variant = variant;
        this.model = model;
        this.value = value;
    }

    /**
     * The string is passed exactly as captured, including null.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CommunityThreadDetailScreen.setSortOrder(this.model, this.value);
            default:
                return CommunityThreadDetailScreen.applyKeywordWrapper(this.model, this.value);
        }
    }
}
