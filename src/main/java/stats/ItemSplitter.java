/*
 * Wraps a state holder into a no-argument action that first runs beforeAction and then reports on
 * the state's entries through a two-argument callback. The constructor's last argument selects the
 * mode. Mode 0 reads a List of ApiSource and passes two Booleans; any other value reads an
 * ItemList of FeedTab entries and passes two lists of chapter ids. The state is read on every
 * invoke, after beforeAction has run, so changes made by beforeAction are seen.
 */
package stats;

import runtime.MutableState;
import runtime.State;

import injection.AccountSettingsViewModel;
import injection.AccountUiState;
import injection.ApiSource;
import injection.BoardLoadLambda;
import injection.FeedTab;
import injection.FeedbackState;

import items.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSplitter implements Function0 {
    public final Function0 beforeAction;
    public final Function2 callback;
    public final MutableState stateFlow;
    public final int t;

    public ItemSplitter(Function0 function0, Function2 function2, MutableState stateFlow, int i) {
        this.t = i;
        this.beforeAction = function0;
        this.callback = function2;
        this.stateFlow = stateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ApiSource accountUiState;
        switch (this.t) {
            case 0:
                // Reports whether the first and second entries are feedback entries.
                this.beforeAction.invoke();
                State state = this.stateFlow;
                // get(0) throws IndexOutOfBoundsException on an empty list; only the second entry
                // is optional.
                Boolean firstMatches = Boolean.valueOf(((ApiSource) ((List) state.getValue()).get(0)) instanceof FeedbackState);
                List list = (List) state.getValue();
                // With fewer than two entries, a fallback AccountUiState(0) is tested instead of
                // failing, so the second flag then depends on that fallback's kind.
                if (1 < list.size()) {
                    accountUiState = (ApiSource) list.get(1);
                } else {
                    accountUiState = new AccountUiState(Integer.valueOf(0));
                }
                this.callback.invoke(firstMatches, Boolean.valueOf(accountUiState instanceof FeedbackState));
                return Unit.INSTANCE;
            default:
                // Splits the entries into two id lists by their kind.
                this.beforeAction.invoke();
                Iterable firstPass = (ItemList) this.stateFlow.getValue();
                ArrayList matching = new ArrayList();
                Iterator itemIterator = firstPass.iterator();
                while (true) {
                    // keep is reset on each pass. Entries that are neither FeedbackState nor
                    // AccountSettingsViewModel are skipped, and the loop ends through the else
                    // branch once the iterator is exhausted.
                    boolean keep = false;
                    if (itemIterator.hasNext()) {
                        Object next = itemIterator.next();
                        FeedTab item = (FeedTab) next;
                        if (item instanceof FeedbackState) {
                            keep = true;
                        } else if (item instanceof AccountSettingsViewModel) {
                            keep = true;
                        }
                        if (keep) {
                            matching.add(next);
                        }
                    } else {
                        ArrayList matchingIds = new ArrayList(CollectionsKt.p(matching));
                        Iterator matchIterator = matching.iterator();
                        while (matchIterator.hasNext()) {
                            // Every kept entry's getItem must be a ChapterModel, or the cast
                            // throws ClassCastException.
                            matchingIds.add(Long.valueOf(((chapters.ChapterModel) ((FeedTab) matchIterator.next()).getItem()).id));
                        }
                        // The state is read again rather than reusing firstPass, so the two passes
                        // see the same list only if nothing replaced the value in between.
                        Iterable secondPass = (ItemList) this.stateFlow.getValue();
                        ArrayList others = new ArrayList();
                        for (Object obj : secondPass) {
                            FeedTab item = (FeedTab) obj;
                            // Entries of any other kind land in neither list. For entries
                            // [FeedbackState a, AccountUiState b, some other kind c], the callback
                            // receives ([a's id], [b's id]).
                            if ((item instanceof AccountUiState) || (item instanceof BoardLoadLambda)) {
                                others.add(obj);
                            }
                        }
                        ArrayList otherIds = new ArrayList(CollectionsKt.p(others));
                        Iterator otherIterator = others.iterator();
                        while (otherIterator.hasNext()) {
                            otherIds.add(Long.valueOf(((chapters.ChapterModel) ((FeedTab) otherIterator.next()).getItem()).id));
                        }
                        this.callback.invoke(matchingIds, otherIds);
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
