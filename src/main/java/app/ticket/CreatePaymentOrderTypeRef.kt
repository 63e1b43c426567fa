/*
 * Type token that gives Injekt the full type of CreatePaymentOrderUseCase.
 */
package app.ticket

import payment.CreatePaymentOrderUseCase
import uy.kohesive.injekt.api.FullTypeReference

class CreatePaymentOrderTypeRef : FullTypeReference<CreatePaymentOrderUseCase>()
