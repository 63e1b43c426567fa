/*
 * Zero-argument callback that carries a coroutine scope, a detail view model, a snackbar host and
 * a context. It hands all four to startRefresh for kind 0, or to startUpdate for any other kind.
 */
package app.ui.library;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final DetailViewModel viewModel;
    public final SnackbarHostState hostState;
    public final Context context;

    public ScopeLambda(CoroutineScope coroutineScope, DetailViewModel detailViewModel, SnackbarHostState hostState, Context context, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.viewModel = detailViewModel;
        this.hostState = hostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same four values in the same order, so only kind separates a
        // refresh from an update.
        CoroutineScope coroutineScope = this.scope;
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                return DetailScreenKt.startRefresh(coroutineScope, viewModel, this.hostState, this.context);
            default:
                return DetailScreenKt.startUpdate(coroutineScope, viewModel, this.hostState, this.context);
        }
    }
}
