/*
 * Wraps an upstream Flow. collect wraps the given collector in a FeedbackCollector built from the
 * record list and both flags, then collects upstream into it, so each upstream value reaches the
 * downstream collector only through that FeedbackCollector.
 */
package app.extension;

import feedback.FeedbackCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import records.RecordList;

public final class FilteringFlow implements Flow {
   public final Flow upstream;
   public final RecordList records;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;

   public FilteringFlow(Flow upstream, RecordList records, boolean primaryFlag, boolean secondaryFlag) {
      this.upstream = upstream;
      this.records = records;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      boolean secondaryFlag = this.secondaryFlag;
      RecordList records = this.records;
      boolean primaryFlag = this.primaryFlag;
      FeedbackCollector feedbackCollector = new FeedbackCollector(collector, records, primaryFlag, secondaryFlag);
      Object result = this.upstream.collect(feedbackCollector, continuation);
      // The suspension marker is returned as it is when upstream suspends, so the caller can
      // resume later; any other result is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
