package app.payment;

import app.finance.ExtensionRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import uy.kohesive.injekt.InjektKt;

// A holder for the application state
public final class AppStateHolder {
    // Mutable state
    public static final MutableStateFlow mutableSettings;

    // Read-only view of the state
    public static final StateFlow settings;

    // Mutable error, initially null
    public static final MutableStateFlow mutableError;

    // Read-only view of the error
    public static final StateFlow error;

    // Initialize the state flows
    static {
        // The repository is resolved only for its lookup side effect; the local is never used
        // afterwards.
        ExtensionRepository repo = (ExtensionRepository) InjektKt.getInjekt().getInstance((new SourceModelTypeReference()).getType());

        // Initial state has the flag false and all five optional fields null.
        mutableSettings = StateFlowKt.MutableStateFlow(new PaymentState(false, null, null, null, null, null, null, null));
        settings = FlowKt.asStateFlow(mutableSettings);
        // A null error means there is currently no error to show.
        mutableError = StateFlowKt.MutableStateFlow(null);
        error = FlowKt.asStateFlow(mutableError);
    }
}
