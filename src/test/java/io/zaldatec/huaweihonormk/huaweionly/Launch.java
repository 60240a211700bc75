package io.zaldatec.huaweihonormk.huaweionly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.KodularLottie;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app's start: runs a screen as Android would, on an emulated device, taps components and
 * prints the screen after each step. mvn -q test -Dtest=Launch [-Dscreen=NAME] [-Dbrand=B]
 * [-Dmanufacturer=M] [-Ddevice.id=ID] [-Dtap=Name,Name]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void run() throws Exception {
    Activity screen = start(System.getProperty("screen", ""), System.getProperty("brand"),
        System.getProperty("manufacturer"), System.getProperty("device.id"));
    print(screen, "started");
    // An empty tap property splits into one empty name, and "A,,B" gives an empty name in the
    // middle; both are skipped.
    for (String name : System.getProperty("tap", "").split(",")) {
      if (name.isEmpty()) continue;
      tap(screen, name);
      print(screen, "after tap on " + name);
    }
  }

  /** Starts the named screen, or the manifest's launcher activity, on a device of that brand, manufacturer and id. */
  static Activity start(String screen, String brand, String manufacturer, String deviceId) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Brand and manufacturer change only when given; otherwise the emulated defaults stay.
    if (brand != null) ShadowBuild.setBrand(brand);
    if (manufacturer != null) ShadowBuild.setManufacturer(manufacturer);
    if (deviceId != null) Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    // A screen name is taken relative to the app's package, so "failed" starts <package>.failed.
    Intent intent = screen.isEmpty()
        ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        : new Intent().setClassName(context, context.getPackageName() + "." + screen);
    Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity started = Robolectric.buildActivity(activity, intent).setup().get();
    // Runs the tasks posted during setup, so the first print includes their effects.
    shadowOf(Looper.getMainLooper()).idle();
    return started;
  }

  static void tap(Activity screen, String name) throws Exception {
    ((AndroidViewComponent) screen.getClass().getField(name).get(screen)).getView().performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static int background(View view) {
    // Gives 0 when the background is not a plain colour, which prints as 00000000.
    return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
  }

  static void print(Activity screen, String when) throws Exception {
    View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    System.out.printf("%s %s: finished=%s title=%s titleVisible=%s background=%08X screen=%dx%d%n",
        screen.getClass().getSimpleName(), when, screen.isFinishing(), screen.getTitle(),
        screen.getActionBar() != null && screen.getActionBar().isShowing(), background(root), root.getWidth(), root.getHeight());
    for (Field field : screen.getClass().getFields()) {
      Object component = field.get(screen);
      // Static fields are skipped, even when they hold a component.
      if (!(component instanceof Component) || Modifier.isStatic(field.getModifiers())) continue;
      System.out.printf("  %s %s", field.getName(), component.getClass().getSimpleName());
      if (component instanceof AndroidViewComponent) {
        View view = ((AndroidViewComponent) component).getView();
        System.out.printf(" %dx%d background=%08X", view.getWidth(), view.getHeight(), background(view));
        if (view instanceof TextView) {
          TextView text = (TextView) view;
          System.out.printf(" text=%s textColor=%08X textSize=%.0f", text.getText(), text.getCurrentTextColor(), text.getTextSize());
        }
      }
      if (component instanceof KodularLottie) {
        KodularLottie lottie = (KodularLottie) component;
        System.out.printf(" source=%s loop=%s started=%d", lottie.source, lottie.loopAnimation, lottie.timesStarted);
      }
      System.out.println();
    }
    // Only the most recent dialog is printed, and only while it is showing.
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null && alert.isShowing()) {
      System.out.printf("  alert: %s: %s%n", shadowOf(alert).getTitle(), shadowOf(alert).getMessage());
    }
  }
}
