/*
 * Supplier bound to a NodeSetter. Id 0 builds a fresh AccountUiState around it; other ids build a
 * FeedbackState from its newly created state and its holder's current value.
 */
package app.dto2;

import kotlin.jvm.functions.Function0;

public final class NavigatorFactory implements Function0 {
    public final int $id;
    public final NodeSetter this$0;

    public NavigatorFactory(NodeSetter nodeSetter, int id) {
        this.$id = id;
        this.this$0 = nodeSetter;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new AccountUiState(this.this$0);
            default:
                NodeSetter nodeSetter = this.this$0;
                // The holder's value must be an AccountUiState, or the cast throws
                // ClassCastException.
                return new FeedbackState(nodeSetter.createState(), (AccountUiState) nodeSetter.stateHolder.getValue());
        }
    }
}
