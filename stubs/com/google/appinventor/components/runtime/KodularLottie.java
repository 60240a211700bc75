// Plain stand-in for Kodular's Lottie animation, a renderer: a view that draws nothing, opens the
// asset named by Source, keeps its loop flag and size, and counts how often it was started.
package com.google.appinventor.components.runtime;

import android.view.View;
import java.io.IOException;

public class KodularLottie extends AndroidViewComponent {
  public String source;
  public boolean loopAnimation;
  public int timesStarted;

  public KodularLottie(ComponentContainer container) { super(container, new View(container.$form())); }

  public void LoopAnimation(boolean loop) { loopAnimation = loop; }

  public void Source(String asset) throws IOException {
    form.getAssets().open(asset).close();
    source = asset;
  }

  public void StartAnimation() { timesStarted++; }
}
