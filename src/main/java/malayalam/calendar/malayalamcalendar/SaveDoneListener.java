/*
 * MaterialDialog button callback for MainActivity: it dismisses the dialog that fired it, then
 * calls the activity's openDeveloperPage, so the dialog is already closed when that runs.
 */
package malayalam.calendar.malayalamcalendar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SaveDoneListener implements MaterialDialog.SingleButtonCallback {
   final MainActivity activity;

   SaveDoneListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(MaterialDialog dialog, DialogAction action) {
      dialog.dismiss();
      this.activity.openDeveloperPage();
   }
}
