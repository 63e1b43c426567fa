package preload

import app.welfare.WelfareApiStub
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Carries the full generic type of WelfareApiStub so Injekt can resolve it by type.
 */
class PreloadServiceTypeReference : FullTypeReference<WelfareApiStub>()
