/*
 * Click listener that forwards every click, whatever the view, to the target fragment's
 * shareFestivals.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    final FestivalFragment target;

    DelegatingClickListener(FestivalFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.shareFestivals();
    }
}
