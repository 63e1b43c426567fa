/*
 * Casts the holder's value to RewardRecordsState up to three times, so a value of any other type
 * throws ClassCastException.
 */
package app.navigation3

import runtime.State

/**
 * 掛起區塊：讀取狀態，於 ticketRecords 非空且 ticketPageload 為真時再讀取一次狀態值。
 */
suspend fun StateCheckLambda(stateHolder: State) {
    if (!(stateHolder.value as RewardRecordsState).ticketRecords.isEmpty() && (stateHolder.value as RewardRecordsState).ticketPageload) {
        (stateHolder.value as RewardRecordsState).javaClass
    }
}
