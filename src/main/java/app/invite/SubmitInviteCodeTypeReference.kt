package app.invite

import account2.SubmitInviteCodeUseCase
import uy.kohesive.injekt.api.FullTypeReference

/**
 * SubmitInviteCodeUseCase 的 Injekt 类型引用
 */
class SubmitInviteCodeTypeReference : FullTypeReference<SubmitInviteCodeUseCase>()
