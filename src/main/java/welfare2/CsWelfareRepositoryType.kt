package welfare2

import api.ApiProvider
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Injekt type reference for [ApiProvider].
 */
class CsWelfareRepositoryType : FullTypeReference<ApiProvider>()
