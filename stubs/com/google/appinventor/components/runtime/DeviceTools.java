// Plain stand-in for Kodular's Device Utilities (DeviceTools): what the device says of itself.
package com.google.appinventor.components.runtime;

import android.os.Build;
import android.provider.Settings;

public class DeviceTools implements Component {
  private final Form form;

  public DeviceTools(ComponentContainer container) { form = container.$form(); }

  public HandlesEventDispatching getDispatchDelegate() { return form; }

  public String GetDeviceId() { return Settings.Secure.getString(form.getContentResolver(), Settings.Secure.ANDROID_ID); }

  public String Brand() { return Build.BRAND; }

  public String Manufacturer() { return Build.MANUFACTURER; }
}
