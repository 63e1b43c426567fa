package app.reader.activity;

import app.ui.screens.ScreenContentLambda;
import composable.ComposableLambda;

/**
 * Holds one shared composable lambda, created once when the class loads.
 */
public abstract class ReaderDefaults {
    public static final ComposableLambda defaultState = new ComposableLambda(new ScreenContentLambda(11), false, -1113335864);
}
