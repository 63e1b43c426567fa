/*
 * Shows the message, then writes a copy of the current RewardRecordsState back into mutableState.
 * Any other state type throws ClassCastException.
 */
package app.navigation3

import android.content.Context
import eu.kanade.tachiyomi.util.system.LocaleUtils

/**
 * 掛起區塊：顯示訊息後，以目前狀態的副本重新設定 mutableState。
 */
suspend fun ShowMessageLambda(context: Context, message: String, screenModel: ApiSource) {
    LocaleUtils.showMessage(context, message)
    screenModel.mutableState.value = (screenModel.mutableState.value as RewardRecordsState).copy()
}
