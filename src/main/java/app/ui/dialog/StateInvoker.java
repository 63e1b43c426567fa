/*
 * Captures the arguments for one of two UI calls and replays it when invoked with an n_2 composer
 * and a non-null Integer. Kind 0, set by the first constructor, forwards to
 * ComposeComponents.topAppBar. Kind 1, set by the second constructor, falls to the default branch
 * and forwards to ActionButtonKt.ActionButton.
 */
package app.ui.dialog;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

import u1.q_2;

import app.ui7.ActionButtonKt;

public final class StateInvoker implements Function2 {
    public final int kind;
    public final String name;
    public final Function0 onClick;
    public final m_2 modifier;
    /**
     * For kind 0, target, source and extra hold m_2 values. For kind 1 they hold a q_2, a String
     * and an h2.f_2, and invoke casts them by kind.
     */
    public final Object target;
    public final Object source;
    public final long timeout;
    public final Object extra;
    public final int flagsA;
    public final int flagsB;

    /**
     * The parameter order matches topAppBar's argument order, so kind 0 can forward the fields in
     * the same sequence.
     */
    public StateInvoker(String name, Function0 onClick, m_2 modifier, m_2 target, m_2 source, long timeout, m_2 extra, int flagsA, int flagsB) {
        this.kind = 0;
        this.name = name;
        this.onClick = onClick;
        this.modifier = modifier;
        this.target = target;
        this.source = source;
        this.timeout = timeout;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * This order differs from the first constructor and matches ActionButton's parameters, with
     * flagsA and flagsB taking the place of the composer and flags.
     */
    public StateInvoker(q_2 target, String name, String source, h2.f_2 extra, long timeout, m_2 modifier, Function0 onClick, int flagsA, int flagsB) {
        this.kind = 1;
        this.target = target;
        this.name = name;
        this.source = source;
        this.extra = extra;
        this.timeout = timeout;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n_2 composer = (n_2) first;
        switch (kind) {
            case 0: {
                ((Integer) second).getClass();
                // Both branches set bit 0 of flagsA before e_2.M, so 4 becomes 5, and both pass
                // flagsB unchanged.
                int changedA = e_2.M(flagsA | 1);
                m_2 extraLambda = (m_2) this.extra;
                int flagsBValue = this.flagsB;
                ComposeComponents.topAppBar(this.name, this.onClick, this.modifier, (m_2) this.target, (m_2) this.source, this.timeout, extraLambda, composer, changedA, flagsBValue);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) second).getClass();
                int changedA = e_2.M(flagsA | 1);
                Function0 onClickValue = this.onClick;
                int flagsBValue = this.flagsB;
                ActionButtonKt.ActionButton((q_2) this.target, this.name, (String) this.source, (h2.f_2) this.extra, this.timeout, this.modifier, onClickValue, composer, changedA, flagsBValue);
                return Unit.INSTANCE;
            }
        }
    }
}
