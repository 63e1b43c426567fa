/*
 * Renders several Compose UI pieces through one function object, which picks a body from an
 * integer tag and casts its nine stored values to the types that body needs. Branches 0, 1 and the
 * fallback hand everything to screen-level render methods. Branch 2 builds a flow row of one
 * leading and two trailing buttons in place. Each button's click lambda is kept in the composer
 * and rebuilt only when the composer reports a change in its inputs.
 */
package community2

import app.account.ChangePasswordScreen
import app.account.StateScreenModelImpl
import androidx.compose.foundation.lazy.LazyItemScope
import cafe.adriel.voyager.navigator.Navigator
import app.lambdas.ca_2
import h0.FlowRowScope
import h0.d1_2
import h0.f_2
import h0.z1_2
import i1.Composer
import i1.ComposerImpl
import i1.MutableState
import i1.m_2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import app.library.nav.ActionIcons
import app.library.nav.LockState
import app.library.nav.ScreenLaunchLambda
import model.CommunityComment
import model.CommunityPost
import remote.Manga
import s1.s_2
import app.screens.RunBothAction
import u1.n_2

/**
 * The nine slots are untyped, so the code that builds this object must pass values in the order
 * the chosen branch casts them; a mismatch fails with ClassCastException only when invoke runs.
 */
internal class PageContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
    private val ninth: Any?,
    private val switchId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    // switchId selects which of the merged lambda bodies runs
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (switchId) {
        // The caller must pass a LazyItemScope as scope. invoke returns whatever renderReplyItem
        // returns.
        0 -> {
            val lazyItemScope = scope as LazyItemScope
            CommunityContent.renderReplyItem(
                first as CommunityContent,
                second as CommunityPost,
                third as String,
                fourth as MutableState<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                seventh as MutableState<*>,
                eighth as MutableState<*>,
                ninth as MutableState<*>,
                lazyItemScope,
                composer as Composer,
                changed as Int,
            )
        }
        // The scope must be a z1_2. first is the Navigator and second the screen instance, the
        // reverse of the fallback branch's order.
        1 -> {
            val rowScope = scope as z1_2
            CommentRepliesScreen.renderTopBarActions(
                first as Navigator,
                second as CommentRepliesScreen,
                third as CommunityComment,
                fourth as MutableState<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                seventh as MutableState<*>,
                eighth as MutableState<*>,
                ninth as MutableState<*>,
                rowScope,
                composer as Composer,
                changed as Int,
            )
        }
        // This branch draws the row itself and always returns Unit.
        2 -> {
            val obj = scope as FlowRowScope
            val composerImpl = composer as ComposerImpl
            val intValue = changed as Int
            var intValue2 = intValue

            // If neither the 2 nor the 4 bit of changed is set, one of them is added from
            // composerImpl.g(obj). For example, changed = 0 with g false gives 2.
            if ((intValue and 6) == 0) {
                intValue2 = intValue or if (composerImpl.g(obj)) 4 else 2
            }

            // Skip the whole group when nothing changed and skipping is allowed
            if ((intValue2 and 19) != 18 || !composerImpl.D()) {
                // Emits the leading button, then the f_2.b call, then the two trailing buttons, so
                // the three blocks below keep this order.
                run {
                    run {
                        val value = composerImpl

                        val invalidated =
                            value.g(first as () -> Unit)
                        // The non-short-circuit or calls g for both lambdas even when the first
                        // already returned true.
                        val z2 = invalidated or value.g(second as () -> Unit)

                        var latest = value.M()

                        // A new action is built when either check flags a change or the stored
                        // value is m_2.a. Otherwise the instance from M() is reused.
                        if (z2 || latest === m_2.a) {
                            // The action is created with both lambdas and the tag 1.
                            latest = RunBothAction(
                                first as () -> Unit,
                                second as () -> Unit,
                                1,
                            )
                            value.h0(latest)
                        }

                        // The two trailing numbers are identical in all three button calls, and
                        // only the lambda and icon differ.
                        ca_2.r(
                            latest as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ActionIcons.leadingButtonIcon,
                            value,
                            805306368,
                            510
                        )
                    }

                    // obj must also be a d1_2 for this cast to succeed. The result is passed with
                    // the composer between the leading and trailing buttons.
                    f_2.b(composerImpl,
                        (obj as d1_2).b(n_2.e, 1f, true))
                    run {
                        val value = composerImpl
                        // Six inputs are checked: i for the scope, lock state and list, and g for
                        // both Manga values and the lambda.
                        val invalidated = value.i(third as CoroutineScope) or value.i(fourth as LockState)
                        val invalidated2 = invalidated or (value.g(fifth as Manga))
                        val invalidated3 = invalidated2 or (value.g(sixth as Manga))
                        val invalidated4 = invalidated3 or (value.i(seventh as List<*>))
                        val invalidated5 = invalidated4 or (value.g(eighth as () -> Unit))
                        var latest = value.M()
                        if (invalidated5 || latest === m_2.a) {
                            // Tag 0 separates this action from the otherwise identical one built
                            // for the second trailing button.
                            latest = ScreenLaunchLambda(
                                third as CoroutineScope,
                                fourth as LockState,
                                fifth as Manga,
                                sixth as Manga,
                                ninth as s_2,
                                seventh as List<*>,
                                eighth as () -> Unit,
                                0,
                            )
                            value.h0(latest)
                        }

                        ca_2.r(
                            latest as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ActionIcons.firstTrailingButtonIcon,
                            value,
                            805306368,
                            510
                        )
                    }
                    // Same inputs and checks as the block above, differing only in tag 1 and the
                    // icon, so edits to one block belong in both.
                    run {
                        val value = composerImpl
                        val invalidated =
                            value.i(third as CoroutineScope) or value.i(fourth as LockState)
                        val invalidated2 = invalidated or (value.g(fifth as Manga))
                        val invalidated3 = invalidated2 or (value.g(sixth as Manga))
                        val invalidated4 = invalidated3 or (value.i(seventh as List<*>))
                        val invalidated5 = invalidated4 or (value.g(eighth as () -> Unit))
                        var latest = value.M()
                        if (invalidated5 || latest === m_2.a) {
                            latest = ScreenLaunchLambda(
                                third as CoroutineScope,
                                fourth as LockState,
                                fifth as Manga,
                                sixth as Manga,
                                ninth as s_2,
                                seventh as List<*>,
                                eighth as () -> Unit,
                                1,
                            )
                            value.h0(latest)
                        }

                        ca_2.r(
                            latest as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ActionIcons.secondTrailingButtonIcon,
                            value,
                            805306368,
                            510
                        )
                    }
                }
            } else {
                // Reached only when the masked flags equal 18 and D() is true.
                composerImpl.Q()
            }
            Unit
        }
        else -> {
            // Catches every switchId other than 0, 1 and 2, including negative values.
            val rowScope = scope as z1_2
            ChangePasswordScreen.renderTopBarActions(
                first as CoroutineScope,
                second as StateScreenModelImpl,
                third as Navigator,
                fourth as MutableState<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                seventh as MutableState<*>,
                eighth as MutableState<*>,
                ninth as MutableState<*>,
                rowScope,
                composer as Composer,
                changed as Int,
            )
        }
    }
}
