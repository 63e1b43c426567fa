/*
 * Function object that looks up the Android Application instance from Injekt by type; the
 * companion holds one shared instance.
 */
package app.proxy2

import uy.kohesive.injekt.Injekt

class ApplicationSingletonLambda : () -> Any? {
  override fun invoke(): Any? = Injekt.getInstance<Any>(ApplicationTypeReference().type)

  companion object {
    val instance: ApplicationSingletonLambda = ApplicationSingletonLambda()
  }
}
