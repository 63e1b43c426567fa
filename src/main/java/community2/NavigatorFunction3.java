/*
 * Captures a navigator, a screen, two typed values and six mutable states for a three-argument
 * composable call. Each constructor fixes the variant. The first builds replies-screen content
 * that invoke sends to CommunityReplyRepliesScreen.renderReplyBodyEntry, and the second builds
 * thread-feed bottom-sheet content sent to CommunityThreadFeedScreen.renderBottomSheet. Shared
 * fields are loosely typed and are cast back in invoke according to the variant.
 */
package community2;

import app.dto.CommunityApi;

import app.community2.SourceFilterData;
import app.community2.ThreadDetailModel;

import app.navigation.BaseScreen;

import cafe.adriel.voyager.navigator.Navigator;

import h0.c0_2;
import h0.z1_2;

import i1.Composer;
import i1.MutableState;

import kotlin.jvm.functions.Function3;

public final class NavigatorFunction3 implements Function3 {
    public final int variant;
    public final Navigator navigator;
    /**
     * Held as BaseScreen and cast back to the concrete screen type of the constructor that stored
     * it.
     */
    public final BaseScreen screen;
    /**
     * Holds a String in variant 0 and a ThreadDetailModel in variant 1; source holds a
     * CommunityApi or a SourceFilterData in the same way.
     */
    public final Object detail;
    public final Object source;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    /**
     * Sets variant 0, so the first argument later passed to invoke must be a z1_2 padding value.
     */
    public NavigatorFunction3(Navigator navigator, CommunityReplyRepliesScreen screen, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, String detail, CommunityApi source) {
        this.variant = 0;
        this.navigator = navigator;
        this.screen = screen;
        this.source = source;
        this.detail = detail;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    /**
     * Sets variant 1 and takes its arguments in the order renderBottomSheet expects them; a c0_2
     * scope is later supplied as invoke's first argument.
     */
    public NavigatorFunction3(MutableState firstState, CommunityThreadFeedScreen screen, MutableState secondState, MutableState thirdState, MutableState fourthState, SourceFilterData source, Navigator navigator, ThreadDetailModel detail, MutableState fifthState, MutableState sixthState) {
        this.variant = 1;
        this.firstState = firstState;
        this.screen = screen;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.source = source;
        this.navigator = navigator;
        this.detail = detail;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the two constructors set the variant, so 0 and 1 are the only values that reach
        // this switch.
        switch (this.variant) {
            case 0: {
                z1_2 padding = (z1_2) obj;
                Composer composer = (Composer) obj2;
                return CommunityReplyRepliesScreen.renderReplyBodyEntry(this.navigator, (CommunityReplyRepliesScreen) this.screen, (CommunityApi) this.source, (String) this.detail, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, padding, composer, ((Integer) obj3).intValue());
            }
            default: {
                c0_2 scope = (c0_2) obj;
                Composer composer = (Composer) obj2;
                return CommunityThreadFeedScreen.renderBottomSheet(this.firstState, (CommunityThreadFeedScreen) this.screen, this.secondState, this.thirdState, this.fourthState, (SourceFilterData) this.source, this.navigator, (ThreadDetailModel) this.detail, this.fifthState, this.sixthState, scope, composer, ((Integer) obj3).intValue());
            }
        }
    }
}
