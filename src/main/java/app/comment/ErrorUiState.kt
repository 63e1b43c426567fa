/*
 * Carries an error message as a LoadState. Two instances are equal, and hash alike, exactly when
 * their messages are equal, and toString renders as Error(message=...).
 */
package app.comment

class ErrorUiState : LoadState {
    val message: String

    constructor(message: String) {
        this.message = message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorUiState) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=" + this.message + ")"
    }
}
