package app.gift

import l0.g0_2

/**
 * Passes page through unchanged; no range or null check is made here.
 */
suspend fun callRepository(repository: g0_2, page: Int) {
    repository.g(page)
}
