/*
 * Exception type with an optional message, built through three constructors.
 */
package app.exception

class ApiException : Exception {
    constructor(message: String) : super(message)
    constructor() : super()

    @Suppress("UNUSED_PARAMETER")
    constructor(message: String, code: Int) : super(message)
}
