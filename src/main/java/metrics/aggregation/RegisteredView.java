/*
 * Value object pairing an instrument selector with a view context and an attributes processor.
 * equals and hashCode are both defined over all three.
 */
package metrics.aggregation;

import app.holder.InstrumentSelector;
import app.holder.SdkContext;
import debug.NoStackTrace;

public final class RegisteredView {
    public final InstrumentSelector selector;
    public final SdkContext view;
    public final NoopAttributesProcessor attributesProcessor;

    public RegisteredView(InstrumentSelector selector, SdkContext selectorContext, NoopAttributesProcessor attributesProcessor) {
        this.selector = selector;
        this.view = selectorContext;
        this.attributesProcessor = attributesProcessor;
    }

    /**
     * Equal only when selector, view and processor all compare equal. The final NoStackTrace check
     * compares the shared instance with itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean isRegisteredView = obj instanceof RegisteredView;
        boolean selectorsAreEqual = false;
        if (isRegisteredView) {
            RegisteredView otherView = (RegisteredView) obj;
            InstrumentSelector comparedSelector = otherView.selector;
            if (this.selector.equals(comparedSelector)) {
                SdkContext otherX = this.view;
                if (otherX.equals(otherView.view)) {
                    NoopAttributesProcessor otherX2 = attributesProcessor;
                    if (otherX2.equals(otherView.attributesProcessor)) {
                        return NoStackTrace.INSTANCE.equals(NoStackTrace.INSTANCE);
                    }
                }
            }
        }
        // Reached when the object is not a RegisteredView or any field differs, and it is always
        // false here.
        return selectorsAreEqual;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with the 1000003 multiplier, then a constant 2000 and the
        // NoStackTrace hash, so equal views get equal hashes.
        return ((((((this.selector.hashCode() ^ 1000003) * 1000003) ^ this.view.hashCode()) * 1000003) ^ this.attributesProcessor.hashCode()) * 1000003 ^ 2000) * 1000003 ^ NoStackTrace.INSTANCE.hashCode();
    }

    @Override
    public String toString() {
        // The attributes processor is left out of the text.
        StringBuilder sb = new StringBuilder("RegisteredView{instrumentSelector=");
        sb.append(this.selector);
        sb.append(", view=");
        sb.append(this.view);
        sb.append("}");
        return sb.toString();
    }
}
