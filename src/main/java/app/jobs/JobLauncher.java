/*
 * Supplies a Function0 that, when invoked, calls one of four NotificationSettingsScreen toggles
 * with the stored scope and launch arguments, choosing the toggle by the mode fixed at
 * construction and returning that toggle's result.
 */
package app.jobs;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class JobLauncher implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final LaunchArgs argument;

    public JobLauncher(CoroutineScope coroutineScope, LaunchArgs launchArgs, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.argument = launchArgs;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and 2 select the new chapter, recommend and activity toggles; any other
        // value, negative ones included, selects the system toggle.
        switch (this.mode) {
            case 0:
                return NotificationSettingsScreen.toggleNewChapter(this.scope, this.argument);
            case 1:
                return NotificationSettingsScreen.toggleRecommend(this.scope, this.argument);
            case 2:
                return NotificationSettingsScreen.toggleActivity(this.scope, this.argument);
            default:
                return NotificationSettingsScreen.toggleSystem(this.scope, this.argument);
        }
    }
}
