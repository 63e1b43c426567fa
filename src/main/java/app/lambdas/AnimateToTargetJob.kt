/*
 * Wraps target in o3.e_2 and suspends while passing it, with ee_2.c, to animatable.c.
 */
package app.lambdas

suspend fun animateToTargetJob(animatable: w.e_2<o3.e_2, *>, target: Float) {
    animatable.c(o3.e_2(target), ee_2.c)
}
