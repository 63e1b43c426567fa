/*
 * Loads records from a RecordSource as one sorted list and refuses further use once the source is
 * closed. loadAll opens a Supplier reader over the source's input and settings and builds a lazy
 * sequence from it. It orders that sequence with a FunctionComparator around ContentLambda(0),
 * materialises the list and then closes the reader. closeSource marks the instance closed before
 * closing the source, and after that ensureNotClosed throws.
 */
package app.compose;

import app.flow.ComposedModifierFactory;

import app.ui7.WorkCancelAction;

import zk.Supplier;
import zk.RecordSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;

public final class LazyRecordSequence extends BoardState {

    public final RecordSource source;

    public LazyRecordSequence(RecordSource sequence) {
        this.source = sequence;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final Object ensureNotClosed(bi.Key key, Continuation continuation) {
        // The key argument is not consulted. The only check is the closed flag, which makes this
        // throw IllegalStateException once closeSource has run.
        if (closed) {
            throw new IllegalStateException("Check failed.");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        RecordSource sequence = this.source;
        Supplier reader = new Supplier(sequence.input, sequence.settings);
        List lines;
        // The reader is closed on both the normal and the failing path.
        try {
            // generateSequence ends the sequence at the first null the generator returns, so the
            // generator decides when reading stops.
            FilteringSequence filtered = SequencesKt.e(SequencesKt.generateSequence(new WorkCancelAction(reader, 3)), new ComposedModifierFactory(this, 4));
            ContentLambda comparison = new ContentLambda(0);
            // sortedWith must consume the whole sequence before yielding anything, and toList
            // forces evaluation inside the try. As a result, every read from the reader happens
            // before the reader is closed.
            lines = SequencesKt.toList(SequencesKt.o(SequencesKt.sortedWith(filtered, new FunctionComparator(comparison, 0)), new ComposeBlock(this, 0)));
        } catch (Throwable error) {
            try {
                // Rethrowing inside a try with closeFinally in the finally block closes the reader
                // on failure. Any exception from that close is attached to the original error as a
                // suppressed exception.
                throw error;
            } finally {
                CloseableKt.closeFinally(reader, error);
            }
        }
        // Reached only on success; on the failing path the finally block has already closed the
        // reader.
        reader.close();
        return lines;
    }

    @Override
    public final void closeSource() {
        // The flag is set before the source is closed, so ensureNotClosed fails even if
        // source.close throws.
        closed = true;
        source.close();
    }
}
