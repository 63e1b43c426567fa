/*
 * Captures the arguments of one of two option screens and replays the call when invoked with a
 * composer. The DownloadRef constructor sets mode 1 and leads to Downloader.downloadOptions. The
 * constructor taking a Result sets mode 0 and leads to ComposedModifierFactory.resultContent.
 * Untyped fields are reused across modes and cast back in invoke.
 */
package app.manga.ui;

import app.comment.Downloader;

import app.model.wallet.ResultHolder;

import i1.e_2;
import i1.n_2;

import injection.DownloadRef;

import java.io.Serializable;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r0.i_2;

public final class PreferenceLambda implements Function2 {

    public final Object first;

    /**
     * Typed Serializable because it holds a Result in mode 0 and a DownloadRef in mode 1, so both
     * types must be Serializable for the constructors to compile.
     */
    public final Serializable third;

    public final int mode;

    public final boolean enabled;

    public final Function1 onSecond;

    /**
     * Holds a DownloadRef in mode 1 but a Function0 in mode 0, where it becomes the seventh
     * argument of resultContent.
     */
    public final Object second;

    public final Function1 onFirst;

    /**
     * Holds a ResultHolder in mode 0 but the Function1 for the third download reference in mode 1.
     */
    public final Object fourth;

    public final Function0 onDone;

    public PreferenceLambda(DownloadRef first, Function1 onFirst, DownloadRef second, Function1 onSecond, DownloadRef third, Function1 fourth, boolean enabled, Function0 onDone, int flags) {
        this.mode = 1;
        this.first = first;
        this.onFirst = onFirst;
        this.second = second;
        this.onSecond = onSecond;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.onDone = onDone;
    }

    public PreferenceLambda(i_2 first, Function0 onDone, Result third, ResultHolder fourth, Function1 onFirst, Function1 onSecond, Function0 second, boolean enabled, int flags) {
        this.mode = 0;
        this.first = first;
        this.onDone = onDone;
        this.third = third;
        this.fourth = fourth;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.second = second;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                // The two modes derive changed from different constants, 4097 here and 7 in the
                // default branch.
                int changed = e_2.M(4097);
                Function0 onSecondDone = (Function0) this.second;
                boolean enabled = this.enabled;
                ComposedModifierFactory.resultContent((i_2) this.first, this.onDone, (Result) this.third, (ResultHolder) this.fourth, this.onFirst, this.onSecond, onSecondDone, enabled, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                int changed = e_2.M(7);
                DownloadRef firstRef = (DownloadRef) this.first;
                DownloadRef secondRef = (DownloadRef) this.second;
                DownloadRef thirdRef = (DownloadRef) this.third;
                boolean enabled = this.enabled;
                Function0 onDone = this.onDone;
                // Each DownloadRef is followed by its Function1, so the order pairs first with
                // onFirst, second with onSecond and third with fourth.
                Downloader.downloadOptions(firstRef, this.onFirst, secondRef, this.onSecond, thirdRef, (Function1) this.fourth, enabled, onDone, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
