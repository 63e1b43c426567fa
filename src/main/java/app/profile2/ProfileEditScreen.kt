/*
 * Screen that connects the profile edit model to its UI. It collects the model's state, runs two
 * snackbar effects keyed on message and error, and passes back navigation plus the update and
 * upload actions into the content.
 */
package app.profile2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

data object ProfileEditScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = rememberScreenModel { Injekt.get<ProfileEditScreenModel>() }
        val snackbarHostState = remember { SnackbarHostState() }

        val state by screenModel.state.collectAsState()
        LaunchedEffect(state.message) { screenModel.SaveProfileEffect(state, snackbarHostState, screenModel) }
        // Clearing the error to null restarts this effect once, and it then does nothing because
        // the error is null.
        LaunchedEffect(state.error) { screenModel.ErrorSnackbarEffect(state, snackbarHostState, screenModel) }

        ProfileEditContent(state, snackbarHostState, { navigator.pop() }, screenModel::updateProfile, screenModel::uploadAvatar)
    }
}
