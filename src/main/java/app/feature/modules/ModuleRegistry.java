/*
 * Owns a fixed set of nine modules, all created in the constructor and kept in one list in a set
 * order. Lookup by id, filtering by enabled state and combining states all walk that list, so its
 * order decides lookup precedence and flow order. Six modules also sit in public fields; the other
 * three are reachable only through the list.
 */
package app.feature.modules;

import app.dto2.AnalyticsModule;
import app.factory.ConfigModule;
import app.records.NotifyModule;
import app.source.remote.FeatureModule;
import app.sync.SyncModule;
import d6.CombinedFlow;
import dto.ContextModule;
import ne.NetworkModule;
import se.StorageModule;
import ve.CacheModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;

public final class ModuleRegistry {
    public static final RegistryCompanion Companion = new RegistryCompanion();
    public final AnalyticsModule analyticsModule = new AnalyticsModule();
    public final NetworkModule networkModule = new NetworkModule();
    public final StorageModule storageModule = new StorageModule();
    public final ConfigModule configModule = new ConfigModule();
    public final NotifyModule notifyModule = new NotifyModule();
    public final CacheModule cacheModule;
    /**
     * This order is the order of flows handed to CombinedFlow, and it breaks ties when two modules
     * share an id.
     */
    public final List modules;

    public ModuleRegistry() {
        FeatureModule featureModule = new FeatureModule();
        cacheModule = new CacheModule();
        modules = CollectionsKt.listOf(new Module[]{analyticsModule, networkModule, storageModule, configModule,
                notifyModule, featureModule, cacheModule, new SyncModule(), new ContextModule()});
    }

    /**
     * Linear scan that returns the first module whose id matches, or null when none does, so
     * callers must check for null.
     */
    public final Module findById(long id) {
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            Module module = (Module) iterator.next();
            if (module.id == id) {
                return module;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call and keeps registry order; the result is empty when no module
     * is enabled.
     */
    public final ArrayList getEnabledModules() {
        ArrayList list = new ArrayList<>();
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Module) next).isEnabled()) {
                list.add(next);
            }
        }
        return list;
    }

    public final CombinedFlow combineStates() {
        Iterable modules;
        ArrayList list = new ArrayList<>(CollectionsKt.p(modules = this.modules));
        for (Module module : (Iterable<Module>) modules) {
            // Each module's states value must be a Flow, otherwise this cast throws
            // ClassCastException.
            list.add((Flow) module.states.getValue());
        }
        Flow[] flows = (Flow[]) CollectionsKt.toList(list).toArray(new Flow[0]);
        return new CombinedFlow(11, flows, this);
    }
}
