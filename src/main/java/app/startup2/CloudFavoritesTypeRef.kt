/*
 * Captures LibrarySyncer's full type; FavoriteCloudUploadJob resolves its syncer through it.
 */
package app.startup2

import app.librarysync.LibrarySyncer

import uy.kohesive.injekt.api.FullTypeReference

internal class CloudFavoritesTypeRef : FullTypeReference<LibrarySyncer>()
