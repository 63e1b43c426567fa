/*
 * Bundles many unrelated callbacks into one function class, where a case number chosen at
 * construction decides how the argument and the owner object are cast and which action runs. One
 * case builds the ApiResponse serial descriptor. Others forward events to screen models, run a
 * database lookup, or add items to a lazy list.
 */
package api2

import accountprofile.AccountProfileScreenModel
import accountprofile.AccountProfileTab
import androidx.compose.foundation.lazy.LazyListScope
import board.BoardModel
import boardload.BoardLoadLambda
import app.database.Database
import app.details.DetailsSuccess
import app.details.LazyItemContent
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import lazylist.LazyItemUpdater
import app.profile2.ProfileUpdateAction
import app.screens.ItemsDrawLambda
import settings.SettingsEvent
import app.style.SettingsScreenModel
import wallet.LaunchedEffect
import app.wallet.PackageScreenModel
import app.wallet.WalletScreenModel
import app.wallet.WithdrawScreenModel
import wallet.onPayTypeClicked
import wallet.reportError
import welfare2.ReadTask

// Function object shared by several call sites; caseIndex selects the behaviour.
class ApiResponseLambda(val owner: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (caseIndex) {
        // Declares code and msg as required elements and data as optional, with the data
        // descriptor taken from the owning serializer.
        0 -> {
            val de = p1 as ClassSerialDescriptorBuilder
            de.element("code", Int.Companion.serializer().descriptor, emptyList(), false)
            de.element("msg", String.Companion.serializer().descriptor, emptyList(), false)
            de.element("data", (owner as ApiResponseSerializer<*>).dataSerializer.descriptor, emptyList(), true)
        }

        1 -> {
            val packageScreenModel = this.owner as PackageScreenModel
            packageScreenModel.onPayTypeClicked(p1 as String)
        }

        2 -> {
            val screenModel = owner as WalletScreenModel
            screenModel.LaunchedEffect(p1 as BoardModel)
        }

        3 -> {
            // This case accepts only a null argument; any non-null value is rejected as a failed
            // cast before the owner is touched.
            if (p1 != null) throw ClassCastException()

            val withdrawScreenModel = this.owner as WithdrawScreenModel
            withdrawScreenModel.reportError()
        }

        4 -> {
            val db2 = p1 as Database
            // Wraps the owner in ProfileUpdateAction case 3 and passes it as the row mapper for
            // findAll on the sources queries.
            val mapper = ProfileUpdateAction(owner as BoardLoadLambda, 3)
            db2.sourcesQueries.findAll(mapper)
        }

        5 -> {
            val scope = p1 as LazyListScope
            val detailsSuccess = owner as DetailsSuccess

            // Adds four fixed list items, each rendered by LazyItemContent over the same details
            // state with indices 0 to 3.
            scope.item(content = LazyItemContent(detailsSuccess, 0))
            scope.item(content = LazyItemContent(detailsSuccess, 1))
            scope.item(content = LazyItemContent(detailsSuccess, 2))
            scope.item(content = LazyItemContent(detailsSuccess, 3))
        }

        6 -> {
            val settingsEvent = p1 as SettingsEvent
            val settingsScreenModel = this.owner as SettingsScreenModel
            settingsScreenModel.eventHandler.onEvent(settingsEvent)
            // Makes the branch yield Unit explicitly, whatever onEvent returns.
            Unit
        }

        7 -> {
            val lazyListScope = p1 as LazyListScope
            val readTask = owner as ReadTask
            val item = readTask.list
            val n = item.size

            // Adds one item per element of the task list, with no item keys, drawing through
            // ItemsDrawLambda and LazyItemUpdater over the same list.
            lazyListScope.items(
                n, null,
                ItemsDrawLambda(item, 8),
                LazyItemUpdater(item, 4)
            )
        }

        else -> AccountProfileTab.screenModel(owner as AccountProfileScreenModel, p1 as BoardModel)
    }
}
