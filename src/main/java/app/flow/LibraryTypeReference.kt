/*
 * Type token that lets Injekt resolve LibraryManager by its full generic type.
 */
package app.flow

import uy.kohesive.injekt.api.FullTypeReference

class LibraryTypeReference : FullTypeReference<LibraryManager>()
