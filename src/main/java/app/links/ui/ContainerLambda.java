/*
 * Captures a container colour, modifier, outline shape, elevation and composable content so a
 * Composer can later draw them via Banner.container.
 */
package app.links.ui;

import banner.Banner;

import composable.ComposableLambda;

import graphics.OutlineShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import ui.Modifier;

public final class ContainerLambda implements Function2 {
    public final OutlineShape shape;
    public final ComposableLambda textStyle;
    public final long containerColor;
    public final Modifier modifier;
    public final float elevation;

    /**
     * The final int argument is not stored, so it has no effect on what invoke passes.
     */
    public ContainerLambda(long containerColor, Modifier modifier, OutlineShape shape, float elevation, ComposableLambda textStyle, int xxx) {
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer c = (Composer) o;
        ((Integer) o2).intValue();
        // The mask comes from the constant 196657 rather than any captured bits, so every
        // invocation sends the same value.
        Banner.container(containerColor, modifier, shape, elevation, textStyle, c, ComposeUtils.changedMask(196657));
        return Unit.INSTANCE;
    }
}
