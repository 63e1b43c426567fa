/*
 * Wraps two integers, coins and balance, in a composable callback whose kind picks what is drawn.
 * Kinds 0 and 1 both call ViewerComponents.showCounter, and kind 2 calls
 * TaskScreensKt.TaskPlaceholder. Any other kind builds a message containing both numbers and
 * renders it as text. The two-argument constructor fixes kind at 3, so objects made with it always
 * take the message branch.
 */
package app.screens;

import c3.TextStyle;

import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.ue_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import i1.Composer;
import i1.ComposerImpl;
import i1.e_2;
import i1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.StringBuilderHelper;

import welfare.TaskScreensKt;

public final class CoinSignInAction implements Function2 {
    public final int kind;
    public final int coins;
    public final int balance;

    /**
     * The third argument is not stored, so only kind decides the branch.
     */
    public CoinSignInAction(int coins, int balance, int unused, int kind) {
        this.kind = kind;
        this.coins = coins;
        this.balance = balance;
    }

    public CoinSignInAction(int coins, int balance) {
        this.kind = 3;
        this.coins = coins;
        this.balance = balance;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        ComposerImpl composerImpl;
        StringBuilder message;
        String text;
        switch (this.kind) {

            case 0: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed value passed on is e_2.M(1), whatever the caller supplied in
                // changedArg.
                int changed = e_2.M(1);
                ViewerComponents.showCounter(this.coins, this.balance, changed, composer);
                return Unit.INSTANCE;
            }

            case 1: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = e_2.M(1);
                ViewerComponents.showCounter(this.coins, this.balance, changed, composer);
                return Unit.INSTANCE;
            }

            case 2: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = e_2.M(1);
                TaskScreensKt.TaskPlaceholder(this.coins, this.balance, changed, composer);
                return Unit.INSTANCE;
            }

            default:
                composer = (Composer) composerArg;
                composerImpl = (ComposerImpl) composer;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.D()) {
                    composerImpl.Q();
                } else {
                    // The message is assembled in order: fixed text, then coins, then more fixed
                    // text, then balance and a closing fragment appended by
                    // StringBuilderHelper.appendAndBuild. With coins 10 and balance 25, the number
                    // 10 appears before 25.
                    message = new StringBuilder("\u8865\u7b7e\u9700\u8981\u6d88\u8017 ");
                    message.append(this.coins);
                    message.append(" \u91d1\u5e01\u3002\u4f60\u5f53\u524d\u6709 ");
                    text = StringBuilderHelper.appendAndBuild(this.balance, " \u91d1\u5e01\u3002", message);
                    // The style and one further value are read from the composer through current.l
                    // using the keys rf_2.a and y2_2.a. The k field of the first result becomes
                    // the style, and the s field of the second is passed right after the null
                    // argument.
                    g3_2 key = rf_2.a;
                    ComposerImpl current = (ComposerImpl) composer;
                    TextStyle style = ((qf_2) current.l(key)).k;
                    // Apart from the text, the s value and the style, every argument here is null,
                    // zero or false.
                    ue_2.b(text, null, ((w2_2) current.l(y2_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
        }
    }
}
