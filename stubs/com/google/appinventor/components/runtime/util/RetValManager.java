// Stand-in for App Inventor's util.RetValManager: errors for the companion REPL, which a built app
// does not have, go to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) { Log.e("RetValManager", error); }
}
