/*
 * Forwards each view click to a Callback2 together with a fixed integer id, which lets one
 * callback tell its click sources apart.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

   public final Callback2 callback;
   public final int clickId;

   public ClickListener(Callback2 callback, int clickId) {
      this.callback = callback;
      this.clickId = clickId;
   }

   @Override
   public void onClick(View view) {
      callback.handleClick(clickId, view);
   }

   public interface Callback2 {

      void handleClick(final int clickId, final View view);
   }
}
