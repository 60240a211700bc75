// Stand-in for App Inventor's Component: a block's component, which fires its events through its form.
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
