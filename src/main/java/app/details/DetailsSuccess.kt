/*
 * Holds the four loaded statistic groups for a successful details state.
 */
package app.details

import stats.ChaptersData
import stats.OverviewData
import stats.TitlesData
import stats.TrackersData

/** Details 成功 */
data class DetailsSuccess(val overview: OverviewData, val titles: TitlesData, val chapters: ChaptersData, val trackers: TrackersData) : DetailsUiState {
    /**
     * Keeps the data-class format but prints the prefix Success instead of DetailsSuccess.
     */
    override fun toString(): String =
        "Success(overview=" + overview + ", titles=" + titles + ", chapters=" + chapters + ", trackers=" + trackers + ")"
}
