/*
 * Subclassing FullTypeReference keeps WelfareViewModel's full generic type for Injekt registration
 * and lookup.
 */
package app.lottery

import uy.kohesive.injekt.api.FullTypeReference
import welfare.WelfareViewModel

class WelfareViewModelType2 : FullTypeReference<WelfareViewModel>()
