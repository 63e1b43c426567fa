/*
 * Bundles the arguments for one of nine composable calls into a Function2 over a composer and a
 * changed mask, and mode picks the call in invoke. Six untyped slots plus one int are cast back
 * per mode, so a slot's type depends entirely on mode. Two constructors take mode explicitly, and
 * the other two fix it at 3 or at 6. Most branches pass changedFlags with its lowest bit set as
 * the callee's flags. Modes 2 and 4 instead pass changedFlags as an ordinary argument and use
 * constant flags. The default branch passes both changedFlags and the incoming mask and returns
 * the callee's own result.
 */
package app.library.nav;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import accountprofile.AccountProfileTab;
import account.AccountSection;

import app.errors.ResourceType;

import banners.Banner;

import brushes.BrushFactory;

import domain.Manga;

import forum.ForumList;

import headers.HeaderData;

import images.ImageFallback;

import layout.PaddingValues;

import lists.LazyListState;

import modifiers.Modifier;

import runtime.ComposeUtils;
import runtime.Composer;

import typography.TextStyle;

import app.user.UserInfo;

import app.ui3.ContentScreen;
import app.profile2.ProfileComponents;
import app.image.BrokenImageView;
import app.lazy.BrowseComposables;
import app.compose3.ScreenComponentsKt;

public final class ScreenContentLambda implements Function2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * In modes 0, 1, 3, 5, 6 and 7 this is OR'd with 1 and passed as flags. In modes 2, 4 and the
     * default branch it is passed as a plain int argument of the callee.
     */
    public final int changedFlags;

    /**
     * General form: each slot is stored as given, for callees that need no typed constructor.
     */
    public ScreenContentLambda(Object primary, Object secondary, Object third, Object fourth, Object fifth, Object sixth, int changedFlags, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * This shape matches modes 2 and 4, where the callee's fourth argument is an int, so that int
     * is taken fourth here too.
     */
    public ScreenContentLambda(Object primary, String secondary, Object third, int changedFlags, Object fourth, Object fifth, Object sixth, int extraFlags, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.changedFlags = changedFlags;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Fixes mode 6. Argument order differs from field order: the two Function0 values land in
     * fourth and fifth, and the three Function3 values land in secondary, third and sixth.
     */
    public ScreenContentLambda(Modifier modifier, Function0 fourth, Function0 fifth, Function3 secondary, Function3 third, Function3 sixth, int changedFlags) {
        this.mode = 6;
        this.primary = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondary = secondary;
        this.third = third;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Same slot layout as the mode 6 constructor, but with a Manga in primary, which fixes mode 3
     * for ContentScreen.render.
     */
    public ScreenContentLambda(Manga manga, Function0 fourth, Function0 fifth, Function3 secondary, Function3 third, Function3 sixth, int changedFlags) {
        this.mode = 3;
        this.primary = manga;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondary = secondary;
        this.third = third;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Sets the lowest bit. For example, changedFlags 4 becomes 5, and 5 stays 5.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Function0 fifth = (Function0) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                ActionIcons.render((Manga) this.primary, (Manga) this.secondary, (LockState) this.third, (Function0) this.fourth, fifth, sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                // Mode 1 expects a List in primary, PaddingValues in secondary and Function1
                // values in the other four slots.
                PaddingValues padding = (PaddingValues) this.secondary;
                Function1 onTabSelected = (Function1) this.third;
                Function1 startThread = (Function1) this.fourth;
                Function1 openProfileTab = (Function1) this.fifth;
                Function1 openLoginSignup = (Function1) this.sixth;
                ForumList.render((List) this.primary, padding, onTabSelected, startThread, openProfileTab, openLoginSignup, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The flags come from a fixed constant here, because changedFlags goes in as
                // LabeledTextField's fourth argument.
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(1597825);
                ProfileComponents.LabeledTextField((String) this.primary, (String) this.secondary, (Function1) this.third, this.changedFlags, (Function1) this.fourth, (String) this.fifth, (Function1) this.sixth, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Function3 onItemClick = (Function3) this.third;
                Function3 onItemLongClick = (Function3) this.sixth;
                // secondary, not third, is the first Function3 argument, and third and sixth
                // follow it.
                ContentScreen.render((Manga) this.primary, (Function0) this.fourth, (Function0) this.fifth, (Function3) this.secondary, onItemClick, onItemLongClick, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Constant flags again, since changedFlags is BrokenImageView's fourth argument.
                // fifth and sixth are boxed Integers, so they are passed without unboxing.
                int updateChangedFlags5 = ComposeUtils.updateChangedFlags(24961);
                BrokenImageView.render(this.primary, (String) this.secondary, (Modifier) this.third, this.changedFlags, (BrushFactory) this.fourth, (Integer) this.fifth, (Integer) this.sixth, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updateChangedFlags6 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ResourceType iconRes = (ResourceType) this.fifth;
                ImageFallback defaultImage = (ImageFallback) this.sixth;
                // Mode 5 reads a String, HeaderData, TextStyle and Modifier from the first four
                // slots.
                Banner.render((String) this.primary, (HeaderData) this.secondary, (TextStyle) this.third, (Modifier) this.fourth, iconRes, defaultImage, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updateChangedFlags7 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Function3 center = (Function3) this.secondary;
                Function3 left = (Function3) this.third;
                Function3 right = (Function3) this.sixth;
                // The Function3 slots are passed in the order secondary, third, sixth, matching
                // how the mode 6 constructor filled them.
                BrowseComposables.ThreeSlotLayout((Modifier) this.primary, (Function0) this.fourth, (Function0) this.fifth, center, left, right, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int updateChangedFlags8 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                List items = (List) this.primary;
                Function1 onItemClick2 = (Function1) this.fourth;
                Function1 onItemLongClick2 = (Function1) this.fifth;
                Function2 onItemBitmap = (Function2) this.sixth;
                // Mode 7 expects a Function2 in sixth; the other callbacks are Function1 values.
                ScreenComponentsKt.placeholderIcon(items, (LazyListState) this.secondary, (PaddingValues) this.third, onItemClick2, onItemLongClick2, onItemBitmap, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) composerValue;
                // Only this branch uses the incoming mask. It is unboxed and passed as the last
                // argument, and the branch returns whatever the callee returns instead of Unit.
                int intValue = ((Integer) changedValue).intValue();
                AccountProfileTab accountProfileTab = (AccountProfileTab) this.primary;
                Function0 onLogoutManualAlt = (Function0) this.sixth;
                return AccountProfileTab.renderLogoutSectionAlt(accountProfileTab, (AccountSection) this.secondary, (UserInfo) this.third, (Function0) this.fourth, (Function0) this.fifth, onLogoutManualAlt, this.changedFlags, composer9, intValue);
        }
    }
}
