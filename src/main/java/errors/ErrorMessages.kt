package errors

import android.content.Context
import app.navigation.errorMessage as message

/** The text shown for [error]. */
fun errorMessage(context: Context, error: Throwable): String = context.message(error)
