package app.i18n.compose

import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.StringResource

/** The text of a moko [resource] (app.i18n.MR.strings), read from the Android string resources. */
@Composable
fun stringResource(resource: StringResource): String = androidx.compose.ui.res.stringResource(resource.resourceId)

/** The text of [resource] formatted with [args]. */
@Composable
fun stringResource(resource: StringResource, vararg args: Any): String = androidx.compose.ui.res.stringResource(resource.resourceId, *args)
