/*
 * Click listener fixed to one position that passes that position and the clicked view to a
 * PositionClickCallback. This lets a single callback serve many list rows.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public final int position;
  public final PositionClickCallback callback;

  public interface PositionClickCallback {
    void onItemClick(int position, View view);
  }

  public PositionClickListener(final PositionClickCallback callback, final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onClick(View view) {
    callback.onItemClick(position, view);
  }
}
