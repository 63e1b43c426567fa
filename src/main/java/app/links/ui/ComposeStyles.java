/*
 * Builds, once at class initialisation, two shared ComposableLambda instances: defaultStyle wraps
 * StyledCodeContent.CODE_BLOCK and selectedStyle wraps PLAIN_BLOCK, each with false and its own
 * fixed integer.
 */
package app.links.ui;

import composable.ComposableLambda;

public abstract class ComposeStyles {
    public static final ComposableLambda selectedStyle;
    public static final ComposableLambda defaultStyle;

    static {
        StyledCodeContent block = StyledCodeContent.CODE_BLOCK;
        defaultStyle = new ComposableLambda(block, false, -449689539);
        StyledCodeContent plain = StyledCodeContent.PLAIN_BLOCK;
        selectedStyle = new ComposableLambda(plain, false, 591785369);
    }
}
