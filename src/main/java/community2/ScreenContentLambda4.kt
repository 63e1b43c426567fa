/*
 * Builds three Function3 lambdas that take an argument, a Composer and an Int of change flags. The
 * first overload forwards its captures to CommunityThreadDetailScreen.renderShelfSheet, and the
 * third forwards to DetailScreenKt.renderDetail. The second overload emits its UI through the
 * composer: an outer node with an inner node holding the top bar. After that it adds one of two
 * progress indicators, chosen by the type of webViewState.loadState.
 */
package community2

import android.content.Context
import app.community2.ThreadScreenModel
import app.ui.library.DetailViewModel
import cafe.adriel.voyager.navigator.Navigator
import app.lambdas.SnackbarHostState
import i1.Composer
import i1.MutableState
import kotlinx.coroutines.internal.ContextScope
import kotlin.jvm.functions.Function3
import webview.Loading
import webview.LoadingWithProgress
import webview.SearchDependency
import webview.WebViewState

/**
 * The captured states and navigator are passed on unchanged, together with the call's first
 * argument, composer and flags.
 */
fun ScreenContentLambda4(
    stateHolder: MutableState<*>,
    handler: ThreadScreenModel,
    source: MutableState<*>,
    fallbackText: MutableState<*>,
    callback: MutableState<*>,
    navigator: Navigator,
    dependency: MutableState<*>,
) =
    Function3<Any?, Any?, Any?, Any?> { a, b, c ->
        CommunityThreadDetailScreen.renderShelfSheet(
            stateHolder,
            handler,
            source,
            fallbackText,
            callback,
            navigator,
            dependency,
            a,
            b as Composer,
            c as Int,
        )
    }

/**
 * Builds the web-view screen body. The title comes from progressState, or from fallbackText when
 * that is null. The top bar receives stateHolder's value and callback, and a lambda built from
 * dependency, handler, navigator and stateHolder.
 */
fun ScreenContentLambda4(
    webViewState: WebViewState,
    fallbackText: String,
    callback: () -> Unit,
    stateHolder: MutableState<*>,
    dependency: SearchDependency,
    handler: (Any?) -> Unit,
    navigator: (Any?) -> Unit,
) =
    Function3<Any?, Any?, Any?, Any?> { scrollBehavior, b, c ->
        val composer = b as Composer
        val intValue = c as Int
        // Work is skipped only when the masked flags equal 16 and the composer is skipping. For
        // example, c = 16 gives 16 and 0x11 = 16, so it can skip; c = 17 gives 17, so the content
        // is always emitted.
        if ((intValue and 0x11) != 16 || !composer.getSkipping()) {
            val modifier = u1.n_2.e

            // Outer box holding the column and the loading indicator
            val boxPolicy = h0.u_2.e(u1.b_2.a, false)
            val boxKeyHash = composer.getCompoundKeyHash()
            val boxLocals = composer.getCurrentCompositionLocalMap()
            val boxModifier = u1.a_2.c(composer, modifier)
            val constructor = t2.k.b
            // A node is created on first insertion and reused on recomposition. Its policy, locals
            // and modifier are then written, in that order.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = t2.k.f
            i1.e_2.H(composer, boxPolicy, setMeasurePolicy)
            val setLocals = t2.k.e
            i1.e_2.H(composer, boxLocals, setLocals)
            val setKeyHash = t2.k.g
            // The key hash is written only when inserting or when the remembered value differs
            // from it, which avoids a redundant update.
            if (composer.getInserting() || composer.rememberedValue() != boxKeyHash) {
                v.a_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = t2.k.d
            i1.e_2.H(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Column with the app bar
            val columnPolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
            val columnKeyHash = composer.getCompoundKeyHash()
            val columnLocals = composer.getCurrentCompositionLocalMap()
            val columnModifier = u1.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
            i1.e_2.H(composer, columnLocals, setLocals)
            if (composer.getInserting() || composer.rememberedValue() != columnKeyHash) {
                v.a_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            i1.e_2.H(composer, columnModifier, setModifier)

            // Casting to String? lets a null progressState fall through to fallbackText.
            val title = (webViewState.progressState.value as String?)
                ?: fallbackText
            val value = (stateHolder.value as String?)
            // The body lambda is passed to the top bar under a fixed key so the composer can keep
            // track of it across recompositions.
            val body = ComposableLambdas.composableLambda(
                -1541086858,
                composer,
                ScreenContentLambda(dependency, handler, navigator, stateHolder),
            )
            AppBarComponents.topBar(
                title,
                null,
                null,
                value,
                callback,
                AdminRoleScope.navigationIcon(),
                body,
                0, null, null, null, composer, 1572864, 0, 1926,
            )
            // Closes the inner node before the indicator is emitted, so the indicator becomes a
            // child of the outer node and is aligned through boxScope.
            composer.endNode()

            val loadState = webViewState.loadState.value
            val center = u1.b_2.h
            // Loading gets e1.x9_2.e, LoadingWithProgress gets e1.x9_2.c, and any other state
            // emits nothing. Each branch uses its own replace-group key so that switching branches
            // replaces the group.
            if (loadState is Loading) {
                composer.startReplaceGroup(-1880943511)
                e1.x9_2.e(
                    0.0f, 0, 0, 30, 0L, 0L, composer,
                    boxScope.align(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), center),
                )
                composer.endReplaceGroup()
            } else if (loadState is LoadingWithProgress) {
                composer.startReplaceGroup(-1880937571)
                // The lambda from kotlin.collections.b_2 is rebuilt only when loadState has
                // changed or nothing real is remembered yet (the value equals i1.m_2.a), and it is
                // then stored for later recompositions.
                val changed = composer.changed(loadState)
                var progress = composer.rememberedValue()
                if (changed || progress == i1.m_2.a) {
                    progress = kotlin.collections.b_2(loadState, 10)
                    composer.updateRememberedValue(progress)
                }
                e1.x9_2.c(
                    progress as () -> Unit,
                    boxScope.align(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), center),
                    0L, 0L, 0, 0.0f, null, composer, 0, 124,
                )
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure the same when there is no indicator.
                composer.startReplaceGroup(1820716455)
                composer.endReplaceGroup()
            }
            // Ends the outer node; each startReusableNode above is balanced by one endNode.
            composer.endNode()
        } else {
            // When skipping, the composer jumps past this group and keeps the content it emitted
            // before.
            composer.skipToGroupEnd()
        }
        Unit
    }

/**
 * Forwards the view model, callbacks, scope, navigator, context and snackbar host to renderDetail,
 * together with the lambda's argument, composer and flags.
 */
fun ScreenContentLambda4(
    source: DetailViewModel,
    fallbackText: (Any?) -> Unit,
    stateHolder: MutableState<*>,
    callback: ContextScope,
    navigator: Navigator,
    dependency: Context,
    handler: SnackbarHostState,
) =
    Function3<Any?, Any?, Any?, Any?> { a, b, c ->
        DetailScreenKt.renderDetail(
            source,
            fallbackText,
            stateHolder,
            callback,
            navigator,
            dependency,
            handler,
            a,
            b as Composer,
            c as Int,
        )
    }
