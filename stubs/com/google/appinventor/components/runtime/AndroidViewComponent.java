// Stand-in for App Inventor's AndroidViewComponent: a visible component on an Android view,
// added to its container when made. Sizes: -1 automatic, -2 fill parent, -1000-p p% of the screen.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  private final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.form = container.$form();
    this.view = view;
    container.$add(this);
  }

  public View getView() { return view; }

  public HandlesEventDispatching getDispatchDelegate() { return form; }

  public int Width() { return Math.round(view.getWidth() / form.getResources().getDisplayMetrics().density); }

  public void Width(int width) { setLength(width, true); }

  public void Height(int height) { setLength(height, false); }

  private void setLength(int length, boolean horizontal) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    DisplayMetrics screen = form.getResources().getDisplayMetrics();
    boolean alongParent = ((LinearLayout) view.getParent()).getOrientation()
        == (horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    int pixels = length == -1 ? LinearLayout.LayoutParams.WRAP_CONTENT
        : length == -2 ? (alongParent ? 0 : LinearLayout.LayoutParams.MATCH_PARENT)
        : length <= -1000 ? (-1000 - length) * (horizontal ? screen.widthPixels : screen.heightPixels) / 100
        : Math.round(length * screen.density);
    if (alongParent) params.weight = length == -2 ? 1 : 0;
    if (horizontal) params.width = pixels;
    else params.height = pixels;
    view.requestLayout();
  }
}
