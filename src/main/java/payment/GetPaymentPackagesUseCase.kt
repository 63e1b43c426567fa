package payment

import app.finance.ExtensionRepository

/** Payment use case over the shared ExtensionRepository (AppModule gives both use cases the same one). */
class GetPaymentPackagesUseCase(
    private val repository: ExtensionRepository,
)
