/*
 * Packs thirty registration and provider calls into one no-argument function class, chosen by an
 * integer selector and fed only the stored registrar. Selectors 0 to 4 go to
 * TachiyomiComposeFunctions, 5 to 7 go to DimensionsModule, and 8 onward go to AppModule. Each
 * invoke call forwards to the chosen static method and returns whatever it returns, so this class
 * holds no state beyond the selector and registrar.
 */
package eu.kanade.tachiyomi.di;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

public final class DiRegistrarLambdaB implements Function0 {
    /**
     * Only meaningful from 0 to 29; anything else reaches the default branch.
     */
    public final int selector;
    public final InjektRegistrar registrar;

    public DiRegistrarLambdaB(InjektRegistrar injektRegistrar, int selector) {
        this.selector = selector;
        this.registrar = injektRegistrar;
    }

    @Override
    public final Object invoke() {
        // The case order fixes the mapping from selector to target, so callers built with a given
        // number rely on it; renumbering a case silently rebinds every instance created with that
        // number.
        switch (this.selector) {
            case 0:
                return TachiyomiComposeFunctions.registerTheme(this.registrar);
            case 1:
                return TachiyomiComposeFunctions.registerColors(this.registrar);
            case 2:
                return TachiyomiComposeFunctions.registerTypography(this.registrar);
            case 3:
                return TachiyomiComposeFunctions.registerShapes(this.registrar);
            case 4:
                return TachiyomiComposeFunctions.registerIcons(this.registrar);
            // From here through selector 7 the targets move from the Compose functions to
            // DimensionsModule.
            case 5:
                return DimensionsModule.registerElevation(this.registrar);
            case 6:
                return DimensionsModule.registerSpacing(this.registrar);
            case 7:
                return DimensionsModule.registerBorders(this.registrar);
            // Selectors 8 and up dispatch to AppModule provider methods, which take the registrar
            // but no module instance.
            case 8:
                return AppModule.provideMangaUseCase(this.registrar);
            case 9:
                return AppModule.provideChapterRepository(this.registrar);
            case 10:
                return AppModule.provideLibraryManager(this.registrar);
            case 11:
                return AppModule.provideGetChapterUseCase(this.registrar);
            case 12:
                return AppModule.provideCoverCache(this.registrar);
            case 13:
                return AppModule.provideDatabase(this.registrar);
            case 14:
                return AppModule.provideBackupScheduler(this.registrar);
            case 15:
                return AppModule.provideMangaRepository(this.registrar);
            case 16:
                return AppModule.providePaymentService(this.registrar);
            case 17:
                return AppModule.provideLibraryUpdateService(this.registrar);
            case 18:
                return AppModule.provideSourceManager(this.registrar);
            case 19:
                return AppModule.provideExtensionManager(this.registrar);
            case 20:
                return AppModule.provideHistoryManager(this.registrar);
            case 21:
                return AppModule.provideDownloadManager(this.registrar);
            case 22:
                return AppModule.provideCategoryRepository(this.registrar);
            case 23:
                return AppModule.provideExtensionApi(this.registrar);
            case 24:
                return AppModule.provideTrackManager(this.registrar);
            case 25:
                return AppModule.provideUpdateChecker(this.registrar);
            case 26:
                return AppModule.provideNetworkHelper(this.registrar);
            case 27:
                return AppModule.provideSourceApi(this.registrar);
            case 28:
                return AppModule.providePreferences(this.registrar);
            // Catches selector 29 and every value outside 0 to 28, for example 30 or -1, returning
            // provideJsonConfig without any error.
            default:
                return AppModule.provideJsonConfig(this.registrar);
        }
    }
}
