package app.screen

import cafe.adriel.voyager.core.screen.Screen

/**
 * The category browsing that the main page opens, [ProxyCategoryScreen]; [categoryIndex] is the option the main
 * page asks for, which the source's own selected option stands for there.
 */
class CategoryScreen(private val categoryIndex: Int = 0) : Screen by ProxyCategoryScreen
