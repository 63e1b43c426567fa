/*
 * Builds a second, separate CommunityTab ordinal lookup table with the same entries; slots left
 * unset stay 0.
 */
package app.comments;

public abstract class TabTypeSwitchMapCopy {
    public static final int[] $SwitchMap$comments$CommunityTab;

    static {
        int[] mapping = new int[CommunityTab.values().length];
        // Each write has its own try block, so a NoSuchFieldError from one write leaves the other
        // entries in place.
        try {
            CommunityTab tab = CommunityTab.COMMENTS;
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CommunityTab tab = CommunityTab.COMMENTS;
            mapping[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$comments$CommunityTab = mapping;
    }
}
