/*
 * Collects objects that wait for focus invalidation in tracked sets and asks the scheduler for one
 * pass when work first appears. Callers pass one of the pending sets plus an object to
 * invalidateIfNeeded. When the combined size of pendingTargets, pendingEvents and
 * pendingProperties then reaches one, a reference to invalidateNodes is scheduled; later additions
 * only join the sets. hasPending reports whether any of those three sets still holds work.
 */
package focus;

import app.calendar.ModelBuyAutoReference;
import app.cover.ReferenceAction;

import collection.ChangeCoverAction;
import collection.TrackedSet;

public final class FocusInvalidator {
    public final ModelBuyAutoReference scheduler;
    public final ReferenceAction onInvalidate;
    public final TrackedSet pendingTargets;
    public final TrackedSet pendingEvents;
    public final TrackedSet pendingProperties;
    public final TrackedSet invalidatedTargets;

    public FocusInvalidator(ModelBuyAutoReference modelBuyAutoReference, ReferenceAction referenceAction) {
        this.scheduler = modelBuyAutoReference;
        this.onInvalidate = referenceAction;
        int marker = ChangeCoverAction.MARKER;
        this.pendingTargets = new TrackedSet();
        this.pendingEvents = new TrackedSet();
        this.pendingProperties = new TrackedSet();
        this.invalidatedTargets = new TrackedSet();
    }

    public final boolean hasPending() {
        return this.pendingTargets.isNotEmpty() || this.pendingProperties.isNotEmpty() || this.pendingEvents.isNotEmpty();
    }

    public final void invalidateIfNeeded(TrackedSet trackedSet, Object obj) {
        // Counting starts only when add reports a change. The sizes are read after the add, so a
        // total of 1 means all three sets were empty before this call. For example, targets 0,
        // events 0 and properties 1 schedules a pass, while a second addition making the total 2
        // does not.
        if (trackedSet.add(obj)) {
            TrackedSet targets = this.pendingTargets;
            int targetCount = targets.size;
            TrackedSet events = this.pendingEvents;
            int eventCount = events.size;
            TrackedSet properties = this.pendingProperties;
            // Schedule only when the first node becomes pending.
            if (targetCount + eventCount + properties.size == 1) {
                this.scheduler.invoke(new ReferenceAction(0, this, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 5));
            }
        }
    }
}
