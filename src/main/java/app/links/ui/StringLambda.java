/*
 * Called with width, height, a HeaderData, a Composer and a flag word, it fills in undetermined
 * changed bits by asking the composer, then either draws a TYPE_SECONDARY string resolved from
 * ImageSizeMapper in the captured TextStyle or skips the group.
 */
package app.links.ui;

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

import util2.LogTags;

public final class StringLambda implements Function5 {
    public final String label;
    public final TextStyle textStyle;
    public final ImageSizeMapper resources;

    public StringLambda(ImageSizeMapper resources, String label, int constraintType, TextStyle textStyle) {
        this.resources = resources;
        this.label = label;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        int width = ((Number) o).intValue();
        int height = ((Number) o2).intValue();
        HeaderData header = (HeaderData) o3;
        Composer c = (Composer) o4;
        int flags = ((Number) o5).intValue();
        // Two bits per argument: when the caller left both bits of 6 clear, the composer decides,
        // giving 4 if width changed and 2 if not; height uses 0x30 with 32 or 16, header 0x180
        // with 256 or 128.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) c).changed(width) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            flags |= ((ComposerImpl) c).changed(height) ? 32 : 16;
        }
        // Example: all three unchanged adds 146, and skipping further needs 0x400 set and bit 0
        // clear in the incoming word to match 1170.
        if ((flags & 0x180) == 0) {
            flags |= ((ComposerImpl) c).changed(header) ? 256 : 128;
        }
        // Recompose unless no argument changed and the composer can skip
        if ((flags & 0x493) != 1170 || !((ComposerImpl) c).getSkipping()) {
            ResourceType resType = ResourceTypes.TYPE_SECONDARY;
            if (header != null) {
                LogTags.logHeader(header, label);
            }
            String text = resources.resolveKey(resType, width, height);
            ImageDrawer.drawText(text, textStyle, null, 0L, 0L, 0L, 0, 0L, 0, false, 0, 0, c, 0, 0x1FFFC);
        } else {
            ((ComposerImpl) c).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
