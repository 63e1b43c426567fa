/*
 * Restricts a Material 3 date picker to dates no later than today and optionally bounded by the
 * view model's date range. Both checks convert epoch milliseconds to a local date in the system
 * default zone before comparing. useUpperBound chooses which bound applies: when true only the
 * upper bound is checked, when false only the lower bound, and a bound of zero or less is ignored.
 * The year filter applies the same rules at year granularity, so picker years and days stay
 * consistent.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.material3.SelectableDates;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class TrackSelectableDates implements SelectableDates {
    public final AccountSettingsViewModel model;

    public TrackSelectableDates(AccountSettingsViewModel accountSettingsViewModel) {
        this.model = accountSettingsViewModel;
    }

    @Override
    public final boolean isSelectableDate(long millis) {
        // The picker passes milliseconds, and using the system zone means the same instant can
        // fall on different days on devices in different zones.
        LocalDate date = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        // Future dates are rejected before any bound is consulted, so an upper bound later than
        // today never widens the range.
        if (date.compareTo(LocalDate.now()) > 0) {
            return false;
        }
        AccountSettingsViewModel viewModel = this.model;
        if (AccountSettingsViewModel.useUpperBound(viewModel) && AccountSettingsViewModel.getDateRange(viewModel).upperBound > 0) {
            // Inclusive upper limit; for example, with a bound on 10 March, 10 March passes and 11
            // March fails.
            return date.compareTo(Instant.ofEpochMilli(AccountSettingsViewModel.getDateRange(viewModel).upperBound).atZone(ZoneId.systemDefault()).toLocalDate()) <= 0;
        } else if (!AccountSettingsViewModel.useUpperBound(viewModel) && AccountSettingsViewModel.getDateRange(viewModel).lowerBound > 0) {
            // Inclusive lower limit, applied only when the upper bound is not in use.
            return date.compareTo(Instant.ofEpochMilli(AccountSettingsViewModel.getDateRange(viewModel).lowerBound).atZone(ZoneId.systemDefault()).toLocalDate()) >= 0;
        } else {
            // No positive bound for the active side leaves every past or current date selectable.
            return true;
        }
    }

    @Override
    public final boolean isSelectableYear(int year) {
        // Years after the current year are always unavailable, matching the day check above.
        if (year > LocalDate.now().getYear()) {
            return false;
        }
        AccountSettingsViewModel viewModel = this.model;
        if (AccountSettingsViewModel.useUpperBound(viewModel) && AccountSettingsViewModel.getDateRange(viewModel).upperBound > 0) {
            // Coarser than the day check: a year passes if it is not after the bound's year, even
            // when most of its days are past the bound.
            return year <= Instant.ofEpochMilli(AccountSettingsViewModel.getDateRange(viewModel).upperBound).atZone(ZoneId.systemDefault()).toLocalDate().getYear();
        } else if (!AccountSettingsViewModel.useUpperBound(viewModel) && AccountSettingsViewModel.getDateRange(viewModel).lowerBound > 0) {
            return year >= Instant.ofEpochMilli(AccountSettingsViewModel.getDateRange(viewModel).lowerBound).atZone(ZoneId.systemDefault()).toLocalDate().getYear();
        } else {
            return true;
        }
    }
}
