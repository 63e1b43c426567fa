/*
 * Immutable rule screen state; error holds the latest failure message.
 */
package welfare

data class WelfareRuleState(
    val isLoading: Boolean,
    val signinRules: List<String>,
    val fillRules: List<String>,
    val error: String?,
)
