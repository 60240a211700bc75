// Stand-in for Kodular's Label: a TextView that fires Click when tapped.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Label extends AndroidViewComponent implements View.OnClickListener {
  private final TextView view;

  public Label(ComponentContainer container) {
    super(container, new TextView(container.$form()));
    view = (TextView) getView();
    view.setOnClickListener(this);
  }

  public void Clickable(boolean clickable) { view.setClickable(clickable); }

  public void FontSize(float size) { view.setTextSize(size); }

  public void FontTypefaceImport(String asset) { view.setTypeface(Typeface.createFromAsset(form.getAssets(), asset)); }

  public void Text(String text) { view.setText(text); }

  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment) {
    view.setGravity((alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
  }

  public void TextColor(int color) { view.setTextColor(color); }

  public void onClick(View v) { EventDispatcher.dispatchEvent(this, "Click"); }
}
