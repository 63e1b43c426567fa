package app.state

/** A screen model's status while nothing is loading: LatestLoadLambda sets it once the default filter is in place. */
object Idle
