/*
 * Defers handing one captured linked-manga record to a single-argument callback, so the call can
 * be passed where a no-argument function is required.
 */
package community2;

import app.dto.LinkedMangaDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectCallbackThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final LinkedMangaDto manga;

    public ObjectCallbackThunk(Function1 callback, LinkedMangaDto manga, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.manga = manga;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call and return Unit, whatever the variant.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.manga);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.manga);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.manga);
                return Unit.INSTANCE;
        }
    }
}
