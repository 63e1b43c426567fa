/*
 * Loads the sign-in and fill rule lists for the rule screen into one state flow. loadRules
 * collects the flow returned by failure() and copies each successful result's two lists into
 * state, or, on a failed result, its error message. An exception thrown while collecting is stored
 * the same way. Every outcome clears isLoading.
 */
package welfare

import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.update
import app.welfare.WelfareApiStub
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Starts in the loading state with empty lists, so the screen shows a spinner until loadRules
 * first updates state.
 */
class WelfareRuleModel : StateScreenModel<WelfareRuleState>(
    WelfareRuleState(
        error = null,
        signinRules = emptyList(),
        fillRules = emptyList(),
        isLoading = true,
    ),
) {
    private val welfareRepository: WelfareApiStub = Injekt.get()

    /**
     * Suspends until the flow completes, so it must be called from a coroutine. Each successful
     * emission replaces both lists, so a later result overwrites an earlier one. A failed result
     * keeps the current lists and only sets error.
     */
    suspend fun loadRules() {
        try {
            welfareRepository.failure().collect { result ->
                result.onSuccess { ruleResult ->
                    println("📋 WelfareRuleScreen - 规则加载成功")
                    println("📋 WelfareRuleScreen - 签到规则数量: ${ruleResult.signinRules.size} 条")
                    ruleResult.signinRules.forEachIndexed { index, rule ->
                        println("📋 WelfareRuleScreen - 签到规则[${index + 1}]: $rule")
                    }
                    println("📋 WelfareRuleScreen - 补签规则数量: ${ruleResult.fillRules.size} 条")
                    ruleResult.fillRules.forEachIndexed { index, rule ->
                        println("📋 WelfareRuleScreen - 补签规则[${index + 1}]: $rule")
                    }
                    mutableState.update {
                        it.copy(
                            signinRules = ruleResult.signinRules,
                            fillRules = ruleResult.fillRules,
                            isLoading = false,
                        )
                    }
                }.onFailure { error ->
                    println("📋 WelfareRuleScreen - 规则加载失败: ${error.message}")
                    mutableState.update {
                        it.copy(
                            error = error.message,
                            isLoading = false,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // This branch handles exceptions thrown by the flow itself, not failed Result values,
            // which are handled inside collect.
            mutableState.update {
                it.copy(
                    error = e.message,
                    isLoading = false,
                )
            }
        }
    }
}
