package community2

/** Failed outcome carrying an error message. */
data class Failed(val message: String) : SearchResult
