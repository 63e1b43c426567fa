/*
 * Turns a navigation request into a no-argument callback: the stored mode picks one destination,
 * and the stored Navigator is passed to the helper that opens it. Modes 0 to 5 delegate to
 * FeedbackState, and mode 6 pops the current screen. Modes 7 to 17 and any other value either
 * delegate to AccountProfileTab or push the account settings screen directly.
 */
package app.download;

import accountprofile.AccountProfileTab;
import accountsettings.AccountSettingsScreen;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigatorAction implements Function0 {
   public final Navigator navigator;
   public final int mode;

   public NavigatorAction(Navigator navigator, int mode) {
      this.mode = mode;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      Object result;
      // The mode is fixed at construction, so each instance always performs the same navigation; a
      // helper's return value is passed back unchanged.
      switch (this.mode) {
         case 0:
            result = FeedbackState.openFeedbackScreen(this.navigator);
            return result;
         case 1:
            result = FeedbackState.openFeedbackHistory(this.navigator);
            return result;
         case 2:
            result = FeedbackState.openDownloadQueue(this.navigator);
            return result;
         case 3:
            result = FeedbackState.openDownloadSettings(this.navigator);
            return result;
         case 4:
            result = FeedbackState.openStorageSettings(this.navigator);
            return result;
         case 5:
            result = FeedbackState.openDownloadHistory(this.navigator);
            return result;
         case 6:
            // Navigator.pop is called only for its effect, so this branch returns Unit itself.
            this.navigator.pop();
            result = Unit.INSTANCE;
            return result;
         case 7:
            result = AccountProfileTab.openProfileSettings(this.navigator);
            return result;
         case 8:
            // Modes 8 and 16 both push the same AccountSettingsScreen instance and so lead to the
            // same screen.
            this.navigator.push(AccountSettingsScreen.instance);
            result = Unit.INSTANCE;
            return result;
         case 9:
            result = AccountProfileTab.openProfileSettingsAlt(this.navigator);
            return result;
         case 10:
            result = AccountProfileTab.openAbout(this.navigator);
            return result;
         case 11:
            result = AccountProfileTab.openAccountSecurity(this.navigator);
            return result;
         case 12:
            result = AccountProfileTab.openStats(this.navigator);
            return result;
         case 13:
            result = AccountProfileTab.openHelp(this.navigator);
            return result;
         case 14:
            result = AccountProfileTab.openPrivacyScreen(this.navigator);
            return result;
         case 15:
            result = AccountProfileTab.openNotifications(this.navigator);
            return result;
         case 16:
            this.navigator.push(AccountSettingsScreen.instance);
            result = Unit.INSTANCE;
            return result;
         case 17:
            result = AccountProfileTab.openLinkedAccounts(this.navigator);
            return result;
         // Every mode not listed, such as 18 or a negative value, falls here and opens the sync
         // settings.
         default:
            result = AccountProfileTab.openSyncSettings(this.navigator);
            return result;
      }
   }
}
