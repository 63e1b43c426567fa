/*
 * Type token that lets Injekt look up the registered InviteUseCase instance.
 */
package app.invite

import app.invite.usecase.InviteUseCase
import uy.kohesive.injekt.api.FullTypeReference

class InviteInfoTypeRef : FullTypeReference<InviteUseCase>()
