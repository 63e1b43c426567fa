/*
 * Contract exposing a float progress and a process step that takes a BrushFactory and a DayItem.
 */
package app.provider;

import app.brush.BrushFactory;

public interface Provider {
    ProviderCompanion Companion = ProviderCompanion.instance;

    float getProgress();
    Object process(BrushFactory brush, DayItem progressCallback);
}
