/*
 * Captures the arguments of one of four screen-building calls and replays the chosen call when
 * invoked with a composer and an int. In declaration order the constructors set mode 1, 3, 0 and
 * 2. Each spreads its arguments over nine untyped fields named by position, so a field such as
 * second holds a List, an m_2 or an ItemList depending on mode. invoke casts the fields back by
 * mode, and a mismatch fails with ClassCastException.
 */
package app.book.ui;

import app.invite.ComposeActionLambda;
import app.lazylist2.Badge;
import app.settings2.ListMode;
import app.settings2.ScrollbarTrack;
import app.ui7.ActionButtonKt;

import data.ChapterRepository;
import data.ItemList;

import app.lambdas.of_2;

import h0.b2_2;
import h0.q1_2;
import h0.z1_2;

import i1.e_2;
import i1.n_2;
import i1.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.SlotLayout;

import q1.m_2;

public final class ContentLambda implements Function2 {

    public final Object second;

    public final Object eighth;

    public final Object seventh;

    public final Object sixth;

    public final Object first;

    public final int mode;

    public final Object third;

    public final Object fifth;

    public final Object fourth;

    /**
     * Passed as data to itemList in mode 0 and to SlotLayout.layout in mode 1; in modes 2 and 3 it
     * only seeds the changed value through flags|1.
     */
    public final int flags;

    public ContentLambda(int flags, m_2 second, m_2 eighth, m_2 seventh, m_2 sixth, q1_2 fifth, m_2 fourth, m_2 third, of_2 first) {
        this.mode = 1;
        this.flags = flags;
        this.second = second;
        this.eighth = eighth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    public ContentLambda(String third, String eighth, List second, ArrayList seventh, ArrayList sixth, Function3 fifth, Function0 first, Function2 fourth, int flags) {
        this.mode = 3;
        this.third = third;
        this.eighth = eighth;
        this.second = second;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.flags = flags;
    }

    public ContentLambda(List second, int flags, b2_2 eighth, ChapterRepository seventh, Function1 sixth, Function1 fifth, Function1 fourth, String third, Function0 first, int changed) {
        this.mode = 0;
        this.second = second;
        this.flags = flags;
        this.eighth = eighth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    public ContentLambda(ItemList second, z1_2 eighth, Function1 sixth, Function1 fifth, ListMode seventh, Function0 first, ScrollbarTrack fourth, Function0 third, int flags) {
        this.mode = 2;
        this.second = second;
        this.eighth = eighth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.seventh = seventh;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                int changed = e_2.M(1);
                AccountUiState.itemList((List) this.second, this.flags, (b2_2) this.eighth, (ChapterRepository) this.seventh, (Function1) this.sixth, (Function1) this.fifth, (Function1) this.fourth, (String) this.third, (Function0) this.first, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) obj;
                r_2 composerImpl;
                // Skip to the end of the group when nothing changed and the composer allows skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).D()) {
                    composerImpl.Q();
                } else {
                    // The third and first fields are not passed directly but wrapped together in a
                    // ComposeActionLambda with the constant 14, which q1.n_2.c receives along with
                    // the composer. The six m_2 fields and the q1_2 field then follow in a fixed
                    // order that the callee's parameters depend on.
                    SlotLayout.layout(this.flags, q1.n_2.c(1776530149, composer, new ComposeActionLambda(14, (m_2) this.third, (of_2) this.first)), (m_2) this.second, (m_2) this.eighth, (m_2) this.seventh, (m_2) this.sixth, (q1_2) this.fifth, (m_2) this.fourth, composer, 1572912);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                // Example: flags 6 becomes 7 before e_2.M, while flags 7 stays 7; the default
                // branch derives its value the same way.
                int changed = e_2.M(this.flags | 1);
                Badge.itemList((ItemList) this.second, (z1_2) this.eighth, (Function1) this.sixth, (Function1) this.fifth, (ListMode) this.seventh, (Function0) this.first, (ScrollbarTrack) this.fourth, (Function0) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                int changed = e_2.M(this.flags | 1);
                // Mode 3 arrives here as the default, so any mode outside 0 to 2 would also call
                // actionButton and cast the fields to the mode-3 types.
                ActionButtonKt.actionButton((String) this.third, (String) this.eighth, (List) this.second, (ArrayList) this.seventh, (ArrayList) this.sixth, (Function3) this.fifth, (Function0) this.first, (Function2) this.fourth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
