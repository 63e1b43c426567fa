/*
 * Holds one immutable set of named UI colors, each stored as a raw 64-bit value, and gives that
 * set value semantics. The constructor fills every public final field from positional arguments.
 * equals compares all 81 values with Kotlin's unsigned-long equality, hashCode folds the same 81
 * values in the same order, and toString prints each one through ColorValue.format. These four
 * members each list the fields separately, so adding, removing or renaming a color means editing
 * all four in step. Otherwise equal sets may hash differently or print stale names.
 */
package app.ui;

import color.ColorValue;

import kotlin.ULong;

/**
 * Final, so no subclass can add state that equals and hashCode would ignore. Two instances are
 * interchangeable whenever all their color fields match bit for bit, and a changed palette always
 * needs a new instance because every field is final.
 */
public final class CommunityColors {

    /**
     * Text colors. Like every field here, the value is only stored, compared, hashed and
     * formatted, and never interpreted inside this class. Only ColorValue.format in toString turns
     * it into a readable form. The fields are public, so callers read them directly with no
     * accessor in between.
     */
    public final long textPrimary;
    public final long textDark;
    public final long textLight;
    public final long textMedium;
    public final long textWhite;
    public final long textGray;
    public final long textDarkGray;
    public final long textLightGray;
    public final long textGrayish;
    public final long textOrange;
    public final long textBlue;
    public final long textYellow;
    public final long textRed;
    public final long textCyan;
    public final long textLightest;
    public final long textDarkMedium;
    public final long textGold;
    public final long textBrown;
    public final long textGrayDark;
    public final long textTurquoise;
    public final long textBronze;
    /**
     * Background colors, including a transparent one and a scrim. The class treats them exactly
     * like the text colors: no alpha, blending or layering rule is applied here, and each value is
     * kept as given.
     */
    public final long backgroundWhite;
    public final long backgroundLight;
    public final long backgroundLightest;
    public final long backgroundCard;
    public final long backgroundPrimary;
    /**
     * backgroundGray and backgroundMediumGray are separate fields, so they are compared, hashed
     * and printed separately even when a palette gives them the same value.
     */
    public final long backgroundGray;
    public final long backgroundPeach;
    public final long backgroundAccent;
    public final long backgroundAccentLight;
    public final long backgroundCream;
    public final long backgroundBlue;
    public final long backgroundYellow;
    public final long backgroundCyan;
    public final long backgroundMediumGray;
    public final long backgroundTransparent;
    public final long backgroundScrim;
    /**
     * Border colors. borderWhite and borderPure are independent fields in the same way, so two
     * palettes that differ only in one of them are unequal.
     */
    public final long borderLight;
    public final long borderPrimary;
    public final long borderVeryLight;
    public final long borderLightest;
    public final long borderGray;
    public final long borderRed;
    public final long borderWhite;
    public final long borderPure;
    public final long borderYellow;
    public final long borderCyan;
    /**
     * Status and interaction colors. Pairs such as liked/unliked and selected/unselected are plain
     * independent values; nothing in this class chooses between them or derives one from the
     * other.
     */
    public final long error;
    public final long warning;
    public final long success;
    /**
     * primary is unrelated in code to buttonPrimary, backgroundPrimary and borderPrimary. Each is
     * set by its own constructor argument, and changing one does not change the others.
     */
    public final long primary;
    public final long divider;
    public final long ripple;
    public final long disabled;
    public final long hint;
    public final long liked;
    public final long unliked;
    public final long selected;
    public final long unselected;
    public final long overlayTextWhite;
    public final long scoreColor;
    /**
     * Button colors, with separate fields for the disabled background and text. Choosing the
     * enabled or disabled pair is left entirely to the caller.
     */
    public final long buttonPrimary;
    public final long buttonSecondary;
    public final long buttonText;
    public final long buttonSecondaryText;
    public final long buttonDisabled;
    public final long buttonDisabledText;
    /**
     * Topic icon and container colors; stored and compared like every other field, with no link
     * between tint and background.
     */
    public final long topicIconBackground;
    public final long topicIconTint;
    public final long topicContainerBackground;
    /**
     * Input field colors. inputBorder and inputFocusedBorder are both stored, but the class keeps
     * no focus state, so the caller picks which one to draw.
     */
    public final long inputBackground;
    public final long inputText;
    public final long inputHint;
    public final long inputBorder;
    public final long inputFocusedBorder;
    /**
     * Surface and outline colors. surfaceVariant is the last field declared and also the last term
     * in equals, hashCode and toString, so a field added after it must take that last position in
     * all of them.
     */
    public final long surfaceContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long outline;
    public final long outlineVariant;
    public final long surfaceVariant;

    /**
     * Takes all colors positionally, in the same order as the field declarations. Every parameter
     * is a long, so the compiler cannot catch two swapped arguments: a swap still builds a valid
     * object with the wrong colors, and it only shows in toString output or on screen. No argument
     * is checked, so any 64-bit value is accepted, including zero and negative ones.
     */
    public CommunityColors(long textPrimary, long textDark, long textLight, long textMedium, 
            long textWhite, long textGray, long textDarkGray, long textLightGray, long textGrayish, 
            long textOrange, long textBlue, long textYellow, long textRed, long textCyan, 
            long textLightest, long textDarkMedium, long textGold, long textBrown, long textGrayDark, 
            long textTurquoise, long textBronze, long backgroundWhite, long backgroundLight, long backgroundLightest, 
            long backgroundCard, long backgroundPrimary, long backgroundGray, long backgroundPeach, 
            long backgroundAccent, long backgroundAccentLight, long backgroundCream, long backgroundBlue, 
            long backgroundYellow, long backgroundCyan, long backgroundMediumGray, long backgroundTransparent, 
            long backgroundScrim, long borderLight, long borderPrimary, long borderVeryLight, long borderLightest, 
            long borderGray, long borderRed, long borderWhite, long borderPure, long borderYellow, long borderCyan, 
            long error, long warning, long success, long primary, long divider, long ripple, long disabled, 
            long hint, long liked, long unliked, long selected, long unselected, long overlayTextWhite, 
            long scoreColor, long buttonPrimary, long buttonSecondary, long buttonText, long buttonSecondaryText, 
            long buttonDisabled, long buttonDisabledText, long topicIconBackground, long topicIconTint, 
            long topicContainerBackground, long inputBackground, long inputText, long inputHint, 
            long inputBorder, long inputFocusedBorder, long surfaceContainer, long onSurface, 
            long onSurfaceVariant, long outline, long outlineVariant, long surfaceVariant) {
        // One-to-one copies. The order of these assignments has no effect, because no field is
        // computed from another.
        this.textPrimary = textPrimary;
        this.textDark = textDark;
        this.textLight = textLight;
        this.textMedium = textMedium;
        this.textWhite = textWhite;
        this.textGray = textGray;
        this.textDarkGray = textDarkGray;
        this.textLightGray = textLightGray;
        this.textGrayish = textGrayish;
        this.textOrange = textOrange;
        this.textBlue = textBlue;
        this.textYellow = textYellow;
        this.textRed = textRed;
        this.textCyan = textCyan;
        this.textLightest = textLightest;
        this.textDarkMedium = textDarkMedium;
        this.textGold = textGold;
        this.textBrown = textBrown;
        this.textGrayDark = textGrayDark;
        this.textTurquoise = textTurquoise;
        this.textBronze = textBronze;
        this.backgroundWhite = backgroundWhite;
        this.backgroundLight = backgroundLight;
        this.backgroundLightest = backgroundLightest;
        this.backgroundCard = backgroundCard;
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundGray = backgroundGray;
        this.backgroundPeach = backgroundPeach;
        this.backgroundAccent = backgroundAccent;
        this.backgroundAccentLight = backgroundAccentLight;
        this.backgroundCream = backgroundCream;
        this.backgroundBlue = backgroundBlue;
        this.backgroundYellow = backgroundYellow;
        this.backgroundCyan = backgroundCyan;
        this.backgroundMediumGray = backgroundMediumGray;
        this.backgroundTransparent = backgroundTransparent;
        this.backgroundScrim = backgroundScrim;
        this.borderLight = borderLight;
        this.borderPrimary = borderPrimary;
        this.borderVeryLight = borderVeryLight;
        this.borderLightest = borderLightest;
        this.borderGray = borderGray;
        this.borderRed = borderRed;
        this.borderWhite = borderWhite;
        this.borderPure = borderPure;
        this.borderYellow = borderYellow;
        this.borderCyan = borderCyan;
        this.error = error;
        this.warning = warning;
        this.success = success;
        this.primary = primary;
        this.divider = divider;
        this.ripple = ripple;
        this.disabled = disabled;
        this.hint = hint;
        this.liked = liked;
        this.unliked = unliked;
        this.selected = selected;
        this.unselected = unselected;
        this.overlayTextWhite = overlayTextWhite;
        this.scoreColor = scoreColor;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonText = buttonText;
        this.buttonSecondaryText = buttonSecondaryText;
        this.buttonDisabled = buttonDisabled;
        this.buttonDisabledText = buttonDisabledText;
        this.topicIconBackground = topicIconBackground;
        this.topicIconTint = topicIconTint;
        this.topicContainerBackground = topicContainerBackground;
        this.inputBackground = inputBackground;
        this.inputText = inputText;
        this.inputHint = inputHint;
        this.inputBorder = inputBorder;
        this.inputFocusedBorder = inputFocusedBorder;
        this.surfaceContainer = surfaceContainer;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.surfaceVariant = surfaceVariant;
    }

    /**
     * Value equality over every color field. It reads exactly the fields hashCode reads, which
     * keeps equal palettes on equal hash codes as hash-based collections require.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: comparing an object with itself returns true without walking the
        // whole field chain.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        // Because the class is final, the check cannot admit a subclass and break symmetry.
        if (!(obj instanceof CommunityColors)) return false;
        CommunityColors other = (CommunityColors) obj;
        // ULong.equals_impl0 compares the two raw long values directly, so equality is exact bit
        // equality with no tolerance. A value whose signed long is negative compares like any
        // other. The && chain stops at the first mismatch, so field order only changes how soon
        // unequal palettes are rejected, never the result.
        return ULong.equals_impl0(this.textPrimary, other.textPrimary) &&
               ULong.equals_impl0(this.textDark, other.textDark) &&
               ULong.equals_impl0(this.textLight, other.textLight) &&
               ULong.equals_impl0(this.textMedium, other.textMedium) &&
               ULong.equals_impl0(this.textWhite, other.textWhite) &&
               ULong.equals_impl0(this.textGray, other.textGray) &&
               ULong.equals_impl0(this.textDarkGray, other.textDarkGray) &&
               ULong.equals_impl0(this.textLightGray, other.textLightGray) &&
               ULong.equals_impl0(this.textGrayish, other.textGrayish) &&
               ULong.equals_impl0(this.textOrange, other.textOrange) &&
               ULong.equals_impl0(this.textBlue, other.textBlue) &&
               ULong.equals_impl0(this.textYellow, other.textYellow) &&
               ULong.equals_impl0(this.textRed, other.textRed) &&
               ULong.equals_impl0(this.textCyan, other.textCyan) &&
               ULong.equals_impl0(this.textLightest, other.textLightest) &&
               ULong.equals_impl0(this.textDarkMedium, other.textDarkMedium) &&
               ULong.equals_impl0(this.textGold, other.textGold) &&
               ULong.equals_impl0(this.textBrown, other.textBrown) &&
               ULong.equals_impl0(this.textGrayDark, other.textGrayDark) &&
               ULong.equals_impl0(this.textTurquoise, other.textTurquoise) &&
               ULong.equals_impl0(this.textBronze, other.textBronze) &&
               ULong.equals_impl0(this.backgroundWhite, other.backgroundWhite) &&
               ULong.equals_impl0(this.backgroundLight, other.backgroundLight) &&
               ULong.equals_impl0(this.backgroundLightest, other.backgroundLightest) &&
               ULong.equals_impl0(this.backgroundCard, other.backgroundCard) &&
               ULong.equals_impl0(this.backgroundPrimary, other.backgroundPrimary) &&
               ULong.equals_impl0(this.backgroundGray, other.backgroundGray) &&
               ULong.equals_impl0(this.backgroundPeach, other.backgroundPeach) &&
               ULong.equals_impl0(this.backgroundAccent, other.backgroundAccent) &&
               ULong.equals_impl0(this.backgroundAccentLight, other.backgroundAccentLight) &&
               ULong.equals_impl0(this.backgroundCream, other.backgroundCream) &&
               ULong.equals_impl0(this.backgroundBlue, other.backgroundBlue) &&
               ULong.equals_impl0(this.backgroundYellow, other.backgroundYellow) &&
               ULong.equals_impl0(this.backgroundCyan, other.backgroundCyan) &&
               ULong.equals_impl0(this.backgroundMediumGray, other.backgroundMediumGray) &&
               ULong.equals_impl0(this.backgroundTransparent, other.backgroundTransparent) &&
               ULong.equals_impl0(this.backgroundScrim, other.backgroundScrim) &&
               ULong.equals_impl0(this.borderLight, other.borderLight) &&
               ULong.equals_impl0(this.borderPrimary, other.borderPrimary) &&
               ULong.equals_impl0(this.borderVeryLight, other.borderVeryLight) &&
               ULong.equals_impl0(this.borderLightest, other.borderLightest) &&
               ULong.equals_impl0(this.borderGray, other.borderGray) &&
               ULong.equals_impl0(this.borderRed, other.borderRed) &&
               ULong.equals_impl0(this.borderWhite, other.borderWhite) &&
               ULong.equals_impl0(this.borderPure, other.borderPure) &&
               ULong.equals_impl0(this.borderYellow, other.borderYellow) &&
               ULong.equals_impl0(this.borderCyan, other.borderCyan) &&
               ULong.equals_impl0(this.error, other.error) &&
               ULong.equals_impl0(this.warning, other.warning) &&
               ULong.equals_impl0(this.success, other.success) &&
               ULong.equals_impl0(this.primary, other.primary) &&
               ULong.equals_impl0(this.divider, other.divider) &&
               ULong.equals_impl0(this.ripple, other.ripple) &&
               ULong.equals_impl0(this.disabled, other.disabled) &&
               ULong.equals_impl0(this.hint, other.hint) &&
               ULong.equals_impl0(this.liked, other.liked) &&
               ULong.equals_impl0(this.unliked, other.unliked) &&
               ULong.equals_impl0(this.selected, other.selected) &&
               ULong.equals_impl0(this.unselected, other.unselected) &&
               ULong.equals_impl0(this.overlayTextWhite, other.overlayTextWhite) &&
               ULong.equals_impl0(this.scoreColor, other.scoreColor) &&
               ULong.equals_impl0(this.buttonPrimary, other.buttonPrimary) &&
               ULong.equals_impl0(this.buttonSecondary, other.buttonSecondary) &&
               ULong.equals_impl0(this.buttonText, other.buttonText) &&
               ULong.equals_impl0(this.buttonSecondaryText, other.buttonSecondaryText) &&
               ULong.equals_impl0(this.buttonDisabled, other.buttonDisabled) &&
               ULong.equals_impl0(this.buttonDisabledText, other.buttonDisabledText) &&
               ULong.equals_impl0(this.topicIconBackground, other.topicIconBackground) &&
               ULong.equals_impl0(this.topicIconTint, other.topicIconTint) &&
               ULong.equals_impl0(this.topicContainerBackground, other.topicContainerBackground) &&
               ULong.equals_impl0(this.inputBackground, other.inputBackground) &&
               ULong.equals_impl0(this.inputText, other.inputText) &&
               ULong.equals_impl0(this.inputHint, other.inputHint) &&
               ULong.equals_impl0(this.inputBorder, other.inputBorder) &&
               ULong.equals_impl0(this.inputFocusedBorder, other.inputFocusedBorder) &&
               ULong.equals_impl0(this.surfaceContainer, other.surfaceContainer) &&
               ULong.equals_impl0(this.onSurface, other.onSurface) &&
               ULong.equals_impl0(this.onSurfaceVariant, other.onSurfaceVariant) &&
               ULong.equals_impl0(this.outline, other.outline) &&
               ULong.equals_impl0(this.outlineVariant, other.outlineVariant) &&
               ULong.equals_impl0(this.surfaceVariant, other.surfaceVariant);
    }

    /**
     * Polynomial hash over the same fields equals reads, in declaration order, with 31 as the
     * multiplier. Equal palettes always produce the same hash. Unequal ones may collide, which
     * hash-based collections tolerate.
     */
    @Override
    public int hashCode() {
        // Long.hashCode folds a long into an int by XOR-ing its high and low 32 bits; for 5L it
        // returns 5. The seed is the first field's own hash rather than a fixed constant.
        int result = java.lang.Long.hashCode(textPrimary);
        // Worked example: if textPrimary hashes to 1 and textDark to 2, result becomes 31*1 + 2 =
        // 33. The next step gives 31*33 + hash(textLight) = 1023 + hash(textLight). Products
        // overflow int and wrap silently, which keeps the result deterministic.
        result = 31 * result + java.lang.Long.hashCode(textDark);
        result = 31 * result + java.lang.Long.hashCode(textLight);
        result = 31 * result + java.lang.Long.hashCode(textMedium);
        result = 31 * result + java.lang.Long.hashCode(textWhite);
        result = 31 * result + java.lang.Long.hashCode(textGray);
        result = 31 * result + java.lang.Long.hashCode(textDarkGray);
        result = 31 * result + java.lang.Long.hashCode(textLightGray);
        result = 31 * result + java.lang.Long.hashCode(textGrayish);
        result = 31 * result + java.lang.Long.hashCode(textOrange);
        result = 31 * result + java.lang.Long.hashCode(textBlue);
        result = 31 * result + java.lang.Long.hashCode(textYellow);
        result = 31 * result + java.lang.Long.hashCode(textRed);
        result = 31 * result + java.lang.Long.hashCode(textCyan);
        result = 31 * result + java.lang.Long.hashCode(textLightest);
        result = 31 * result + java.lang.Long.hashCode(textDarkMedium);
        result = 31 * result + java.lang.Long.hashCode(textGold);
        result = 31 * result + java.lang.Long.hashCode(textBrown);
        result = 31 * result + java.lang.Long.hashCode(textGrayDark);
        result = 31 * result + java.lang.Long.hashCode(textTurquoise);
        result = 31 * result + java.lang.Long.hashCode(textBronze);
        // Position matters. Swapping two fields' places in this sequence changes the hash of most
        // palettes, while equals is unaffected because it does not depend on order.
        result = 31 * result + java.lang.Long.hashCode(backgroundWhite);
        result = 31 * result + java.lang.Long.hashCode(backgroundLight);
        result = 31 * result + java.lang.Long.hashCode(backgroundLightest);
        result = 31 * result + java.lang.Long.hashCode(backgroundCard);
        result = 31 * result + java.lang.Long.hashCode(backgroundPrimary);
        result = 31 * result + java.lang.Long.hashCode(backgroundGray);
        result = 31 * result + java.lang.Long.hashCode(backgroundPeach);
        result = 31 * result + java.lang.Long.hashCode(backgroundAccent);
        result = 31 * result + java.lang.Long.hashCode(backgroundAccentLight);
        result = 31 * result + java.lang.Long.hashCode(backgroundCream);
        result = 31 * result + java.lang.Long.hashCode(backgroundBlue);
        result = 31 * result + java.lang.Long.hashCode(backgroundYellow);
        result = 31 * result + java.lang.Long.hashCode(backgroundCyan);
        result = 31 * result + java.lang.Long.hashCode(backgroundMediumGray);
        result = 31 * result + java.lang.Long.hashCode(backgroundTransparent);
        result = 31 * result + java.lang.Long.hashCode(backgroundScrim);
        result = 31 * result + java.lang.Long.hashCode(borderLight);
        result = 31 * result + java.lang.Long.hashCode(borderPrimary);
        result = 31 * result + java.lang.Long.hashCode(borderVeryLight);
        result = 31 * result + java.lang.Long.hashCode(borderLightest);
        result = 31 * result + java.lang.Long.hashCode(borderGray);
        result = 31 * result + java.lang.Long.hashCode(borderRed);
        result = 31 * result + java.lang.Long.hashCode(borderWhite);
        result = 31 * result + java.lang.Long.hashCode(borderPure);
        result = 31 * result + java.lang.Long.hashCode(borderYellow);
        result = 31 * result + java.lang.Long.hashCode(borderCyan);
        result = 31 * result + java.lang.Long.hashCode(error);
        result = 31 * result + java.lang.Long.hashCode(warning);
        result = 31 * result + java.lang.Long.hashCode(success);
        result = 31 * result + java.lang.Long.hashCode(primary);
        result = 31 * result + java.lang.Long.hashCode(divider);
        result = 31 * result + java.lang.Long.hashCode(ripple);
        result = 31 * result + java.lang.Long.hashCode(disabled);
        result = 31 * result + java.lang.Long.hashCode(hint);
        result = 31 * result + java.lang.Long.hashCode(liked);
        result = 31 * result + java.lang.Long.hashCode(unliked);
        result = 31 * result + java.lang.Long.hashCode(selected);
        result = 31 * result + java.lang.Long.hashCode(unselected);
        result = 31 * result + java.lang.Long.hashCode(overlayTextWhite);
        result = 31 * result + java.lang.Long.hashCode(scoreColor);
        result = 31 * result + java.lang.Long.hashCode(buttonPrimary);
        result = 31 * result + java.lang.Long.hashCode(buttonSecondary);
        result = 31 * result + java.lang.Long.hashCode(buttonText);
        result = 31 * result + java.lang.Long.hashCode(buttonSecondaryText);
        result = 31 * result + java.lang.Long.hashCode(buttonDisabled);
        result = 31 * result + java.lang.Long.hashCode(buttonDisabledText);
        result = 31 * result + java.lang.Long.hashCode(topicIconBackground);
        result = 31 * result + java.lang.Long.hashCode(topicIconTint);
        result = 31 * result + java.lang.Long.hashCode(topicContainerBackground);
        result = 31 * result + java.lang.Long.hashCode(inputBackground);
        result = 31 * result + java.lang.Long.hashCode(inputText);
        result = 31 * result + java.lang.Long.hashCode(inputHint);
        result = 31 * result + java.lang.Long.hashCode(inputBorder);
        result = 31 * result + java.lang.Long.hashCode(inputFocusedBorder);
        result = 31 * result + java.lang.Long.hashCode(surfaceContainer);
        result = 31 * result + java.lang.Long.hashCode(onSurface);
        result = 31 * result + java.lang.Long.hashCode(onSurfaceVariant);
        result = 31 * result + java.lang.Long.hashCode(outline);
        result = 31 * result + java.lang.Long.hashCode(outlineVariant);
        // Last term. surfaceVariant is added with multiplier 1, while textPrimary's hash has by
        // now been multiplied by 31 eighty times, once for each later field.
        result = 31 * result + java.lang.Long.hashCode(surfaceVariant);
        return result;
    }

    /**
     * Builds a one-line description of the form CommunityColors(name=value, ...), with each value
     * rendered by ColorValue.format rather than as a raw long. The readable form therefore depends
     * entirely on that formatter.
     */
    @Override
    public String toString() {
        // A single StringBuilder collects all 81 entries, and its capacity grows as they are
        // appended. The class name and opening parenthesis are its starting content.
        StringBuilder sb = new StringBuilder("CommunityColors(");
        // Each entry appends a literal name, '=', the formatted value and a ', ' separator. The
        // names are plain strings, so renaming a field does not update its label here.
        sb.append("textPrimary=").append(ColorValue.format(textPrimary)).append(", ");
        sb.append("textDark=").append(ColorValue.format(textDark)).append(", ");
        sb.append("textLight=").append(ColorValue.format(textLight)).append(", ");
        sb.append("textMedium=").append(ColorValue.format(textMedium)).append(", ");
        sb.append("textWhite=").append(ColorValue.format(textWhite)).append(", ");
        sb.append("textGray=").append(ColorValue.format(textGray)).append(", ");
        sb.append("textDarkGray=").append(ColorValue.format(textDarkGray)).append(", ");
        sb.append("textLightGray=").append(ColorValue.format(textLightGray)).append(", ");
        sb.append("textGrayish=").append(ColorValue.format(textGrayish)).append(", ");
        sb.append("textOrange=").append(ColorValue.format(textOrange)).append(", ");
        sb.append("textBlue=").append(ColorValue.format(textBlue)).append(", ");
        sb.append("textYellow=").append(ColorValue.format(textYellow)).append(", ");
        sb.append("textRed=").append(ColorValue.format(textRed)).append(", ");
        sb.append("textCyan=").append(ColorValue.format(textCyan)).append(", ");
        sb.append("textLightest=").append(ColorValue.format(textLightest)).append(", ");
        sb.append("textDarkMedium=").append(ColorValue.format(textDarkMedium)).append(", ");
        sb.append("textGold=").append(ColorValue.format(textGold)).append(", ");
        sb.append("textBrown=").append(ColorValue.format(textBrown)).append(", ");
        sb.append("textGrayDark=").append(ColorValue.format(textGrayDark)).append(", ");
        sb.append("textTurquoise=").append(ColorValue.format(textTurquoise)).append(", ");
        sb.append("textBronze=").append(ColorValue.format(textBronze)).append(", ");
        sb.append("backgroundWhite=").append(ColorValue.format(backgroundWhite)).append(", ");
        sb.append("backgroundLight=").append(ColorValue.format(backgroundLight)).append(", ");
        sb.append("backgroundLightest=").append(ColorValue.format(backgroundLightest)).append(", ");
        sb.append("backgroundCard=").append(ColorValue.format(backgroundCard)).append(", ");
        sb.append("backgroundPrimary=").append(ColorValue.format(backgroundPrimary)).append(", ");
        sb.append("backgroundGray=").append(ColorValue.format(backgroundGray)).append(", ");
        sb.append("backgroundPeach=").append(ColorValue.format(backgroundPeach)).append(", ");
        sb.append("backgroundAccent=").append(ColorValue.format(backgroundAccent)).append(", ");
        sb.append("backgroundAccentLight=").append(ColorValue.format(backgroundAccentLight)).append(", ");
        sb.append("backgroundCream=").append(ColorValue.format(backgroundCream)).append(", ");
        sb.append("backgroundBlue=").append(ColorValue.format(backgroundBlue)).append(", ");
        sb.append("backgroundYellow=").append(ColorValue.format(backgroundYellow)).append(", ");
        sb.append("backgroundCyan=").append(ColorValue.format(backgroundCyan)).append(", ");
        sb.append("backgroundMediumGray=").append(ColorValue.format(backgroundMediumGray)).append(", ");
        sb.append("backgroundTransparent=").append(ColorValue.format(backgroundTransparent)).append(", ");
        sb.append("backgroundScrim=").append(ColorValue.format(backgroundScrim)).append(", ");
        sb.append("borderLight=").append(ColorValue.format(borderLight)).append(", ");
        sb.append("borderPrimary=").append(ColorValue.format(borderPrimary)).append(", ");
        sb.append("borderVeryLight=").append(ColorValue.format(borderVeryLight)).append(", ");
        sb.append("borderLightest=").append(ColorValue.format(borderLightest)).append(", ");
        sb.append("borderGray=").append(ColorValue.format(borderGray)).append(", ");
        sb.append("borderRed=").append(ColorValue.format(borderRed)).append(", ");
        sb.append("borderWhite=").append(ColorValue.format(borderWhite)).append(", ");
        sb.append("borderPure=").append(ColorValue.format(borderPure)).append(", ");
        sb.append("borderYellow=").append(ColorValue.format(borderYellow)).append(", ");
        sb.append("borderCyan=").append(ColorValue.format(borderCyan)).append(", ");
        sb.append("error=").append(ColorValue.format(error)).append(", ");
        sb.append("warning=").append(ColorValue.format(warning)).append(", ");
        sb.append("success=").append(ColorValue.format(success)).append(", ");
        sb.append("primary=").append(ColorValue.format(primary)).append(", ");
        sb.append("divider=").append(ColorValue.format(divider)).append(", ");
        sb.append("ripple=").append(ColorValue.format(ripple)).append(", ");
        sb.append("disabled=").append(ColorValue.format(disabled)).append(", ");
        sb.append("hint=").append(ColorValue.format(hint)).append(", ");
        sb.append("liked=").append(ColorValue.format(liked)).append(", ");
        sb.append("unliked=").append(ColorValue.format(unliked)).append(", ");
        sb.append("selected=").append(ColorValue.format(selected)).append(", ");
        sb.append("unselected=").append(ColorValue.format(unselected)).append(", ");
        sb.append("overlayTextWhite=").append(ColorValue.format(overlayTextWhite)).append(", ");
        sb.append("scoreColor=").append(ColorValue.format(scoreColor)).append(", ");
        sb.append("buttonPrimary=").append(ColorValue.format(buttonPrimary)).append(", ");
        sb.append("buttonSecondary=").append(ColorValue.format(buttonSecondary)).append(", ");
        sb.append("buttonText=").append(ColorValue.format(buttonText)).append(", ");
        sb.append("buttonSecondaryText=").append(ColorValue.format(buttonSecondaryText)).append(", ");
        sb.append("buttonDisabled=").append(ColorValue.format(buttonDisabled)).append(", ");
        sb.append("buttonDisabledText=").append(ColorValue.format(buttonDisabledText)).append(", ");
        sb.append("topicIconBackground=").append(ColorValue.format(topicIconBackground)).append(", ");
        sb.append("topicIconTint=").append(ColorValue.format(topicIconTint)).append(", ");
        sb.append("topicContainerBackground=").append(ColorValue.format(topicContainerBackground)).append(", ");
        sb.append("inputBackground=").append(ColorValue.format(inputBackground)).append(", ");
        sb.append("inputText=").append(ColorValue.format(inputText)).append(", ");
        sb.append("inputHint=").append(ColorValue.format(inputHint)).append(", ");
        sb.append("inputBorder=").append(ColorValue.format(inputBorder)).append(", ");
        sb.append("inputFocusedBorder=").append(ColorValue.format(inputFocusedBorder)).append(", ");
        sb.append("surfaceContainer=").append(ColorValue.format(surfaceContainer)).append(", ");
        sb.append("onSurface=").append(ColorValue.format(onSurface)).append(", ");
        sb.append("onSurfaceVariant=").append(ColorValue.format(onSurfaceVariant)).append(", ");
        sb.append("outline=").append(ColorValue.format(outline)).append(", ");
        sb.append("outlineVariant=").append(ColorValue.format(outlineVariant)).append(", ");
        // The last entry has no trailing separator, so the output ends with the surfaceVariant
        // value followed directly by the closing parenthesis. A field added after it must move the
        // ', ' onto this line.
        sb.append("surfaceVariant=").append(ColorValue.format(surfaceVariant));
        sb.append(")");
        return sb.toString();
    }
}
