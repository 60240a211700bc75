// Stand-in for App Inventor's YAIL runtime (runtime.scm as Kawa compiles it): the current form,
// component properties and methods looked up by name in its environment, coercion to the blocks'
// types, and the primitives that the screens call.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.Arrays;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  public static final runtime $instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St = null;
  private static final Object NOT_COERCIBLE = new Object();

  /** The module body: binds *this-form* to the screen being made. */
  public void run() { setThisForm(); }

  public static void setThisForm() { $Stthis$Mnform$St = Form.getActiveForm(); }

  public static void initRuntime() { setThisForm(); }

  private static Environment environment(String field) {
    try {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object lookupInCurrentFormEnvironment(Symbol name) {
    Environment env = environment("formEnvironment");
    return env.isBound(name) ? env.get(name) : Boolean.FALSE;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object default$) {
    Environment env = environment("globalVarEnvironment");
    return env.isBound(name) ? env.get(name) : default$;
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    environment("globalVarEnvironment").put(name, value);
    return null;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
    environment("formEnvironment").put(name, value);
    return null;
  }

  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol) containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
      addToCurrentFormEnvironment((Symbol) name, component);
      return initThunk == Boolean.FALSE ? null : Scheme.applyToArgs.apply1(initThunk);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /** Coerces a value to the blocks' type number, text or boolean, or gives NOT_COERCIBLE. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
    case "number":
      if (value instanceof Number) return value;
      try {
        return Double.valueOf(String.valueOf(value).trim());
      } catch (NumberFormatException e) {
        return NOT_COERCIBLE;
      }
    case "text":
      return value == null ? "*nothing*" : value.toString();
    case "boolean":
      return value instanceof Boolean ? value : NOT_COERCIBLE;
    default:
      return value;
    }
  }

  private static Object[] coerceAll(Object args, Object types, Object name) {
    Object[] values = ((LList) args).toArray();
    Object[] kinds = ((LList) types).toArray();
    Object[] coerced = new Object[values.length];
    for (int i = 0; i < values.length; i++) {
      coerced[i] = coerce(values[i], kinds[i]);
      if (coerced[i] == NOT_COERCIBLE) {
        throw new YailRuntimeError("The operation " + name + " cannot accept the arguments: " + Arrays.toString(values), "Bad arguments to " + name);
      }
    }
    return coerced;
  }

  /** Calls the named property or method of a component, given as itself or by its name. */
  private static Object invoke(Object component, Object name, Object... args) {
    try {
      Object target = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
      return ((Procedure) GetNamedPart.getNamedPart.apply2(target, name)).applyN(args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    Object coerced = coerce(value, type);
    if (coerced == NOT_COERCIBLE) {
      throw new YailRuntimeError("Property setter " + component + "." + property + " was expecting a " + type + " value, but got " + value, "Problem with application");
    }
    return invoke(component, property, coerced);
  }

  public static final Procedure get$Mnproperty = new Procedure() {
    public Object applyN(Object[] args) { return invoke(args[0], args[1]); }
  };

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
    return invoke(component, method, coerceAll(args, types, method));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object blockName) {
    try {
      return Scheme.apply.apply2(procedure, LList.makeList(coerceAll(args, types, blockName), 0));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static final Procedure string$Mncontains = new Procedure() {
    public Object applyN(Object[] args) { return args[0].toString().contains(args[1].toString()); }
  };

  public static final Procedure string$Mnto$Mnupper$Mncase = new Procedure() {
    public Object applyN(Object[] args) { return args[0].toString().toUpperCase(); }
  };

  public static final Procedure close$Mnscreen = new Procedure() {
    public Object applyN(Object[] args) {
      ((Activity) $Stthis$Mnform$St).finish();
      return null;
    }
  };

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
