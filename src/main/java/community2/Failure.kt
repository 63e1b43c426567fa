/*
 * Carries an error message as the failed outcome of a FoundMangaResult.
 */
package community2

data class Failed(val message: String) : FoundMangaResult
