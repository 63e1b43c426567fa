/*
 * Supplies the fixed-size array a combine operator fills with each source flow's latest value. The
 * kind chosen at construction decides only the element type. The length always matches the number
 * of flows, so each flow owns one slot.
 */
package app.flow;

import injection.DownloadRef;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import state.FlowItem;

/** Creates the array that combine fills with the latest value of each flow. */
public final class ArrayFactory implements Function0 {
    public final int kind;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flowArr, int i) {
        this.kind = i;
        this.flows = flowArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 1 and 3 both give Integer arrays. Kind 4 gives a plain Object array. Kind 5, or
        // any value outside 0 to 4, falls to DownloadRef.
        switch (this.kind) {
            case 0:
                return new FlowItem[this.flows.length];
            case 1:
                return new Integer[this.flows.length];
            case 2:
                return new Boolean[this.flows.length];
            case 3:
                return new Integer[this.flows.length];
            case 4:
                return new Object[this.flows.length];
            default:
                return new DownloadRef[this.flows.length];
        }
    }
}
