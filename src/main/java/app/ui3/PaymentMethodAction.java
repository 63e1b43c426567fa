/*
 * Wraps a small UI action as a no-argument Kotlin function whose mode selects the effect. Modes 0
 * and 6 pass the negated flag to the target callback. Modes 1 to 5 each pass a fixed provider
 * identifier string to it, but only while the flag is false. Any other mode treats the target as a
 * Voyager Navigator and returns the result of ScreenActions.back, while every other mode returns
 * Unit.
 */
package app.ui3;

import app.navigation2.ScreenActions;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodAction implements Function0 {

    public final boolean flag;
    public final Object target;
    public final int mode;

    /**
     * Sets the same fields as the other constructor, with the mode first and the target typed as a
     * callback. In both, the cast in invoke decides what target must be.
     */
    public PaymentMethodAction(int i, Function1 callback, boolean flag) {
        this.mode = i;
        this.flag = flag;
        this.target = callback;
    }

    public PaymentMethodAction(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        
        Object result = null;
        switch (mode) {
            case 0: {
                boolean isVisible;
                Boolean bool;
                isVisible = flag;
                // The callback gets the opposite of the stored flag, e.g. flag true sends false.
                // The field is final, so repeated calls on one instance send the same value.
                isVisible = !isVisible;
                bool = isVisible;
                result = bool;
                ((Function1) target).invoke(result);
                result = Unit.INSTANCE;
            }
            break;
            case 6: {
                
                    boolean flag = this.flag;
                    Boolean newState = !flag;

                    ((Function1) target).invoke(newState);
                    result = Unit.INSTANCE;
                
            } break;
            case 1: {
                // A true flag makes the call do nothing except return Unit; modes 2 to 5 follow
                // the same rule with their own identifier.
                if (flag == false) {
                    ((Function1) target).invoke("wxpay");
                }
                result = Unit.INSTANCE;
            }
            break;
            case 2: {
                if (flag == false) {
                    ((Function1) target).invoke("alipay");
                }
                result = Unit.INSTANCE;
            }
            break;
            case 3: {
                if (flag == false) {
                    ((Function1) target).invoke("paypal");
                }
                result = Unit.INSTANCE;
            }
            break;
            case 4: {
                if (flag == false) {
                    ((Function1) target).invoke("stripe");
                }
                result = Unit.INSTANCE;
            }
            break;
            case 5: {
                if (flag == false) {
                    ((Function1) target).invoke("google");
                }
                result = Unit.INSTANCE;
            }
            break;
            default: {
                // Reached for mode 7 and above and for any negative mode. target must be a
                // Navigator, and the flag goes to back unchanged.
                Navigator navigator = (Navigator) target;
                result = ScreenActions.back(navigator, flag);
            }
        }
        return result;
    }
}
