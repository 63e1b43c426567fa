package app.settings

/** The name AccountSettingsScreen gives the reader's preferences, session.SessionManager. */
typealias SessionManager = session.SessionManager
