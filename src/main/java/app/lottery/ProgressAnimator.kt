/*
 * Runs the lottery spin by stepping the highlighted cell through a fixed order of eight cells,
 * slowing down near the end. When the loop ends, it marks the draw finished, shows the dialog and
 * uses up one remaining try.
 */
package app.lottery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun animateProgress(
    soundVersion: Int,
    screenModel: WelfareScreenModel,
) {
    for (index in 0 until 35 + soundVersion) {
        screenModel.writableState.update {
            it.copy(
                // cycles the highlight through the eight cells in a fixed order
                currentIndex = when (index % 8) {
                    1 -> 1
                    2 -> 2
                    3 -> 4
                    4 -> 7
                    5 -> 6
                    6 -> 5
                    7 -> 3
                    else -> 0
                },
            )
        }
        // With soundVersion 0 there are 35 steps: steps 0-9 wait 100 ms, 10-30 wait 150 ms and
        // 31-34 wait 200 ms, about 4.95 s in all.
        delay(
            if (index < 10) {
                100
            } else if (index > 35 + soundVersion - 5) {
                200
            } else {
                150
            },
        )
    }

    screenModel.writableState.update {
        it.copy(
            remainingTimes = it.remainingTimes - 1,
            foundData = false,
            showDialog = true,
            drawFinished = true,
        )
    }
}
