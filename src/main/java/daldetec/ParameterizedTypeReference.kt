/*
 * Subclass of Injekt's FullTypeReference whose type argument is AppPreferences.
 */
package daldetec

import dp.AppPreferences
import uy.kohesive.injekt.api.FullTypeReference

public class ParameterizedTypeReference : FullTypeReference<AppPreferences>()
