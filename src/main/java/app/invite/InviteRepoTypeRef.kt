/*
 * Type token for Injekt lookups of the InviteRepository type.
 */
package app.invite

import invitedata.InviteRepository
import uy.kohesive.injekt.api.FullTypeReference

class InviteRepoTypeRef : FullTypeReference<InviteRepository>()
