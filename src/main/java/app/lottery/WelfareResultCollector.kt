/*
 * Turns each repository result string into lottery state. In init mode it parses the page's row,
 * prizes and rule texts into the state. In any other mode it finds the winning prize, sets
 * isRunning and winIndex, and launches a separate coroutine, so emit returns before the wheel
 * stops. That coroutine eases the rotation over five seconds, snaps to the prize's slot, then
 * charges one draw and the coin cost and opens the result dialog.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * MODE_INIT_LOAD applies a full welfare load to the state; any other mode treats the response as a draw
 * result and starts the wheel animation.
 */
class WelfareResultCollector(val screenModel: WelfareScreenModel2, val mode: Int) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        if (mode == MODE_INIT_LOAD) {
                // A parse error inside this block is caught below, so isLoading is cleared even
                // for a malformed body; a failed Result skips the block and reaches onFailure.
                value.map {
                    try {
                        val json = JSONObject(it)
                        // Missing row, list or text fields fall back to empty JSON, so the state
                        // ends with zero counts and empty lists instead of throwing.
                        val row = json.optJSONObject("row") ?: JSONObject()
                        val list = json.optJSONArray("list") ?: JSONArray()
                        val textArr = json.optJSONArray("text") ?: JSONArray()

                        val prizeList = mutableListOf<CoinPrize>()
                        for (i in 0 until list.length()) {
                            val obj = list.getJSONObject(i)
                            // A missing "cion" amount becomes 0, and list order sets the wheel
                            // index that the draw branch matches against.
                            prizeList.add(CoinPrize(obj.optInt("id"), obj.optInt("cion", 0)))
                        }

                        val texts = mutableListOf<String>()
                        for (i in 0 until textArr.length()) texts.add(textArr.getString(i))

                        screenModel.mutableStateFlow.update {
                            // Draws left are day_num minus done_num, e.g. 5 and 2 give 3; missing
                            // keys count as 0.
                            it.copy(
                                isLoading = false,
                                prizeList = prizeList,
                                remainingTimes = row.optInt("day_num", 0) - row.optInt("done_num", 0),
                                dailyLimit = row.optInt("day_num", 0),
                                userCoin = row.optInt("mycion", 0),
                                requiredCoin = row.optInt("cion", 0),
                                rules = texts,
                            )
                        }
                    } catch (e: Exception) {
                        screenModel.mutableStateFlow.update { currentState ->
                            currentState.copy(isLoading = false)
                        }
                    }
                }
                    .onFailure {
                        screenModel.mutableStateFlow.update { currentState -> currentState.copy(isLoading = false) }
                    }
        } else {
                // Nothing here catches errors: Result.map rethrows an exception from its block, so
                // a bad body propagates out of emit, and a failed Result is skipped with no state
                // change.
                value.map {
                    val json = JSONObject(it)
                    val winPrizeId = json.optInt("id")
                    val drawId = json.optInt("did")
                    screenModel.welfareRepository
                    screenModel.welfareViewModel.refreshData() // 触发全局状态刷新
                    
                    // The server's prize id is looked up in the loaded list; with no match, the
                    // state stays as it is and the wheel does not spin.
                    val targetIndex = screenModel.state.value.prizeList.indexOfFirst { it.id == winPrizeId }
                    if (targetIndex >= 0) {
                        screenModel.mutableStateFlow.update {
                            it.copy(
                                isRunning = true,
                                winIndex = targetIndex,
                                drawId = drawId
                            )
                        }
                        // 五秒减速旋转动画 (16ms约60帧)
                        screenModel.screenModelScope.launch {
                            val duration = 5000L
                            val startTime = System.currentTimeMillis()
                            val extraRounds = 5 // 在落点之前额外多转 5 圈
                            
                            // 每个中奖位置对应的停止角度
                            val baseTargetAngle = when (targetIndex) {
                                // Index 0 stops at -30 degrees and each next slot adds 60, so six
                                // slots cover the wheel; any other index stops at 0.
                                0 -> -30f
                                1 -> 30f
                                2 -> 90f
                                3 -> 150f
                                4 -> 210f
                                5 -> 270f
                                else -> 0f
                            }
                            // Five extra turns come before the stop, e.g. index 2 gives 5 × 360 +
                            // 90 = 1890 degrees.
                            val finalTotalAngle = (extraRounds * 360f) + baseTargetAngle
                            
                            while (System.currentTimeMillis() - startTime < duration) {
                                val elapsed = System.currentTimeMillis() - startTime
                                // progress falls from 1 to 0 over the duration, and 1 - progress²
                                // makes the wheel start fast and slow down, e.g. at 2500 ms, 0.5
                                // eases to 0.75, giving 1417.5 degrees for index 2.
                                val progress = 1f - (elapsed.toFloat() / duration)
                                // 逆向平滑减速方程
                                val easedProgress = 1f - (progress * progress)
                                val currentAngle = finalTotalAngle * easedProgress
                                
                                screenModel.mutableStateFlow.update {
                                    it.copy(rotation = currentAngle)
                                }
                                
                                // Each frame waits about 16 ms, so rotation updates roughly 60
                                // times a second until 5000 ms have passed.
                                kotlinx.coroutines.delay(16L) // 60fps
                            }
                            // 动画结束，停在目标角度
                            screenModel.mutableStateFlow.update {
                                // The stop angle is the total angle minus whole turns, e.g. 1890
                                // and 90, so this reset leaves the wheel in the same visible
                                // place.
                                it.copy(rotation = baseTargetAngle)
                            }
                            
                            // 停留半秒
                            kotlinx.coroutines.delay(500L)

                            // 动画结束后，剩余次数减一、扣除金币并展示结果
                            screenModel.mutableStateFlow.update {
                                // Counts and coins drop only here, after the animation, using the
                                // current state; with no floor, userCoin below requiredCoin turns
                                // negative.
                                it.copy(
                                    remainingTimes = it.remainingTimes - 1,
                                    userCoin = it.userCoin - it.requiredCoin,
                                    isRunning = false,
                                    showDialog = true,
                                    showAdButton = true
                                )
                            }
                        }
                    }
                }
        }
    }
}
