/*
 * Supplies composable content for the community screens as one three-argument function object,
 * whose integer kind picks a `when` branch on each call. Every branch reads the composer from the
 * second argument and a change bitmask from the third; the first argument is never read. Each
 * branch first runs the same mask test. If the test passes and `D()` agrees, the branch calls
 * `Q()`. Otherwise, in every kind except 1 and 18, it emits its content: a text label through
 * `Text2.b`, an icon through `Icon.b`, or a loading or empty-state row through `FeedbackStates`.
 * Many kinds make identical calls, so a label change in one kind does not carry over to its twins.
 */
package app.community.ui

import community2.AccountSettingsViewModel
import app.lambdas.Icon
import app.lambdas.Text2
import runtime.Composer
import runtime.ComposerImpl
import icons.AppIcons
import cachedicons.FavoriteIconCache
import resources.StringResources
import strings.StringIds
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import ui.Modifier

/**
 * Composable content lambdas of the community screens; [kind] selects which content is emitted.
 * Each branch skips to the group end when the composer reports it can skip.
 */
class ScreenLambda(val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Every branch casts `arg2` to `Composer` and `arg3` to `Int`, so a call with other types
     * throws `ClassCastException`, and a null `arg3` also fails its cast. `arg1` is ignored, and
     * in most branches a local named `arg1` shadows it with the composer.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // Branches are matched by constant, so their order has no effect. Any kind not listed,
        // including negative values and values above 28, falls to `else` and emits the same label
        // as kinds 10, 11, 15, 17, 23 and 26.
        when (kind) {
            0 -> run { val composer = arg2 as Composer; val changed = arg3 as Int
            // The mask keeps only bits `0x01` and `0x10` of `changed`, and the test passes only
            // when `0x10` is set and `0x01` is clear. For example, `changed` = 16 gives 16 and
            // goes on to ask `D()`, while 17 gives 17 and 0 gives 0, so both emit without
            // consulting `D()`. Because `&&` short-circuits, the `ComposerImpl` cast is reached
            // only when the mask matches, and it throws if the composer is another `Composer`
            // type.
            if ((changed and 0x00000011) == 16 && (composer as ComposerImpl).D()) {
            composer.Q()
        } else {
            // This label is a literal, unlike kinds 3 and 4, which resolve theirs through
            // `StringResources`. This call passes 0 where most other literal-label branches pass
            // 6.
            Text2.b(
                "重试", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
            // Only the skip check exists in this branch: when the check fails, nothing is called
            // and no content is emitted.
            1 -> run { val composer = arg2 as Composer; val changed = arg3 as Int
            if ((changed and 0x00000011) == 16 && (composer as ComposerImpl).D()) {
            composer.Q()
        }
    }
            // This branch and those after it bind the composer first to a local `arg1` and then
            // copy it to `composer`; the local `arg1` only feeds that copy.
            10 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kinds 10, 11, 15, 17, 23, 26 and the `else` branch all make this exact call, each
            // with its own copy of the arguments.
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            11 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            12 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kinds 12 and 27 emit this same label. Kinds 13 and 25, and kinds 14 and 28, are
            // paired the same way.
            Text2.b(
                "完成", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            13 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "从书架选择", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            14 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "全部清除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            15 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            16 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kinds 8, 9, 16 and 22 share this label and argument list.
            Text2.b(
                "删除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            17 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            2 -> run { val composer = arg2 as Composer; val changed = arg3 as Int
            if ((changed and 0x00000011) == 16 && (composer as ComposerImpl).D()) {
            composer.Q()
        } else {
            // Each non-skipped call fetches the icon from `FavoriteIconCache.icon()` and resolves
            // the description from `StringIds.iconDescription` with the current composer. The int
            // after the composer is 0, and the call ends with 12.
            Icon.b(
                FavoriteIconCache.icon(),
                StringResources.string(
                    StringIds.iconDescription,
                    composer
                ),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }
            // This branch matches kind 1: when the check fails, nothing is emitted.
            18 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        }
    }
            19 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // The placeholder gets its ints first, then the composer, the text and the modifier.
            // The modifier is built inside out: `d_2.d` on `Modifier.e` with 1.0f, then `a_2.p`
            // with `AccountSettingsViewModel.horizontalPadding`, 0.0f and 2, then `d_2.f` with
            // 180f. The whole chain is rebuilt on every non-skipped call.
            FeedbackStates.loadingPlaceholder(
                48,
                0,
                composer,
                "加载回复…",
                d_2.f(
                    a_2.p(
                        d_2.d(Modifier.e, 1.0f),
                        AccountSettingsViewModel.horizontalPadding,
                        0.0f,
                        2
                    ),
                    180f
                )
            )
        }
    }
            20 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 20 builds the same modifier chain as kind 19, ending in `d_2.f` with 180f. Here
            // the two strings sit on either side of the modifier, and the composer is passed
            // second to last, followed by 390.
            FeedbackStates.emptyState(
                "点击底部「写回复」发表第一条回复",
                d_2.f(
                    a_2.p(
                        d_2.d(Modifier.e, 1.0f),
                        AccountSettingsViewModel.horizontalPadding,
                        0.0f,
                        2
                    ),
                    180f
                ),
                "暂无回复",
                null,
                composer,
                390
            )
        }
    }
            21 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Unlike kinds 19 and 20, the padded modifier gets a second `a_2.p` with 0.0f, 16f and
            // 1 in place of the `d_2.f` step. Kind 24 repeats this chain with a different text.
            FeedbackStates.loadingRow(
                6,
                0,
                composer,
                "加载回复…",
                a_2.p(
                    a_2.p(
                        d_2.d(Modifier.e, 1.0f),
                        AccountSettingsViewModel.horizontalPadding,
                        0.0f,
                        2
                    ),
                    0.0f,
                    16f,
                    1
                )
            )
        }
    }
            22 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "删除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            23 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            24 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // This call is identical to kind 21 except for the text literal, so a layout change
            // made to one must be copied to the other.
            FeedbackStates.loadingRow(
                6,
                0,
                composer,
                "加载更多…",
                a_2.p(
                    a_2.p(
                        d_2.d(Modifier.e, 1.0f),
                        AccountSettingsViewModel.horizontalPadding,
                        0.0f,
                        2
                    ),
                    0.0f,
                    16f,
                    1
                )
            )
        }
    }
            25 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 25 repeats kind 13 exactly.
            Text2.b(
                "从书架选择", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            26 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // This call is the same as kinds 10 and 23 and the `else` branch.
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            27 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // This call is the same as kind 12.
            Text2.b(
                "完成", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            28 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // This call is the same as kind 14.
            Text2.b(
                "全部清除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            3 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // The label comes from `StringIds.actionLabel` through `StringResources` with the
            // composer, so it is looked up only when the check does not skip. The int after the
            // composer is 0, as in kind 0.
            Text2.b(
                StringResources.string(
                    StringIds.actionLabel,
                    composer
                ),
                null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
            4 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // This branch follows the same pattern as kind 3 but uses
            // `StringIds.secondaryActionLabel`.
            Text2.b(
                StringResources.string(
                    StringIds.secondaryActionLabel,
                    composer
                ),
                null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
            5 -> run { val composer = arg2 as Composer; val changed = arg3 as Int
            if ((changed and 0x00000011) == 16 && (composer as ComposerImpl).D()) {
            composer.Q()
        } else {
            // Unlike kind 2, the description is a literal, and the int after the composer is 48
            // rather than 0. Both icon calls end with 12.
            Icon.b(
                AppIcons.notifications(),
                "评论通知",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
            6 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 6's label appears in no other branch, so it can be changed here alone.
            Text2.b(
                "去登录", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            7 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 7's label is also unique to this branch.
            Text2.b(
                "新增模板字段", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            8 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 8 begins the group of identical delete-label calls.
            Text2.b(
                "删除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            9 -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Kind 9 repeats kind 8 exactly.
            Text2.b(
                "删除", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
            else -> run { val arg1 = arg2 as Composer; val changed = arg3 as Int
            val composer = arg1
            if ((changed and 0x00000011) == 16 && (composer as (ComposerImpl)).D()) {
            composer.Q()
        } else {
            // Every unmatched kind reaches this call, which is the same as kind 10, so an unknown
            // kind still shows a label instead of nothing.
            Text2.b(
                "取消", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    }
        }
    }
}
