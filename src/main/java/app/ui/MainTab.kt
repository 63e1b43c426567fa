package app.ui

import app.navigation.AppTab

/** The home screen's tabs are AppTabs (hooks onEnter/onReselect). */
internal typealias MainTab = AppTab
