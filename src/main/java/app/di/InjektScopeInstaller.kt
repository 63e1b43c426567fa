package app.di

import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.InjektScope

// Replaces the global Injekt scope with one backed by the app's module.
fun setupInjekt() {
    val injektRegistrar = InjektScope(InjektModule2())
    // Every later Injekt lookup resolves through this new scope.
    Injekt = injektRegistrar
}
