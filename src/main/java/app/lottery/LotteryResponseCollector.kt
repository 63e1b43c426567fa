/*
 * Turns a lottery request's Result<String> into WelfareScreenModel state. The mode fixed at
 * construction picks the parsing. MODE_INIT_LOAD reads the prize list, rules and daily counts. Any
 * other mode reads a draw result and matches its prize id against the loaded prizeList, so a draw
 * needs a finished initial load.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import app.wallet.mutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LotteryResponseCollector(private val screenModel: WelfareScreenModel, private val mode: Int) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        // Mode never changes, so one collector handles only one kind of response.
        if (mode == MODE_INIT_LOAD) {
            value.fold(
                onSuccess = { jsonStr ->
                    try {
                        val json = JSONObject(jsonStr)
                        // Missing row, list or text fields fall back to empty JSON, so a sparse
                        // response yields empty lists and zero counts.
                        val row = json.optJSONObject("row") ?: JSONObject()
                        val listJson = json.optJSONArray("list") ?: JSONArray()
                        val textJson = json.optJSONArray("text") ?: JSONArray()

                        // Coin comes from the cion key; other missing fields default to 0 or an
                        // empty string.
                        val prizes = mutableListOf<Prize>()
                        for (i in 0 until listJson.length()) {
                            val obj = listJson.getJSONObject(i)
                            prizes.add(
                                Prize(
                                    id = obj.optInt("id"),
                                    type = obj.optInt("type"),
                                    coin = obj.optInt("cion", 0),
                                    phone = obj.optString("phone", "")
                                )
                            )
                        }

                        val rules = mutableListOf<String>()
                        for (i in 0 until textJson.length()) {
                            rules.add(textJson.getString(i))
                        }

                        // Remaining draws is day_num minus done_num, e.g. 5 and 2 give 3; an
                        // absent row gives 0 and 0.
                        screenModel.mutableState.update {
                            it.copy(
                                isLoading = false,
                                prizeList = prizes,
                                remainingTimes = row.optInt("day_num", 0) - row.optInt("done_num", 0),
                                dailyLimit = row.optInt("day_num", 0),
                                rules = rules
                            )
                        }
                    } catch (e: Exception) {
                        // Any parse error still clears isLoading so the spinner stops, and the
                        // earlier prizes and rules stay.
                        screenModel.mutableState.update { it.copy(isLoading = false) }
                    }
                },
                onFailure = {
                    screenModel.mutableState.update { it.copy(isLoading = false) }
                }
            )
        } else {
            // Draw path: a failed request changes nothing.
            value.fold(
                onSuccess = { jsonStr ->
                    val startJson = JSONObject(jsonStr)
                    val id = startJson.optInt("id")
                    val did = startJson.optInt("did")
                    screenModel.welfareViewModel.refreshData()
                    val targetIndex = screenModel.state.value.prizeList.indexOfFirst { it.id == id }
                    if (targetIndex >= 0) {
                        // The draw is marked running with its target and draw id before the
                        // animation begins.
                        screenModel.mutableState.update {
                            it.copy(
                                isRunning = true,
                                currentIndex = 0,
                                winIndex = targetIndex,
                                drawId = did
                            )
                        }
                        // The animation runs in its own coroutine, so emit returns without waiting
                        // for it.
                        screenModel.screenModelScope.launch {
                            runWinAnimation(targetIndex, screenModel)
                        }
                    }
                },
                onFailure = {

                }
            )
        }
    }
}
