/*
 * Injekt full type reference used as the lookup key for GetPaymentPackagesUseCase.
 */
package app.register

import payment.GetPaymentPackagesUseCase
import uy.kohesive.injekt.api.FullTypeReference

class GetPaymentPackagesUseCaseTypeRef : FullTypeReference<GetPaymentPackagesUseCase>()
