/*
 * Carries the InviteUseCase generic type so that Injekt can resolve it at runtime.
 */
package app.invite

import app.invite.usecase.InviteUseCase
import uy.kohesive.injekt.api.FullTypeReference

class InviteInfoReferenceTypeRef : FullTypeReference<InviteUseCase>()
