package payment

import app.finance.ExtensionRepository

/** Payment use case over the shared ExtensionRepository (AppModule gives both use cases the same one). */
class CreatePaymentOrderUseCase(
    private val repository: ExtensionRepository,
)
