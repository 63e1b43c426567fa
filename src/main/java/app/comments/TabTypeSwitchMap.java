/*
 * Builds a lookup table indexed by CommunityTab ordinal for switch statements over that enum;
 * slots left unset stay 0.
 */
package app.comments;

public abstract class TabTypeSwitchMap {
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
