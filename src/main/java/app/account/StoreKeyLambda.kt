package app.account

import cafe.adriel.voyager.core.model.ScreenModelStore

/** 忽略传入的键，返回 ScreenModelStore 单例 */
fun storeKeyFactory(it: String): Any = ScreenModelStore
