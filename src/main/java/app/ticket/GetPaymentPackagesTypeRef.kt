/*
 * Type token that gives Injekt the full type of GetPaymentPackagesUseCase.
 */
package app.ticket

import payment.GetPaymentPackagesUseCase
import uy.kohesive.injekt.api.FullTypeReference

class GetPaymentPackagesTypeRef : FullTypeReference<GetPaymentPackagesUseCase>()
