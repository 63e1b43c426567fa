package app.launch

import java.util.concurrent.atomic.AtomicBoolean

/**
 * True from process start until the intent that launched MainActivity has been handled, so the
 * launch intent is acted on once only.
 */
class LaunchFlagHolder(val launchFlag: AtomicBoolean = AtomicBoolean(true))
