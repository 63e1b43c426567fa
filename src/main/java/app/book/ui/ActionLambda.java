/*
 * Stores the arguments of one of two screen-building calls and replays that call when invoked with
 * a composer and an int. The constructor used fixes mode, which picks the branch in invoke. The
 * List-based constructor leads to AccountUiState.toggleItemList, and the string-based one leads to
 * StringResources.labeledItem. The untyped fields are shared by both shapes, so each one holds a
 * different type per mode and invoke casts it back.
 */
package app.book.ui;

import data.ChapterRepository;

import h0.b2_2;

import h2.f_2;

import i1.e_2;
import i1.n_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

import resources.StringResources;

public final class ActionLambda implements Function2 {

    public final String title;

    /**
     * Passed through as data in mode 0; in mode 1 it never reaches the callee as data and only
     * feeds the changed value.
     */
    public final int count;

    public final Function0 onClick;

    /**
     * Holds a ChapterRepository in mode 0 and a String in mode 1, like source, label and owner
     * hold mode-specific types. The constructor used and the branch taken must agree, or the casts
     * in invoke throw ClassCastException.
     */
    public final Object target;

    public final int mode;

    public final Object label;

    public final Function onLongClick;

    public final Object source;

    public final Object owner;

    public final boolean enabled;

    public final Function action;

    public ActionLambda(List owner, boolean enabled, int count, b2_2 source, ChapterRepository target, Function1 label, Function1 onLongClick, Function1 action, String title, Function0 onClick, int flags) {
        this.mode = 0;
        this.owner = owner;
        this.enabled = enabled;
        this.count = count;
        this.source = source;
        this.target = target;
        this.label = label;
        this.onLongClick = onLongClick;
        this.action = action;
        this.title = title;
        this.onClick = onClick;
    }

    public ActionLambda(f_2 owner, String title, String source, String target, Function0 onClick, boolean enabled, String label, Function0 onLongClick, m_2 action, int count) {
        this.mode = 1;
        this.owner = owner;
        this.title = title;
        this.source = source;
        this.target = target;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.onLongClick = onLongClick;
        this.action = action;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast the first argument to n_2 and the second to Number, so other types
        // throw ClassCastException; the int itself reaches neither callee.
        switch (this.mode) {
            case 0: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                int changed = e_2.M(49);
                AccountUiState.toggleItemList((List) this.owner, this.enabled, this.count, (b2_2) this.source, (ChapterRepository) this.target, (Function1) this.label, (Function1) this.onLongClick, (Function1) this.action, this.title, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                // Setting the lowest bit keeps odd counts and raises even ones by one, e.g. count
                // 4 gives 5 and count 5 stays 5 before e_2.M.
                int changed = e_2.M(this.count | 1);
                StringResources.labeledItem((f_2) this.owner, this.title, (String) this.source, (String) this.target, this.onClick, this.enabled, (String) this.label, (Function0) this.onLongClick, (m_2) this.action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
