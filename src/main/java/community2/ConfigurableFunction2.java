/*
 * Stores arguments for one of two composable calls and replays them when invoked with a Composer.
 * A reply-shaped constructor feeds MangaListKt.MangaItem in variants 0 and 1. A constructor of
 * suppliers fixes the variant at 2 and feeds ComposedModifierFactory.render. Fields shared by both
 * shapes are typed Object or Function, and invoke casts them back by variant, so the variant and
 * the constructor used must agree.
 */
package community2;

import app.dto.CommunityReplyDto;

import controls.ComposedModifierFactory;

import i1.Composer;
import i1.e_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigurableFunction2 implements Function2 {
    /**
     * The supplier constructor sets this to 2 and the reply constructor sets it to the caller's
     * value; it alone decides which casts invoke applies.
     */
    public final int variant;
    /**
     * Holds a CommunityReplyDto in variants 0 and 1 and a Function0 otherwise; payload likewise
     * holds either the reply text or a Function0.
     */
    public final Object item;
    public final boolean firstFlag;
    public final Function1 firstCallback;
    public final boolean secondFlag;
    public final Function1 secondCallback;
    public final Object payload;
    /**
     * The third to seventh callbacks are Function0 for the supplier shape; for the reply shape the
     * third and fourth are Function2 and the rest are Function1.
     */
    public final Function thirdCallback;
    public final Function fourthCallback;
    public final Function fifthCallback;
    public final Function sixthCallback;
    public final Function seventhCallback;

    /**
     * The variant is fixed at 2, so every instance built here takes the default branch; the
     * arguments are stored in the same order that render later receives them.
     */
    public ConfigurableFunction2(Function0 item, boolean firstFlag, Function1 firstCallback, boolean secondFlag, Function1 secondCallback, Function0 payload, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, Function0 seventhCallback, int i) {
        this.variant = 2;
        this.item = item;
        this.firstFlag = firstFlag;
        this.firstCallback = firstCallback;
        this.secondFlag = secondFlag;
        this.secondCallback = secondCallback;
        this.payload = payload;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
    }

    /**
     * The variant must be 0 or 1. Any other value sends invoke to the default branch, where
     * casting a non-null reply to Function0 throws ClassCastException.
     */
    public ConfigurableFunction2(CommunityReplyDto reply, boolean firstFlag, boolean secondFlag, String text, Function2 thirdCallback, Function1 firstCallback, Function1 secondCallback, Function2 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, int i, int variant) {
        this.variant = variant;
        this.item = reply;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payload = text;
        this.thirdCallback = thirdCallback;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to Composer and requires the second to be an
        // Integer, but derives the mask it passes on from a constant.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // e_2.M is given 196609 in both reply branches and 1 in the supplier branch; its
                // result goes last to the drawing call.
                int changed = e_2.M(196609);
                CommunityReplyDto reply = (CommunityReplyDto) this.item;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                String text = (String) this.payload;
                Function2 thirdCallback = (Function2) this.thirdCallback;
                Function1 firstCallback = this.firstCallback;
                Function1 secondCallback = this.secondCallback;
                Function2 fourthCallback = (Function2) this.fourthCallback;
                Function1 fifthCallback = (Function1) this.fifthCallback;
                Function1 sixthCallback = (Function1) this.sixthCallback;
                Function1 seventhCallback = (Function1) this.seventhCallback;
                MangaListKt.MangaItem(reply, firstFlag, secondFlag, text, thirdCallback, firstCallback, secondCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback, composer, changed);
                return Unit.INSTANCE;
            }
            // Variant 1 repeats variant 0 exactly, so both draw the same MangaItem from the same
            // values.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = e_2.M(196609);
                CommunityReplyDto reply = (CommunityReplyDto) this.item;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                String text = (String) this.payload;
                Function2 thirdCallback = (Function2) this.thirdCallback;
                Function1 firstCallback = this.firstCallback;
                Function1 secondCallback = this.secondCallback;
                Function2 fourthCallback = (Function2) this.fourthCallback;
                Function1 fifthCallback = (Function1) this.fifthCallback;
                Function1 sixthCallback = (Function1) this.sixthCallback;
                Function1 seventhCallback = (Function1) this.seventhCallback;
                MangaListKt.MangaItem(reply, firstFlag, secondFlag, text, thirdCallback, firstCallback, secondCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached by variant 2 and any other value; firstCallback and secondCallback are
            // passed straight from their Function1 fields without a cast.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = e_2.M(1);
                Function0 item = (Function0) this.item;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                Function0 payload = (Function0) this.payload;
                Function0 thirdCallback = (Function0) this.thirdCallback;
                Function0 fourthCallback = (Function0) this.fourthCallback;
                Function0 fifthCallback = (Function0) this.fifthCallback;
                Function0 sixthCallback = (Function0) this.sixthCallback;
                Function0 seventhCallback = (Function0) this.seventhCallback;
                ComposedModifierFactory.render(item, firstFlag, this.firstCallback, secondFlag, this.secondCallback, payload, thirdCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
