package app.routing

import account.forgotpassword.ForgotPasswordScreen
import announcement.AnnouncementHistoryScreen
import app.account.AccountSecurityScreen
import app.cache.ui.CacheManagementScreen
import app.navigation2.ReaderScreen
import app.register.AccountLoginScreen
import app.register.RegisterScreen2
import cafe.adriel.voyager.navigator.Navigator
import feedback.FeedbackScreen2

/**
 * Opens the screen for a settings route. Routes in [loginRoutes] need a signed-in user and open
 * the login screen instead while [isLoggedIn] is false; unknown routes do nothing.
 */
class RouteHandler(private val navigator: Navigator, private val isLoggedIn: Boolean) {
    fun navigate(route: String) {
        if (route in loginRoutes && !isLoggedIn) {
            navigator.push(AccountLoginScreen())
            return
        }
        when (route) {
            LOGIN -> navigator.push(AccountLoginScreen())
            REGISTER -> navigator.push(RegisterScreen2())
            RESET_PASSWORD -> navigator.push(ForgotPasswordScreen())
            ANNOUNCEMENTS -> navigator.push(AnnouncementHistoryScreen)
            FEEDBACK -> navigator.push(FeedbackScreen2)
            ACCOUNT_SECURITY -> navigator.push(AccountSecurityScreen)
            CACHE -> navigator.push(CacheManagementScreen)
            READER -> navigator.push(ReaderScreen)
        }
    }

    companion object {
        const val LOGIN = "login"
        const val REGISTER = "register"
        const val RESET_PASSWORD = "reset_password"
        const val ANNOUNCEMENTS = "announcements"
        const val FEEDBACK = "feedback"
        const val ACCOUNT_SECURITY = "account_security"
        const val CACHE = "cache"
        const val READER = "reader"

        /** Rows of the settings list that its content handles itself: the notification settings and the clear-cache dialog. */
        const val NOTIFICATIONS = "notifications"
        const val CLEAR_CACHE = "clear_cache"
        val loginRoutes = setOf(FEEDBACK, ACCOUNT_SECURITY)
    }
}
