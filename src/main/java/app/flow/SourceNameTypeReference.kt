/*
 * Type token that lets Injekt resolve AuthorDto by its full generic type.
 */
package app.flow

import uy.kohesive.injekt.api.FullTypeReference

class SourceNameTypeReference : FullTypeReference<AuthorDto>()
