package io.zaldatec.huaweihonormk.huaweionly;

import static io.zaldatec.huaweihonormk.huaweionly.Launch.background;
import static io.zaldatec.huaweihonormk.huaweionly.Launch.start;
import static io.zaldatec.huaweihonormk.huaweionly.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * The cast fails unless an empty screen name opens the success screen.
   */
  private static success huawei() throws Exception {
    return (success) start("", "HUAWEI", null, null);
  }

  @Test
  public void huaweiDeviceSeesTheSquareTrophyOverTheRedBar() throws Exception {
    success screen = huawei();
    View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertFalse(screen.isFinishing());
    assertEquals("ファ", screen.getTitle());
    assertFalse(screen.getActionBar().isShowing());
    assertEquals(0xFFFCFCFC, background(root));
    View trophy = screen.Lottie1.getView();
    // 80% of the root width, multiplied before dividing: a 1080-pixel root gives an 864 by 864
    // trophy.
    assertEquals(root.getWidth() * 80 / 100, trophy.getWidth());
    assertEquals(trophy.getWidth(), trophy.getHeight());
    assertEquals("677-trophy_(1).json", screen.Lottie1.source);
    assertFalse(screen.Lottie1.loopAnimation);
    assertEquals(1, screen.Lottie1.timesStarted);
    View bar = screen.Horizontal_Arrangement1.getView();
    // A tenth of the root height, rounded down: 1920 pixels give 192.
    assertEquals(root.getHeight() / 10, bar.getHeight());
    assertEquals(0xFFCF0A2C, background(bar));
    TextView label = (TextView) screen.Label1.getView();
    assertEquals("ぽめでとう！", label.getText().toString());
    assertEquals(0xFFFCFCFC, label.getCurrentTextColor());
    // getTextSize is in pixels, so 33 holds only while the test display maps one sp to one pixel.
    assertEquals(33f, label.getTextSize(), 0.01);
    // Only the horizontal gravity bits are compared.
    assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
  }

  @Test
  public void otherDeviceClosesTheScreen() throws Exception {
    // No argument holds huawei in any case, so the screen finishes.
    assertTrue(start("", "google", "Google", "0123456789abcdef").isFinishing());
  }

  @Test
  public void huaweiInTheDeviceIdOrInLowerCaseKeepsTheScreenOpen() throws Exception {
    assertFalse(start("", "google", "Google", "huawei-p30").isFinishing());
    assertFalse(start("", "google", "Huawei", null).isFinishing());
  }

  @Test
  public void tapOnVerticalArrangementStartsTheAnimationAgain() throws Exception {
    success screen = huawei();
    tap(screen, "Vertical_Arrangement1");
    // One start on opening plus one for the tap.
    assertEquals(2, screen.Lottie1.timesStarted);
  }

  @Test
  public void tapOnLabelStartsTheAnimationAgain() throws Exception {
    success screen = huawei();
    tap(screen, "Label1");
    assertEquals(2, screen.Lottie1.timesStarted);
  }

  @Test
  public void failedScreenOpensWithItsFourComponents() throws Exception {
    failed screen = (failed) start("failed", null, null, null);
    assertFalse(screen.isFinishing());
    assertEquals("ざんねん！", ((TextView) screen.Label1.getView()).getText().toString());
    assertEquals("failed.json", screen.Lottie1.source);
    assertEquals(screen.Lottie1.getView().getWidth(), screen.Lottie1.getView().getHeight());
    assertEquals(1, screen.Lottie1.timesStarted);
    assertEquals(screen.Vertical_Arrangement1.getView(), screen.Lottie1.getView().getParent());
    assertEquals(screen.Horizontal_Arrangement1.getView(), screen.Label1.getView().getParent());
  }

  @Test
  public void errorInAHandlerShowsTheRuntimeErrorAlertWhoseButtonEndsTheApp() throws Exception {
    success screen = huawei();
    // With Lottie1 bound to the label, the handler's StartAnimation call fails, and the alert's
    // message names that method.
    screen.addToFormEnvironment(misc.string$To$Symbol("Lottie1"), screen.Label1);
    tap(screen, "Vertical_Arrangement1");
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertTrue(shadowOf(alert).getMessage().toString().contains("StartAnimation"));
    // The alert title is the error type, the constructor's second argument.
    screen.addToFormEnvironment(misc.string$To$Symbol("Label1$Click"), new Procedure() {
      public Object applyN(Object[] args) { throw new YailRuntimeError("cannot join", "Bad arguments to join"); }
    });
    tap(screen, "Label1");
    alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad arguments to join", shadowOf(alert).getTitle());
    assertFalse(screen.isFinishing());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The button's listener runs through a message on the main looper, so idle it before checking.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventForAnUnboundNameIsUnregisteredAndNotRun() throws Exception {
    success screen = huawei();
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    tap(screen, "Label1");
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Label1);
    tap(screen, "Label1");
    // Starts are one on opening plus one per Label1 tap, so 3; Ghost's Click runs neither before
    // nor after Ghost is bound.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(3, screen.Lottie1.timesStarted);
  }
}
