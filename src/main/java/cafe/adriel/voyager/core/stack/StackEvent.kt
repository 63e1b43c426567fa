package cafe.adriel.voyager.core.stack

/**
 * Represents an event in the navigation [cafe.adriel.voyager.navigator.Navigator].
 */
public enum class StackEvent {
    /**
     * Reordering these constants changes their ordinal values.
     */
    Push,
    Replace,
    Pop,
    Idle,
}
