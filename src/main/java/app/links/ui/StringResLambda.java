/*
 * Called with width, height, a HeaderData, a Composer and a flag word, it resolves a TYPE_PRIMARY
 * string from ImageSizeMapper and draws it in the captured TextStyle under a modifier built from
 * the captured padding, or skips the group when nothing changed and the composer is skipping.
 */
package app.links.ui;

import androidx.compose.foundation.layout.a_2;

import app.errors.ResourceType;
import app.errors.ResourceTypes;

import app.ui.compose.ImageDrawer;

import headers.HeaderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import placeholder.state.ImageSizeMapper;

import runtime.Composer;
import runtime.ComposerImpl;

import text.TextStyle;

import ui.Modifier;
import ui.ModifierCompanion;

import util2.LogTags;

public final class StringResLambda implements Function5 {
    public final String label;
    public final float padding;

    public final TextStyle textStyle;
    public final ImageSizeMapper resources;

    public StringResLambda(ImageSizeMapper resources, String label, int constraintType, TextStyle textStyle, float padding) {
        this.resources = resources;
        this.label = label;
        this.textStyle = textStyle;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        int width = ((Number) o).intValue();
        int height = ((Number) o2).intValue();
        HeaderData header = (HeaderData) o3;
        Composer c = (Composer) o4;
        int flags = ((Number) o5).intValue();
        // When the caller left an argument's bit pair empty, the composer fills it: 4 or 2 for
        // width, 32 or 16 for height, 256 or 128 for header, the higher value meaning changed.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) c).changed(width) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            flags |= ((ComposerImpl) c).changed(height) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            flags |= ((ComposerImpl) c).changed(header) ? 256 : 128;
        }
        // Recompose unless no argument changed and the composer can skip
        if ((flags & 0x493) != 1170 || !((ComposerImpl) c).getSkipping()) {
            ResourceType resType = ResourceTypes.TYPE_PRIMARY;
            // A null header is allowed and only skips the LogTags call; resolution still happens.
            if (header != null) {
                LogTags.logHeader(header, label);
            }
            String text = resources.resolveKey(resType, width, height);
            // The captured padding reaches the drawing only through this modifier.
            Modifier modifier = a_2.r(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, padding, 7);
            ImageDrawer.drawText(text, textStyle, modifier, 0L, 0L, 0L, 0, 0L, 0, false, 0, 0, c, 0, 0x1FFF8);
        } else {
            ((ComposerImpl) c).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
