/*
 * Declares the favorites sync endpoint: PUT uploads a sync request, and GET fetches the stored
 * cloud state.
 */
package app.dto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface FavoriteSyncApi {
    @PUT("favorites/sync")
    suspend fun postFavoriteSync(@Body request: FavoriteSyncRequest): FavoriteSyncResponse

    @GET("favorites/sync")
    suspend fun getFavoriteSync(): FavoriteSyncStateDto
}
