/*
 * Wraps one of ten TachiyomiDiModule provider methods as a no-argument Kotlin function, so the
 * injector can call it later without knowing which one it holds. The selector set at construction
 * decides which static provide method invoke calls with the stored module. Each invoke call runs
 * the provider again and returns its result unchanged.
 */
package eu.kanade.tachiyomi.di;

import kotlin.jvm.functions.Function0;

public final class DiProviderLambdaA implements Function0 {
    /**
     * Fixed at construction; values 0 to 8 each map to one named provider, and every other value
     * maps to the cover cache provider.
     */
    public final int selector;
    public final TachiyomiDiModule module;

    public DiProviderLambdaA(TachiyomiDiModule module, int selector) {
        this.selector = selector;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TachiyomiDiModule.provideDatabaseHelper(this.module);
            case 1:
                return TachiyomiDiModule.providePreferences(this.module);
            case 2:
                return TachiyomiDiModule.provideSourceManager(this.module);
            case 3:
                return TachiyomiDiModule.provideNetworkHelper(this.module);
            case 4:
                return TachiyomiDiModule.provideDownloadManager(this.module);
            case 5:
                return TachiyomiDiModule.provideChapterCache(this.module);
            case 6:
                return TachiyomiDiModule.provideJsonConfig(this.module);
            case 7:
                return TachiyomiDiModule.provideUpdateChecker(this.module);
            case 8:
                return TachiyomiDiModule.provideExtensionManager(this.module);
            // Values outside 0 to 8 land here without throwing; for example, both 9 and -1 call
            // provideCoverCache.
            default:
                return TachiyomiDiModule.provideCoverCache(this.module);
        }
    }
}
