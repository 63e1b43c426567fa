/*
 * This is an IllegalStateException subtype, so handlers for that type also catch it.
 */
package app.errors

class CallStateException(message: String) :
    IllegalStateException(message)
