/*
 * Subclassing FullTypeReference keeps WelfareApiStub's full generic type for Injekt registration
 * and lookup.
 */
package app.lottery

import app.welfare.WelfareApiStub
import uy.kohesive.injekt.api.FullTypeReference

class WelfareRepositoryType2 : FullTypeReference<WelfareApiStub>()
