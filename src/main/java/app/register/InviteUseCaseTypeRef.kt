/*
 * Injekt full type reference used as the lookup key for InviteUseCase.
 */
package app.register

import app.invite.usecase.InviteUseCase
import uy.kohesive.injekt.api.FullTypeReference

class InviteUseCaseTypeRef : FullTypeReference<InviteUseCase>()
