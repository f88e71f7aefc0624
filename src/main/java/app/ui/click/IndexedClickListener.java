/*
 * Forwards a view click to a Callback together with the fixed index set at construction, so one
 * callback can tell several listeners apart.
 */
package app.ui.click;

public final class IndexedClickListener implements android.view.View.OnClickListener {
  final Callback callback;

  final int index;

  public IndexedClickListener(Callback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(android.view.View view) {
    callback._internalCallbackOnClick(index, view);
  }

  public interface Callback {
    void _internalCallbackOnClick(int index, android.view.View view);
  }
}
