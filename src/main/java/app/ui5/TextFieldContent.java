package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Replays a text label or an icon label, chosen by id.
 */
public final class TextFieldContent implements Function2 {
    public final int $id;
    public final w8.e_2 $style;
    public final int $$default;
    public final long $color;
    public final long $size;
    public final u1.n_2 $modifier;
    public final Object $content;

    /**
     * The changed argument is not stored, so M always starts from 1 below.
     */
    public TextFieldContent(Object content, u1.n_2 modifier, long color, long size, w8.e_2 style, int changed, int defaults, int id) {
        this.$id = id;
        this.$content = content;
        this.$modifier = modifier;
        this.$color = color;
        this.$size = size;
        this.$style = style;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.$id;
        i1.n_2 composer = (i1.n_2) p1;
        ((Integer) p2).intValue();
        // Flags come from the constant 1, so every replay counts as forced, whatever changed was
        // passed.
        int updateChangedFlags = i1.e_2.M(1);
        switch (id) {
            case 0:
                // Id 0 needs the content to be a String; any other id needs an h2.f_2, or the cast
                // throws.
                ComponentsKt.TextLabel((String) this.$content, this.$modifier, this.$color, this.$size, this.$style, composer, updateChangedFlags, this.$$default);
                break;
            default:
                ComponentsKt.IconLabel((h2.f_2) this.$content, this.$modifier, this.$color, this.$size, this.$style, composer, updateChangedFlags, this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
