/*
 * Renders small pieces of profile and account UI that other composables take as content slots. One
 * Function2 class holds a kind field, and each invoke uses it to pick one private static block.
 * invoke receives the Composer and an Integer of change flags. Each block that renders first tests
 * whether the low two flag bits equal 2 while the composer is skipping, and if so skips its group
 * instead of emitting. The blocks draw text through Text2.render or icons through IconView.render
 * and return Unit. Shared state lives outside the instance: a lazily built vector in
 * AppTheme.clearIcon, and values remembered in the composer's slots.
 */
package app.profile;

import graphics.ColorValue;
import graphics.SolidColor;

import icons.AdminRoleScope;
import icons.IconCatalog;

import iconset.FavoriteIconCache;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.book.ui.LibraryItemFunction;

import maps.DialogMap;

import app.lambdas.ColorLocal;
import material.ColorScheme;
import material.IconView;
import app.lambdas.Spacing;
import material.Text2;

import app.navigation2.ScreenActions;

import paths.HashCombiner;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.EmptyMarker;

import screens.MangaScreens;

import shapes.ShapeHolder;

import strings.StringIds;

import style.TextAlignStyle;

import theme.AppTheme;

import ui.ModifierCompanion;

import util.ToStringHelper;

import vector.EmptyPathNodes;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;

/**
 * Composable content lambdas for the profile and account screens; {@code kind} selects which one is rendered.
 */
public final class DayItem implements Function2 {
    /**
     * Chosen branch for invoke: 0 to 28 each select one named block, and any value outside 0–28,
     * negative or larger, falls to the default arm and renders bioField.
     */
    public final int kind;

    /**
     * Stores the selector as given with no range check, so an out-of-range value is not rejected
     * here but reaches the default arm of invoke.
     */
    public DayItem(int earlyId) {
        this.kind = earlyId;
    }

    /**
     * The composition calls this with the Composer first and the boxed change flags second. Both
     * are cast inside the chosen block, so other argument types fail there with
     * ClassCastException. Whenever a block returns normally it returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object reader, Object node) {
        switch (kind) {
            case 0: return delete_2(reader, node);
            case 1: return delete(reader, node);
            case 2: return cancelButton(reader, node);
            case 3: return editButton(reader, node);
            case 4: return confirmButton(reader, node);
            case 5: return avatarIcon(reader, node);
            case 6: return headerIcon(reader, node);
            case 7: return nickname_2(reader, node);
            case 8: return nickname_3(reader, node);
            case 9: return headerTitle(reader, node);
            case 10: return headerSubtitle(reader, node);
            case 11: return avatarEditIcon(reader, node);
            case 12: return avatarEditTitle(reader, node);
            case 13: return emailDescription(reader, node);
            case 14: return emailFieldLabel(reader, node);
            case 15: return emailField(reader, node);
            case 16: return avatarImage(reader, node);
            case 17: return emailFieldPlaceholder(reader, node);
            case 18: return codeFieldLabel(reader, node);
            case 19: return codeField(reader, node);
            case 20: return codeFieldLabel_2(reader, node);
            case 21: return codeFieldPlaceholder(reader, node);
            case 22: return codeSendButton(reader, node);
            case 23: return nicknameIcon(reader, node);
            case 24: return nicknameField(reader, node);
            case 25: return nicknameFieldPlaceholder(reader, node);
            case 26: return nicknameFieldLabel(reader, node);
            case 27: return bioIcon(reader, node);
            case 28: return bioTitle(reader, node);
            // The default arm catches every unlisted value, so a mistyped kind shows bioField
            // rather than failing.
            default: return bioField(reader, node);
        }
    }

    /**
     * Kind 0. A flags value of 2 (binary 10) passes the skip test and lets the composer skip if it
     * is skipping. Values such as 0 or 3 force the text to be emitted again.
     */
    private static Object delete_2(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        // Skip when the changed flags allow it and the composer is skipping.
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passes the constant literal with 6 in the changed-flags slot, where resource-backed
            // labels pass 0. The defaults mask 131070 leaves bit 0 clear for the supplied text and
            // sets bits 1–16 for every defaulted argument.
            Text2.render("确认注销账号", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1. A multi-line literal whose embedded \n\n puts a blank line between the two
     * sentences.
     */
    private static Object delete(Object box, Object style) {
        Composer composer = (Composer) box;
        ComposerImpl composerImpl;
        if ((((Integer) style).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The tenth argument carries a TextAlignStyle, so the mask is 131070 minus 512 =
            // 130558. This clears bit 9, so that argument is used instead of its default.
            Text2.render("此操作不可逆转，账号数据将被永久删除。\n\n确定要注销账号吗？", null, 0L, 0L, null, null, null, 0L, null,
                    new TextAlignStyle(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130558);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2. The label comes from StringResources.getString with the composer, so the lookup runs
     * inside composition and the changed flag passed on is 0, not 6.
     */
    private static Object cancelButton(Object constraints, Object offset) {
        Composer composer = (Composer) constraints;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) offset).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.cancelText, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3. Same shape as kind 2 but reads StringIds.editText.
     */
    private static Object editButton(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) callback).intValue()) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.editText, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4, reading StringIds.confirmText. The text is resolved again on every non-skipped call.
     */
    private static Object confirmButton(Object parent, Object child) {
        Composer composer = (Composer) parent;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) child).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.confirmText, composer), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5. Draws an icon whose content description comes from a string resource.
     */
    private static Object avatarIcon(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // consume reads the ColorScheme from the ColorLocal.colorScheme composition local at
            // this point in the tree, so the tint follows whatever scheme an enclosing provider
            // supplies. Mask 4 (bit 2) defaults only the third argument, the null modifier, since
            // image, description and tint are all passed.
            IconView.render(AppTheme.avatarIcon(), StringResources.getString(StringIds.avatarDescription, composer), null,
                    ((ColorScheme) ((ComposerImpl) composer).consume(ColorLocal.colorScheme)).contentColor, composer, 0,
                    4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6. Same pattern as kind 5, with the image from FavoriteIconCache.headerIcon() and the
     * description from StringIds.headerDescription.
     */
    private static Object headerIcon(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(FavoriteIconCache.headerIcon(), StringResources.getString(StringIds.headerDescription, composer),
                    null, ((ColorScheme) ((ComposerImpl) composer).consume(ColorLocal.colorScheme)).contentColor,
                    composer, 0, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kinds 7 to 10 each render one fixed literal with flag 6 and the full defaults mask; only the
     * text differs.
     */
    private static Object nickname_2(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("昵称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8, identical to kind 7 apart from the literal.
     */
    private static Object nickname_3(Object constraints, Object offset) {
        Composer composer = (Composer) constraints;
        ComposerImpl composerImpl;
        if ((((Integer) offset).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("请输入昵称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9, another plain literal label.
     */
    private static Object headerTitle(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("个人简介", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer2, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10, the last of the four plain literal labels.
     */
    private static Object headerSubtitle(Object parent, Object child) {
        Composer composer = (Composer) parent;
        ComposerImpl composerImpl;
        if ((((Integer) child).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("介绍一下自己", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11. The icon has a null description and a modifier built from
     * ModifierCompanion.INSTANCE and Spacing.medium. Mask 8 (bit 3) then defaults only the fourth
     * argument, the tint passed as 0L.
     */
    private static Object avatarEditIcon(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) reader).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(AdminRoleScope.avatarEditIcon(), null,
                    androidx.compose.foundation.layout.d_2.p(ModifierCompanion.INSTANCE, Spacing.medium), 0L, composer,
                    48, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12. Renders the same StringIds.cancelText resource as kind 2, so editing that string
     * changes both.
     */
    private static Object avatarEditTitle(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) reader).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.cancelText, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13, a single long literal with no alignment argument, unlike kind 1.
     */
    private static Object emailDescription(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("请详细描述您的问题或建议，方便我们更好地解决和改进", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14, a literal label with flag 6.
     */
    private static Object emailFieldLabel(Object parent, Object child) {
        Composer composer = (Composer) parent;
        ComposerImpl composerImpl;
        if ((((Integer) child).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("请输入联系方式", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15. Draws a cross-shaped vector icon. The vector is built on the first non-skipped call
     * and then read back from AppTheme.clearIcon, while both colours are re-read from the scheme
     * on every call.
     */
    private static Object emailField(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Build the clear icon once and cache it.
            ImageVector clearIcon = AppTheme.clearIcon;
            // A null field means no earlier call has built the vector; once this block stores it,
            // later calls go straight to rendering.
            if (clearIcon == null) {
                // Names the vector Filled.Clear with a 24 by 24 default size and a 24 by 24
                // viewport, so the path coordinates below are in 24-unit space.
                ImageVectorBuilder clearBuilder = new ImageVectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        false, 96);
                EmptyList clearPathNodes = EmptyPathNodes.EMPTY;
                SolidColor clearColor = new SolidColor(ColorValue.iconFill);
                // The vertices (19,6.41), (17.59,5), (12,10.59), (6.41,5), (5,6.41), (10.59,12)
                // and on round to (17.59,19) are symmetric about the centre (12,12). They trace a
                // cross whose arms stop 5 units from each edge.
                PathBuilder clearPath = HashCombiner.startPath(19.0f, 6.41f, 17.59f, 5.0f);
                clearPath.lineTo(12.0f, 10.59f);
                clearPath.lineTo(6.41f, 5.0f);
                clearPath.lineTo(5.0f, 6.41f);
                clearPath.lineTo(10.59f, 12.0f);
                clearPath.lineTo(5.0f, 17.59f);
                clearPath.lineTo(6.41f, 19.0f);
                clearPath.lineTo(12.0f, 13.41f);
                clearPath.lineTo(17.59f, 19.0f);
                ToStringHelper.finishPath(clearPath, 19.0f, 17.59f, 13.41f, 12.0f);
                // The path is filled with a SolidColor of ColorValue.iconFill. build() comes after
                // addPath so the nodes are part of the built vector.
                ImageVectorBuilder.addPath(clearBuilder, clearPath.nodes, 0, clearColor);
                clearIcon = clearBuilder.build();
                // Storing into the shared static field is what lets later compositions reuse this
                // instance instead of rebuilding it.
                AppTheme.clearIcon = clearIcon;
            }
            ComposerImpl localComposer = (ComposerImpl) composer2;
            // Tint uses onContainerColor while the modifier below takes containerColor, so glyph
            // and backdrop colours come from the same scheme.
            long tint = ((ColorScheme) localComposer.consume(ColorLocal.colorScheme)).onContainerColor;
            // The modifier passes ModifierCompanion.INSTANCE, containerColor and ShapeHolder.shape
            // through a_2.b, then the result through a_2.n with 3. The description is a fixed
            // literal and mask 0 supplies every argument.
            IconView.render(clearIcon, "删除",
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE,
                            ((ColorScheme) localComposer.consume(ColorLocal.colorScheme)).containerColor,
                            ShapeHolder.shape), 3),
                    tint, composer2, 48, 0);
        }
        return Unit.INSTANCE;
    }

    private static Object avatarImage(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        if ((3 & ((Integer) reader).intValue()) == 2) {
            ComposerImpl localComposer = (ComposerImpl) composer;
            if (localComposer.getSkipping()) {
                localComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        throw null;
    }

    /**
     * Kind 17. Delegates all drawing to ScreenActions.instance.render with true and changed flags
     * 6.
     */
    private static Object emailFieldPlaceholder(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) callback).intValue()) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ScreenActions.instance.render(true, composer2, 6);
        }
        return Unit.INSTANCE;
    }

    private static Object codeFieldLabel(Object parent, Object child) {
        Composer composer = (Composer) parent;
        if ((3 & ((Integer) child).intValue()) == 2) {
            ComposerImpl localComposer = (ComposerImpl) composer;
            if (localComposer.getSkipping()) {
                localComposer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19. An icon with a resource description and a 0L tint. Mask 12 (bits 2 and 3) defaults
     * both the null modifier and the tint, compared with mask 4 where a scheme colour is passed.
     */
    private static Object codeField(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(AdminRoleScope.codeIcon(), StringResources.getString(StringIds.codeDescription, composer2),
                    null, 0L, composer2, 0, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20, with label text from StringIds.codeFieldLabelText.
     */
    private static Object codeFieldLabel_2(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) reader).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.codeFieldLabelText, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21. Also renders StringIds.cancelText, the third block doing so alongside kinds 2 and
     * 12.
     */
    private static Object codeFieldPlaceholder(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) callback).intValue()) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.cancelText, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22. Sets up three remembered callbacks and a label map, then hands them all to
     * MangaScreens.show.
     */
    private static Object codeSendButton(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl specConstructor = (ComposerImpl) composer2;
            // rememberedValue reads the next slot in call order. The three remember steps must
            // therefore stay in this order and all run on every non-skipped pass; reordering or
            // dropping one would hand later steps another step's stored object.
            Object labelState = specConstructor.rememberedValue();
            EmptyMarker state = ComposerConstants.empty;
            if (labelState == state) {
                // A LibraryItemFunction(3) is created and stored only while the slot still holds
                // ComposerConstants.empty, on first composition. Recompositions reuse the same
                // instance.
                labelState = new LibraryItemFunction(3);
                specConstructor.updateRememberedValue(labelState);
            }
            Function1 messageRenderer = (Function1) labelState;
            // The map from keys 1 to 6 onto option label ids is rebuilt on every non-skipped call,
            // since it is not remembered.
            DialogMap dialogs = StringResources.mapOf(new Pair[] {
                    new Pair(1L, StringIds.optionLabel1),
                    new Pair(2L, StringIds.optionLabel2),
                    new Pair(3L, StringIds.optionLabel3),
                    new Pair(4L, StringIds.optionLabel4),
                    new Pair(5L, StringIds.optionLabel5),
                    new Pair(6L, StringIds.optionLabel6)});
            // Same remember pattern, storing g_2(10) in the second slot.
            Object showState = specConstructor.rememberedValue();
            if (showState == state) {
                showState = new eu.kanade.tachiyomi.util.system.g_2(10);
                specConstructor.updateRememberedValue(showState);
            }
            Function0 onShow = (Function0) showState;
            // g_2(11) goes into the third slot, a separate instance from the one above.
            Object dismissState = specConstructor.rememberedValue();
            if (dismissState == state) {
                dismissState = new eu.kanade.tachiyomi.util.system.g_2(11);
                specConstructor.updateRememberedValue(dismissState);
            }
            // Passes 1L first, a key present in the map, with 27702 as changed flags.
            MangaScreens.show(1L, messageRenderer, dialogs, onShow, (Function0) dismissState, specConstructor, 27702);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23. Tints with mutedContentColor from the scheme, with null description and modifier,
     * so mask 4.
     */
    private static Object nicknameIcon(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(IconCatalog.nicknameIcon(), null, null,
                    ((ColorScheme) ((ComposerImpl) composer2).consume(ColorLocal.colorScheme)).mutedContentColor,
                    composer2, 48, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24. Same as kind 23 but draws FavoriteIconCache.nicknameFieldIcon().
     */
    private static Object nicknameField(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(FavoriteIconCache.nicknameFieldIcon(), null, null,
                    ((ColorScheme) ((ComposerImpl) composer).consume(ColorLocal.colorScheme)).mutedContentColor,
                    composer, 48, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 25. Resource text from StringIds.nicknamePlaceholderText with flag 0.
     */
    private static Object nicknameFieldPlaceholder(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((3 & ((Integer) reader).intValue()) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render(StringResources.getString(StringIds.nicknamePlaceholderText, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 26, a literal label with flag 6.
     */
    private static Object nicknameFieldLabel(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("邮箱地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer2, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 27. Passes a 0L tint with mask 12, so both modifier and tint defaults apply, as in kind
     * 19.
     */
    private static Object bioIcon(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconView.render(AppTheme.bioIcon(), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 28, a literal label with flag 6.
     */
    private static Object bioTitle(Object emptyObject, Object reader) {
        Composer composer = (Composer) emptyObject;
        ComposerImpl composerImpl;
        if ((((Integer) reader).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("6位验证码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached for kind 29 and any unlisted kind; renders a literal label.
     */
    private static Object bioField(Object composer, Object callback) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Integer) callback).intValue() & 0x3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Text2.render("新密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer2, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
