/*
 * An App Inventor screen that shows a one-shot trophy animation above a centred label bar and
 * closes itself unless the joined device id, brand and manufacturer contain "HUAWEI". In normal
 * startup, run records the components, events, global variables and after-creation promises in
 * lists. $define then builds the components in declared order, evaluates the globals, forces the
 * promises, runs each component's init thunk and calls Initialize on each component. In the REPL,
 * run applies each declaration to the current form at once instead. Events reach handlers through
 * dispatchEvent, which resolves them by name in formEnvironment.
 */
package io.zaldatec.huaweihonormk.huaweionly;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.DeviceTools;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.KodularLottie;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Screen that plays a trophy animation and closes itself on devices that do not identify as HUAWEI.
 */
public class success extends Form implements Runnable
{

  // --- components ---
  public HorizontalArrangement Horizontal_Arrangement1;
  /**
   * Component fields start null in run and are filled by name through SlotSet while $define
   * creates the components, so each field name must equal the component's symbol.
   */
  public KodularLottie Lottie1;
  public Label Label1;
  public VerticalArrangement Vertical_Arrangement1;
  public DeviceTools Device_Utilities1;

  /**
   * Maps component names, handler names such as Label1$Click, and the screen's own name to their
   * objects; it is created in run, and the methods that write or probe it need run to have
   * happened first.
   */
  public Environment formEnvironment;
  public Environment globalVarEnvironment;
  /**
   * Pairs of (component name . event name), prepended in declaration order; $define walks it
   * without reversing, so events register newest-first.
   */
  public LList eventsToRegister;
  /**
   * Four-element lists (container, class name, component name, init thunk), prepended; $define
   * reverses it so containers are built before the components placed inside them.
   */
  public LList componentsToCreate;
  /**
   * Two-element lists (symbol, value thunk), prepended and later reversed by $define before each
   * thunk is evaluated.
   */
  public LList globalVarsToCreate;
  /**
   * Promises forced in queued order by $define after the global variables are bound and before
   * component init thunks run.
   */
  public LList formDoAfterCreation;
  public Symbol formNameSymbol;
  /**
   * Set to FALSE at the start of every run and not read anywhere else in this class.
   */
  public Boolean debugForm;

  // --- initialize symbol literals ---
  final static SimpleSymbol LOOKUP_HANDLER;
  final static SimpleSymbol DISPATCH_GENERIC_EVENT;
  final static SimpleSymbol DISPATCH_EVENT;
  final static SimpleSymbol SEND_ERROR;
  final static SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  final static SimpleSymbol ADD_TO_GLOBAL_VARS;
  final static SimpleSymbol ADD_TO_COMPONENTS;
  final static SimpleSymbol ADD_TO_EVENTS;
  final static SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  final static SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  final static SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  final static SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  final static SimpleSymbol ANDROID_LOG_FORM;
  final static SimpleSymbol GET_SIMPLE_NAME;
  final static FString DEVICE_TOOLS_CLASS_REPL;
  final static FString DEVICE_TOOLS_CLASS;
  final static SimpleSymbol LABEL1_CLICK;
  final static FString LABEL_CLASS;
  final static IntNum TEXT_COLOR_VALUE;
  final static SimpleSymbol TEXT_COLOR;
  final static IntNum TEXT_ALIGNMENT_CENTER;
  final static SimpleSymbol TEXT_ALIGNMENT;
  final static SimpleSymbol TEXT;
  final static SimpleSymbol FONT_TYPEFACE_IMPORT;
  final static IntNum FONT_SIZE_VALUE;
  final static SimpleSymbol FONT_SIZE;
  final static SimpleSymbol LABEL1;
  final static FString LABEL_CLASS_REPL;
  final static FString HORIZONTAL_ARRANGEMENT_CLASS;
  final static IntNum LENGTH_10_PERCENT;
  final static SimpleSymbol CLICKABLE;
  final static IntNum HORIZONTAL_BACKGROUND_COLOR_VALUE;
  final static SimpleSymbol HORIZONTAL_ARRANGEMENT1;
  final static FString HORIZONTAL_ARRANGEMENT_CLASS_REPL;
  final static FString KODULAR_LOTTIE_CLASS;
  final static SimpleSymbol SOURCE;
  final static SimpleSymbol LOOP_ANIMATION;
  final static IntNum LENGTH_80_PERCENT;
  final static FString KODULAR_LOTTIE_CLASS_REPL;
  final static SimpleSymbol CLICK;
  final static SimpleSymbol VERTICAL_ARRANGEMENT1_CLICK;
  final static FString VERTICAL_ARRANGEMENT_CLASS;
  final static IntNum LENGTH_FILL_PARENT;
  final static SimpleSymbol VERTICAL_ARRANGEMENT1;
  final static FString VERTICAL_ARRANGEMENT_CLASS_REPL;
  final static SimpleSymbol INITIALIZE;
  final static SimpleSymbol SUCCESS_INITIALIZE;
  final static SimpleSymbol TEXT_TYPE;
  /**
   * Argument-type lists handed to callYailPrimitive, one type symbol per argument: two text values
   * for contains, one for upcase, and three for join, matching the three device strings.
   */
  final static PairWithPosition CONTAINS_ARGS;
  final static PairWithPosition UPCASE_ARGS;
  final static PairWithPosition JOIN_ARGS;
  final static SimpleSymbol MANUFACTURER;
  final static SimpleSymbol BRAND;
  final static SimpleSymbol GET_DEVICE_ID;
  final static SimpleSymbol DEVICE_UTILITIES1;
  final static SimpleSymbol WIDTH;
  final static SimpleSymbol HEIGHT;
  final static SimpleSymbol TITLE_VISIBLE;
  final static SimpleSymbol TITLE;
  final static SimpleSymbol SHOW_STATUS_BAR;
  final static SimpleSymbol BOOLEAN_TYPE;
  final static SimpleSymbol SHOW_OPTIONS_MENU;
  final static SimpleSymbol RECEIVE_SHARED_TEXT;
  final static IntNum BACKGROUND_COLOR_VALUE;
  final static SimpleSymbol BACKGROUND_COLOR;
  final static SimpleSymbol APP_NAME;
  final static SimpleSymbol APP_ID;
  final static IntNum ALIGN_VERTICAL_CENTER;
  final static SimpleSymbol ALIGN_VERTICAL;
  final static IntNum ALIGN_HORIZONTAL_CENTER;
  final static SimpleSymbol ALIGN_HORIZONTAL;
  final static SimpleSymbol NUMBER_TYPE;
  final static IntNum ACCENT_COLOR_VALUE;
  final static SimpleSymbol ACCENT_COLOR;
  final static SimpleSymbol ABOUT_SCREEN_TITLE;
  final static SimpleSymbol START_ANIMATION;
  final static SimpleSymbol LOTTIE1;
  final static SimpleSymbol P_PROCEDURE;
  final static SimpleSymbol THE_NULL_VALUE;
  final static SimpleSymbol GET_MESSAGE;
  final static SimpleSymbol SUCCESS_SYMBOL;

  static {
    // readResolve swaps each new SimpleSymbol for the interned one with the same name, so these
    // constants are the same instances the runtime uses as keys and compares by identity.
    try {
      LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      DEVICE_TOOLS_CLASS_REPL = new FString("com.google.appinventor.components.runtime.DeviceTools");
      DEVICE_TOOLS_CLASS = new FString("com.google.appinventor.components.runtime.DeviceTools");
      LABEL1_CLICK = (SimpleSymbol)new SimpleSymbol("Label1$Click").readResolve();
      LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      // Large colour values are built as two-word IntNums; the same value is reused for the label
      // text colour and the screen background.
      TEXT_COLOR_VALUE = IntNum.make(new int[] { -197380, 0 });
      TEXT_COLOR = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      TEXT_ALIGNMENT_CENTER = IntNum.make(1);
      TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      TEXT = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      FONT_TYPEFACE_IMPORT = (SimpleSymbol)new SimpleSymbol("FontTypefaceImport").readResolve();
      FONT_SIZE_VALUE = IntNum.make(33);
      FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      LABEL1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      LABEL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      LENGTH_10_PERCENT = IntNum.make(-1010);
      CLICKABLE = (SimpleSymbol)new SimpleSymbol("Clickable").readResolve();
      HORIZONTAL_BACKGROUND_COLOR_VALUE = IntNum.make(new int[] { -3208660, 0 });
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      HORIZONTAL_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      KODULAR_LOTTIE_CLASS = new FString("com.google.appinventor.components.runtime.KodularLottie");
      SOURCE = (SimpleSymbol)new SimpleSymbol("Source").readResolve();
      LOOP_ANIMATION = (SimpleSymbol)new SimpleSymbol("LoopAnimation").readResolve();
      LENGTH_80_PERCENT = IntNum.make(-1080);
      KODULAR_LOTTIE_CLASS_REPL = new FString("com.google.appinventor.components.runtime.KodularLottie");
      CLICK = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      VERTICAL_ARRANGEMENT1_CLICK = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1$Click").readResolve();
      VERTICAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      LENGTH_FILL_PARENT = IntNum.make(-2);
      VERTICAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
      VERTICAL_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      SUCCESS_INITIALIZE = (SimpleSymbol)new SimpleSymbol("success$Initialize").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      CONTAINS_ARGS = PairWithPosition.make(
        TEXT_TYPE,
        PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail", 107035),
        "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail",
        107029);
      UPCASE_ARGS = PairWithPosition.make(
        TEXT_TYPE,
        LList.Empty,
        "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail",
        107001);
      JOIN_ARGS = PairWithPosition.make(
        TEXT_TYPE,
        PairWithPosition.make(
          TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail", 106984),
          "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail",
          106979),
        "/tmp/1580647660281_0.5485286086347069-0/youngandroidproject/../src/io/zaldatec/exampleuser/huaweionly/success.yail",
        106973);
      MANUFACTURER = (SimpleSymbol)new SimpleSymbol("Manufacturer").readResolve();
      BRAND = (SimpleSymbol)new SimpleSymbol("Brand").readResolve();
      GET_DEVICE_ID = (SimpleSymbol)new SimpleSymbol("GetDeviceId").readResolve();
      DEVICE_UTILITIES1 = (SimpleSymbol)new SimpleSymbol("Device_Utilities1").readResolve();
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      SHOW_STATUS_BAR = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      SHOW_OPTIONS_MENU = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      RECEIVE_SHARED_TEXT = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      BACKGROUND_COLOR_VALUE = IntNum.make(new int[] { -197380, 0 });
      BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      APP_ID = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      ALIGN_VERTICAL_CENTER = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      ALIGN_HORIZONTAL_CENTER = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(new int[] { -3208660, 0 });
      ACCENT_COLOR = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      ABOUT_SCREEN_TITLE = (SimpleSymbol)new SimpleSymbol("AboutScreenTitle").readResolve();
      START_ANIMATION = (SimpleSymbol)new SimpleSymbol("StartAnimation").readResolve();
      LOTTIE1 = (SimpleSymbol)new SimpleSymbol("Lottie1").readResolve();
      P_PROCEDURE = (SimpleSymbol)new SimpleSymbol("p$procedure").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      SUCCESS_SYMBOL = (SimpleSymbol)new SimpleSymbol("success").readResolve();
    } catch (Throwable t) {
      // Any failure here is rethrown unchecked, which stops the class from loading.
      throw rethrow(t);
    }
  }

  // --- initialize procedure variables ---
  public final ModuleMethod getSimpleName;
  /**
   * Each ModuleMethod wraps one numbered body in the frame object made by the constructor, so
   * these procedure values can be stored in environments and called by the Scheme runtime.
   */
  public final ModuleMethod androidLogForm;
  public final ModuleMethod addToFormEnvironment;
  public final ModuleMethod lookupInFormEnvironment;
  /**
   * The static thunk holders are reassigned by every constructor call, so they always refer to the
   * most recently built screen's frame.
   */
  static ModuleMethod P_PROCEDURE_PROCEDURE_THUNK;
  public final ModuleMethod isBoundInFormEnvironment;
  public final ModuleMethod addToGlobalVarEnvironment;
  public final ModuleMethod addToEvents;
  public final ModuleMethod addToComponents;
  public final ModuleMethod addToGlobalVars;
  public final ModuleMethod addToFormDoAfterCreation;
  public final ModuleMethod sendError;
  public final ModuleMethod processException;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookupHandler;
  static ModuleMethod NULL_VALUE_THUNK;
  static ModuleMethod P_PROCEDURE_THUNK_REPL;
  static ModuleMethod P_PROCEDURE_THUNK;
  static ModuleMethod FORM_AFTER_CREATION_THUNK;
  public final ModuleMethod define;
  public final ModuleMethod success$Initialize;
  static ModuleMethod VERTICAL_ARRANGEMENT1_INIT_THUNK_REPL;
  static ModuleMethod VERTICAL_ARRANGEMENT1_INIT_THUNK;
  public final ModuleMethod Vertical_Arrangement1$Click;
  static ModuleMethod LOTTIE1_INIT_THUNK_REPL;
  static ModuleMethod LOTTIE1_INIT_THUNK;
  static ModuleMethod HORIZONTAL_ARRANGEMENT1_INIT_THUNK_REPL;
  static ModuleMethod HORIZONTAL_ARRANGEMENT1_INIT_THUNK;
  static ModuleMethod LABEL1_INIT_THUNK_REPL;
  static ModuleMethod LABEL1_INIT_THUNK;
  public final ModuleMethod Label1$Click;

// Symbol appending utility function
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    // Converts each symbol to its name, joins the names in argument order and interns the result;
    // for example the symbols a, b and c give the symbol abc.
    try {
      LList names = LList.Empty;
      // A non-Symbol element fails the cast below, and that ClassCastException is rethrown
      // unchecked.
      Object rest = LList.makeList(symbols, 0);
      while (rest != LList.Empty) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        // Prepending builds the names in reverse, such as (c b a) for a, b, c, so the list is
        // reversed before joining.
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      return misc.string$To$Symbol((CharSequence) joined);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Cleared at the start of run and set to this screen in $define once run has finished.
   */
  public static success success;

/**
 * Asks the runtime to invoke StartAnimation on the component bound to Lottie1 with no arguments
 * and no argument types.
 */
static Object startLottieAnimationRepl() {
    return runtime.callComponentMethod(LOTTIE1,START_ANIMATION,
        LList.Empty,LList.Empty);
  }

/**
 * Returns whatever the constructor last stored in the static thunk field, or null if no screen has
 * been constructed yet.
 */
static Procedure getPProcedureProcedureThunk()
  {
    return P_PROCEDURE_PROCEDURE_THUNK;
  }static Object startLottieAnimation() {
    // Makes the same StartAnimation call as startLottieAnimationRepl.
    return runtime.callComponentMethod(LOTTIE1,START_ANIMATION,
        LList.Empty,LList.Empty);
  }

  /**
   * Sets each screen property on the component bound to the name success, coercing the value to
   * the given type first; the title and status bar are hidden and the options menu is turned off.
   * It returns the result of the last set.
   */
  static Object configureScreenProperties() {
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,ABOUT_SCREEN_TITLE,
        "",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,ACCENT_COLOR,
        ACCENT_COLOR_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,ALIGN_HORIZONTAL,
        ALIGN_HORIZONTAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,ALIGN_VERTICAL,
        ALIGN_VERTICAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,APP_ID,
        "YOUR_APP_ID",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,APP_NAME,
        "huaweionly",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,BACKGROUND_COLOR,
        BACKGROUND_COLOR_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,RECEIVE_SHARED_TEXT,
        "none",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,SHOW_OPTIONS_MENU,
        Boolean.FALSE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,SHOW_STATUS_BAR,
        Boolean.FALSE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,TITLE,
        "ファ",TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SUCCESS_SYMBOL,TITLE_VISIBLE,
        Boolean.FALSE,BOOLEAN_TYPE);
  }


// Screen Initialize handler: starts the animation and closes the screen
// unless device id, brand or manufacturer contain "HUAWEI"
  public Object success$Initialize() throws Throwable {
    // Makes this screen the runtime's current form so the component names below resolve against
    // it.
    runtime.setThisForm();
    // Copies Lottie1's current width into its height, making the animation area square; for
    // example, a width of 300 gives a height of 300.
    runtime.setAndCoerceProperty$Ex(LOTTIE1,HEIGHT,
        runtime.get$Mnproperty.apply2(LOTTIE1,WIDTH),NUMBER_TYPE);
    runtime.callComponentMethod(LOTTIE1,START_ANIMATION,
        LList.Empty,LList.Empty);
    // Joins device id, brand and manufacturer with no separator, upper-cases the result and tests
    // for "HUAWEI". For example, "X1", "Huawei" and "HUAWEI" give "X1HUAWEIHUAWEI", which matches,
    // so the handler returns FALSE and the screen stays open; "X1", "google" and "Google" give
    // "X1GOOGLEGOOGLE", which does not, so the screen is closed.
    return
    runtime.callYailPrimitive(runtime.string$Mncontains,
                          LList.list2(
                          runtime.callYailPrimitive(runtime.string$Mnto$Mnupper$Mncase,
                          LList.list1(
                          runtime.callYailPrimitive(strings.string$Mnappend,
                          LList.list3(runtime.get$Mnproperty.apply2(DEVICE_UTILITIES1,GET_DEVICE_ID),
                          runtime.get$Mnproperty.apply2(DEVICE_UTILITIES1,BRAND),
                          runtime.get$Mnproperty.apply2(DEVICE_UTILITIES1,MANUFACTURER)),
                          JOIN_ARGS,"join"))
                              ,UPCASE_ARGS,"upcase")
                        ,
                        "HUAWEI")
                        ,CONTAINS_ARGS,"contains")
        !=Boolean.FALSE?Boolean.
                        FALSE
        :
        runtime.callYailPrimitive(runtime.close$Mnscreen
            ,LList.Empty,LList.Empty,"close screen");
  }  static Object setVerticalArrangement1LayoutRepl() {
    // Makes Vertical_Arrangement1 fill the screen both ways and centre its contents on both axes.
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,ALIGN_HORIZONTAL,
        ALIGN_HORIZONTAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,ALIGN_VERTICAL,
        ALIGN_VERTICAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,HEIGHT,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
  }static Object setVerticalArrangement1Layout() {
    // Applies the same four layout settings as setVerticalArrangement1LayoutRepl.
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,ALIGN_HORIZONTAL,
        ALIGN_HORIZONTAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,ALIGN_VERTICAL,
        ALIGN_VERTICAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,HEIGHT,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
  }

// Dispatch handler for Vertical_Arrangement1.Click
  public Object Vertical_Arrangement1$Click() throws Throwable {
    // Sets the current form first, because the lookup below reads the current form's global
    // variables.
    runtime.setThisForm();
    // Reads whatever is bound to p$procedure in the global variables, falling back to the
    // runtime's null value when it is unbound.
    Object procedure = runtime.lookupGlobalVarInCurrentFormEnvironment(
      P_PROCEDURE,
      runtime.$Stthe$Mnnull$Mnvalue$St);

    // Calls the value with no arguments; whatever it returns becomes the handler's result.
    return Scheme.applyToArgs.apply1(procedure);
  }

/**
 * Sizes Lottie1 by the named 80 percent width, turns looping off so the animation plays once, and
 * names its JSON animation asset.
 */
static Object setLottie1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(LOTTIE1,WIDTH,
        LENGTH_80_PERCENT,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LOTTIE1,LOOP_ANIMATION,
        Boolean.FALSE,BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(LOTTIE1,SOURCE,
        "677-trophy_(1).json",TEXT_TYPE);
  }

/**
 * Applies the same three Lottie1 settings as setLottie1PropertiesRepl.
 */
static Object setLottie1Properties() {
    runtime.setAndCoerceProperty$Ex(LOTTIE1,WIDTH,
        LENGTH_80_PERCENT,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LOTTIE1,LOOP_ANIMATION,
        Boolean.FALSE,BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(LOTTIE1,SOURCE,
        "677-trophy_(1).json",TEXT_TYPE);
  }

/**
 * Sets up the bottom bar: centred contents, its own background colour, clickable, the named 10
 * percent height and full parent width.
 */
static Object setHorizontalArrangement1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,ALIGN_HORIZONTAL,
        ALIGN_HORIZONTAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,ALIGN_VERTICAL,
        ALIGN_VERTICAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,BACKGROUND_COLOR,
        HORIZONTAL_BACKGROUND_COLOR_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,CLICKABLE,
        Boolean.TRUE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,HEIGHT,
        LENGTH_10_PERCENT,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
  }

/**
 * Applies the same six Horizontal_Arrangement1 settings as
 * setHorizontalArrangement1PropertiesRepl.
 */
static Object setHorizontalArrangement1Properties() {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,ALIGN_HORIZONTAL,
        ALIGN_HORIZONTAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,ALIGN_VERTICAL,
        ALIGN_VERTICAL_CENTER,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,BACKGROUND_COLOR,
        HORIZONTAL_BACKGROUND_COLOR_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,CLICKABLE,
        Boolean.TRUE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,HEIGHT,
        LENGTH_10_PERCENT,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
  }

/**
 * Makes Label1 clickable and full width, with centred text in size 33, an imported font file and
 * the same colour as the screen background.
 */
static Object setLabel1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(LABEL1,CLICKABLE,
        Boolean.TRUE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,FONT_SIZE,
        FONT_SIZE_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,FONT_TYPEFACE_IMPORT,
        "851Gkktt_005.ttf",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,TEXT,
        "ぽめでとう！",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,TEXT_ALIGNMENT,
        TEXT_ALIGNMENT_CENTER,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1,TEXT_COLOR,
        TEXT_COLOR_VALUE,NUMBER_TYPE);
  }

/**
 * Applies the same seven Label1 settings as setLabel1PropertiesRepl.
 */
static Object setLabel1Properties() {
    runtime.setAndCoerceProperty$Ex(LABEL1,CLICKABLE,
        Boolean.TRUE,BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,FONT_SIZE,
        FONT_SIZE_VALUE,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,FONT_TYPEFACE_IMPORT,
        "851Gkktt_005.ttf",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,WIDTH,
        LENGTH_FILL_PARENT,NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,TEXT,
        "ぽめでとう！",TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1,TEXT_ALIGNMENT,
        TEXT_ALIGNMENT_CENTER,NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1,TEXT_COLOR,
        TEXT_COLOR_VALUE,NUMBER_TYPE);
  }

// Dispatch handler for Label1.Click
  public Object Label1$Click() throws Throwable {
    // Label1 clicks do the same work as Vertical_Arrangement1 clicks, calling the procedure bound
    // to p$procedure.
    runtime.setThisForm();
    Object procedure = runtime.lookupGlobalVarInCurrentFormEnvironment(
      P_PROCEDURE,
      runtime.$Stthe$Mnnull$Mnvalue$St);

    return Scheme.applyToArgs.apply1(procedure);
  }

  /**
   * Throws NullPointerException when obj is null; dispatchGenericEvent uses the result to build
   * names such as any$Label$Click.
   */
  public String getSimpleName(Object obj) {
      return obj.getClass().getSimpleName(); }

  public void androidLogForm(Object $format)
  {
  }

  /**
   * Overwrites any earlier binding of the same name; throws NullPointerException if run has not
   * created formEnvironment yet.
   */
  public void addToFormEnvironment(Symbol name, Object component)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, formEnvironment, component }));
    formEnvironment.put(name, component);
  }

  /**
   * Unlike isBoundInFormEnvironment, this tolerates a formEnvironment that has not been created
   * yet and returns the default in that case.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$) {
    if (formEnvironment != null && formEnvironment.isBound(name)) {
    return formEnvironment.get(name);
  }
  else {
    return default$;
  }

  }

  /**
   * Has no null check, so it needs run to have created formEnvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.isBound(name);
  }

  /**
   * Overwrites any earlier binding of the name; needs run to have created globalVarEnvironment
   * first.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object component)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, globalVarEnvironment, component }));
    globalVarEnvironment.put(name, component);
  }

  public void addToEvents(Object component_name, Object event_name)
  {
    // Prepends, so the newest event comes first; nothing here filters duplicates.
    eventsToRegister = lists.cons(lists.cons(component_name, event_name), eventsToRegister);
  }

  public void addToComponents(Object container_name, Object type, Object component_name, Object init_thunk)
  {
    // Prepends; $define later reverses the list so components are created in the order they were
    // added.
    componentsToCreate = lists.cons(LList.list4(container_name, type, component_name, init_thunk), componentsToCreate);
  }

  /**
   * Prepends the variable and its value thunk; the thunk runs only when $define evaluates the
   * global variables.
   */
  public void addToGlobalVars(Object var, Object val_thunk)
  {
    globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), globalVarsToCreate);
  }

  /**
   * Prepends the thunk; $define reverses the list before forcing, so thunks run in the order they
   * were added.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation = lists.cons(thunk, formDoAfterCreation);
  }

  public void sendError(Object message)
  {
    // A null message is passed on as null rather than as the text "null".
    RetValManager.sendError(message == null ? null : message.toString());
  }

  public void processException(Object ex) {
    try {
      // Calls the exception's getMessage by name through Kawa's named-part lookup, so any object
      // with that method is accepted.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      // Shows a runtime error alert with an End Application button, titled with the YAIL error
      // type or "Runtime Error" for any other throwable.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                          (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                          "End Application");
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Runs the handler only when the name is bound to this exact component object, returning true
   * only when the handler finishes without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    // Turns the registered name, such as Label1, into the symbol used as its key in
    // formEnvironment.
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      // Identity comparison, so a different object bound under the same name gets no handler call
      // and the method returns false.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        // Uses the single-argument lookup, so an event with no bound handler yields FALSE, which
        // is then applied like a handler.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event arguments become a Scheme list and are passed to the handler as its
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException e) {
          e.printStackTrace();
          // A permission failure raised by the screen's own PermissionNeeded event is reported as
          // an error alert; any other permission failure is passed to PermissionDenied with the
          // permission that is needed.
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(e);
          }
          else {
            this.PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
          }
          // Failures still report that the event was not handled.
          return false;
        } catch (Throwable t) {
          androidLogForm(t.getMessage());
          t.printStackTrace();
          processException(t);
          return false;
        }
        // A bound but non-matching component falls through to the false return below without being
        // unregistered.
        return true;
      }
    }
    else {
      // The name is not bound at all, so the delegation for this component and event is dropped
      // and later events of this kind are not routed here.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }      return false;
  }

  /**
   * Handles events for any component of a class through a handler named any$<class>$<event>; for
   * example, a Label's Click looks up any$Label$Click.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    Object[] nameParts = new Object[] { "any$", getSimpleName(componentObject), "$", eventName };
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
    // The single-argument lookup returns FALSE when no such handler is bound, which makes the
    // event a no-op.
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then TRUE or FALSE for notAlreadyHandled, then the
        // event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        // Same permission routing as dispatchEvent, but with no result to report back.
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(e);
        }
        else {
          this.PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
        }      } catch (Throwable t) {
        androidLogForm(t.getMessage());
        t.printStackTrace();
        processException(t);
      }    }
  }

  /**
   * Builds the full event name from the component and event names and looks it up in
   * formEnvironment; the handlers bound in run use names of the form Label1$Click.
   */
  public Object lookupHandler(Object component_name, Object event_name)
  {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        component_name == null ? null : component_name.toString(),
        event_name == null ? null : event_name.toString())));
  }

  /**
   * Returns Java null; it is the body behind the thunk that $define binds as *the-null-value*.
   */
  static Object nullValue() { return null;
  }

  public success() {
    // Registers this instance as the module instance with Kawa's ModuleInfo before any procedure
    // values are made.
    ModuleInfo.register(this);

    // A single frame holds a back reference to this screen, and every ModuleMethod below shares
    // it, with the integer choosing which body the frame runs.
    success$frame frame = new success$frame();
    frame.$main = this;
    // The last argument packs the allowed argument counts as the maximum shifted left 12 bits plus
    // the minimum: 4097 allows exactly one argument, 8194 exactly two, 8193 one or two, 16388
    // exactly four, and 0 none.
    getSimpleName = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
    androidLogForm = new ModuleMethod(frame, 2, ANDROID_LOG_FORM, 4097);
    addToFormEnvironment = new ModuleMethod(frame, 3, ADD_TO_FORM_ENVIRONMENT, 8194);
    lookupInFormEnvironment = new ModuleMethod(frame, 4, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    isBoundInFormEnvironment = new ModuleMethod(frame, 6, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    addToGlobalVarEnvironment = new ModuleMethod(frame, 7, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    addToEvents = new ModuleMethod(frame, 8, ADD_TO_EVENTS, 8194);
    addToComponents = new ModuleMethod(frame, 9, ADD_TO_COMPONENTS, 16388);
    addToGlobalVars = new ModuleMethod(frame, 10, ADD_TO_GLOBAL_VARS, 8194);
    addToFormDoAfterCreation = new ModuleMethod(frame, 11, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    sendError = new ModuleMethod(frame, 12, SEND_ERROR, 4097);
    processException = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, DISPATCH_GENERIC_EVENT, 16388);
    lookupHandler = new ModuleMethod(frame, 16, LOOKUP_HANDLER, 8194);
    // The null-value thunk carries a source-location property naming a runtime Scheme file and
    // position.
    NULL_VALUE_THUNK = new ModuleMethod(frame, 17, null, 0);
    NULL_VALUE_THUNK.setProperty("source-location","/tmp/runtime7516901584667374032.scm:615");
    define = new ModuleMethod(frame, 18, "$define", 0);
    P_PROCEDURE_THUNK_REPL = new ModuleMethod(frame, 19, null, 0);
    P_PROCEDURE_PROCEDURE_THUNK = new ModuleMethod(frame, 20, null, 0);
    P_PROCEDURE_THUNK = new ModuleMethod(frame, 21, null, 0);
    FORM_AFTER_CREATION_THUNK = new ModuleMethod(frame, 22, null, 0);
    // The Initialize and Click handlers are stored in these fields and bound in formEnvironment
    // under their event names during run.
    success$Initialize = new ModuleMethod(frame, 23, SUCCESS_INITIALIZE, 0);
    VERTICAL_ARRANGEMENT1_INIT_THUNK_REPL = new ModuleMethod(frame, 24, null, 0);
    VERTICAL_ARRANGEMENT1_INIT_THUNK = new ModuleMethod(frame, 25, null, 0);
    Vertical_Arrangement1$Click = new ModuleMethod(frame, 26, VERTICAL_ARRANGEMENT1_CLICK, 0);
    LOTTIE1_INIT_THUNK_REPL = new ModuleMethod(frame, 27, null, 0);
    LOTTIE1_INIT_THUNK = new ModuleMethod(frame, 28, null, 0);
    HORIZONTAL_ARRANGEMENT1_INIT_THUNK_REPL = new ModuleMethod(frame, 29, null, 0);
    HORIZONTAL_ARRANGEMENT1_INIT_THUNK = new ModuleMethod(frame, 30, null, 0);
    LABEL1_INIT_THUNK_REPL = new ModuleMethod(frame, 31, null, 0);
    LABEL1_INIT_THUNK = new ModuleMethod(frame, 32, null, 0);
    Label1$Click = new ModuleMethod(frame, 33, LABEL1_CLICK, 0);
  }

  /**
   * Declares the whole screen in order: environments, the p$procedure global, screen properties,
   * the Initialize handler, then each component with its handlers. Each step is applied at once in
   * the REPL or queued for $define otherwise.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    debugForm = Boolean.FALSE;

    // The form environment is named after the screen symbol, so it is called success.
    formEnvironment = Environment.make(misc.symbol$To$String(SUCCESS_SYMBOL));

    // The global-variable environment name is the screen name with -global-vars appended, giving
    // success-global-vars.
    Object[] globalVarsNameParts = new Object[2];
    globalVarsNameParts[0] = misc.symbol$To$String(SUCCESS_SYMBOL);
    globalVarsNameParts[1] = "-global-vars";
    FString globalVarsName = strings.stringAppend(globalVarsNameParts);
    globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());

    // Resets the shared state so a second run starts with empty queues instead of adding to
    // earlier entries.
    success = null;
    formNameSymbol = SUCCESS_SYMBOL;
    eventsToRegister = LList.Empty;
    componentsToCreate = LList.Empty;
    globalVarsToCreate = LList.Empty;
    formDoAfterCreation = LList.Empty;
    runtime.$instance.run();

    // The REPL flag is tested separately for each step, so every declaration below has both an
    // immediate path and a queued path.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(P_PROCEDURE, P_PROCEDURE_THUNK_REPL), $result);
    }
    else {
      // The value thunk is only queued here; $define evaluates it before the after-creation
      // promises are forced.
      addToGlobalVars(P_PROCEDURE, P_PROCEDURE_THUNK);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(configureScreenProperties(), $result);
    }
    else {
      // Wrapped in a Promise so $define's force runs the thunk once, after components exist and
      // globals are bound.
      addToFormDoAfterCreation(new Promise(FORM_AFTER_CREATION_THUNK));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SUCCESS_INITIALIZE, success$Initialize);
    }
    else {
      addToFormEnvironment(SUCCESS_INITIALIZE, success$Initialize);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "success", "Initialize");
    }
    else {
      addToEvents(SUCCESS_SYMBOL, INITIALIZE);
    }

    // Containers are declared before their children: Vertical_Arrangement1 on the screen, Lottie1
    // inside it, Horizontal_Arrangement1 on the screen, Label1 inside that. $define creates them
    // in this order and looks each container up by name.
    Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SUCCESS_SYMBOL, VERTICAL_ARRANGEMENT_CLASS_REPL, VERTICAL_ARRANGEMENT1, VERTICAL_ARRANGEMENT1_INIT_THUNK_REPL), $result);
    }
    else {
      addToComponents(SUCCESS_SYMBOL, VERTICAL_ARRANGEMENT_CLASS, VERTICAL_ARRANGEMENT1, VERTICAL_ARRANGEMENT1_INIT_THUNK);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(VERTICAL_ARRANGEMENT1_CLICK, Vertical_Arrangement1$Click);
    }
    else {
      addToFormEnvironment(VERTICAL_ARRANGEMENT1_CLICK, Vertical_Arrangement1$Click);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Vertical_Arrangement1", "Click");
    }
    else {
      addToEvents(VERTICAL_ARRANGEMENT1, CLICK);
    }

    Lottie1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(VERTICAL_ARRANGEMENT1, KODULAR_LOTTIE_CLASS_REPL, LOTTIE1, LOTTIE1_INIT_THUNK_REPL), $result);
    }
    else {
      // Lottie1's container is Vertical_Arrangement1, which must already be bound by the time
      // $define creates Lottie1.
      addToComponents(VERTICAL_ARRANGEMENT1, KODULAR_LOTTIE_CLASS, LOTTIE1, LOTTIE1_INIT_THUNK);
    }

    Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SUCCESS_SYMBOL, HORIZONTAL_ARRANGEMENT_CLASS_REPL, HORIZONTAL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT1_INIT_THUNK_REPL), $result);
    }
    else {
      addToComponents(SUCCESS_SYMBOL, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT1_INIT_THUNK);
    }

    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL_CLASS_REPL, LABEL1, LABEL1_INIT_THUNK_REPL), $result);
    }
    else {
      // Label1 is placed in Horizontal_Arrangement1, so it is created after that bar.
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL_CLASS, LABEL1, LABEL1_INIT_THUNK);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(LABEL1_CLICK, Label1$Click);
    }
    else {
      addToFormEnvironment(LABEL1_CLICK, Label1$Click);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Label1", "Click");
    }
    else {
      addToEvents(LABEL1, CLICK);
    }

    Device_Utilities1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SUCCESS_SYMBOL, DEVICE_TOOLS_CLASS_REPL, DEVICE_UTILITIES1, Boolean.FALSE), $result);
    }
    else {
      // FALSE in the init-thunk slot marks a component with no property setup; $define skips the
      // init step for it but still calls Initialize on it.
      addToComponents(SUCCESS_SYMBOL, DEVICE_TOOLS_CLASS, DEVICE_UTILITIES1, Boolean.FALSE);
    }

    // Runs after every declaration has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * One-argument form: FALSE stands for "not bound", which dispatchGenericEvent checks before
   * calling anything.
   */
  public Object lookupInFormEnvironment(Symbol sym)
  {
    return lookupInFormEnvironment(sym, Boolean.FALSE);
  }

  /**
   * Builds the screen: runs the declarations, then registers events, creates components, evaluates
   * globals, forces after-creation promises, runs init thunks and calls Initialize on every
   * component. Each step relies on the ones before it.
   */
  @Override
  public void $define()
  {
    try {

      // Sets Scheme as Kawa's default language before run executes the declarations.
      Language.setDefaults(Scheme.getInstance());

      // A failure inside run is shown as an alert, but setup continues with whatever was queued
      // before the failure.
      try {
        run(); }
      catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }

      success = this;
      // Binds the screen under success, because components placed on the screen name success as
      // their container.
      addToFormEnvironment(SUCCESS_SYMBOL, this);

      // register event handlers
      {
        // Registers each queued (component . event) pair so the dispatcher routes those events to
        // dispatchEvent.
        for (Object $list = eventsToRegister; $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
          Object event_info = ((Pair) $list).getCar();
          Object component_name = lists.car.apply1(event_info);
          Object event_name = lists.cdr.apply1(event_info);
          EventDispatcher.registerEventForDelegation(this,
              component_name == null ? null : component_name.toString(),
              event_name == null ? null : event_name.toString());
        }
      }

      try {

        {
          // After the reversal, and because *the-null-value* is prepended next, the globals end up
          // evaluated in the order p$procedure, then *the-null-value*.
          LList components = lists.reverse(componentsToCreate);

          // bind *the-null-value* in the global var environment
          addToGlobalVars(THE_NULL_VALUE, NULL_VALUE_THUNK);

          // create components
          {
            for (Object $list = components; $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
              Object component = ((Pair) $list).getCar();
              // Each entry is (container type name init-thunk), so car, cadr, caddr and cadddr
              // pick those four parts.
              Object name = lists.caddr.apply1(component);
              Object component_type = lists.cadr.apply1(component);
              Object container_name = lists.car.apply1(component);

              // An unbound container yields FALSE, which is then passed to the component
              // constructor, so a component must be queued after its container.
              Object container = lookupInFormEnvironment((Symbol) container_name);
              // Constructs an instance of the class named by the type string, passing the
              // container to its constructor.
              Object component_object = Invoke.make.apply2(component_type, container);
              // Stores the new object in this screen's field of the same name; a name with no
              // matching field makes this call fail.
              SlotSet.set$Mnfield$Ex.apply3(this, name, component_object );
              addToFormEnvironment((Symbol) name, component_object);
            }
          }
          // add global vars
          {
            // Global variables are evaluated only after every component exists, so value thunks
            // may refer to components.
            LList global_vars = lists.reverse(globalVarsToCreate);

            {
              for (Object $list = global_vars; $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
                Object component = ((Pair) $list).getCar();
                Object var = lists.car.apply1(component);
                Object val_thunk = lists.cadr.apply1(component);
                // Each thunk is called once and its result, not the thunk, is stored under the
                // variable's name.
                addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val_thunk));
              }
            }
          }
          // do form do-after-creation
          {
            for (Object $list = lists.reverse(formDoAfterCreation); $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
              Object thunk = ((Pair) $list).getCar();
              // Forcing a Promise evaluates its thunk once and caches the result.
              misc.force(thunk);
            }}
          // initialize components
          {
            Object $list = components;
            for (; $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
              Object component = ((Pair) $list).getCar();
              Object init_thunk = lists.cadddr.apply1(component);
              // Init thunks run in creation order, so a container's properties are set before
              // those of the components inside it.
              if (init_thunk != Boolean.FALSE) {
                Scheme.applyToArgs.apply1(init_thunk);
              }}
          }
          {
            Object $list = components;
            for (; $list != LList.Empty; $list = ((Pair) $list).getCdr()) {
              Object component = ((Pair) $list).getCar();
              Object component_name = lists.caddr.apply1(component);
              // Reads each component's field by name and hands it to the Form's callInitialize.
              callInitialize(SlotGet.field.apply2(this, component_name));
            }
          }
        }
      }
      catch (YailRuntimeError ex) {
        // Only YailRuntimeError from component setup is turned into an alert; any other throwable
        // reaches the outer catch and is rethrown unchecked.
        processException(ex);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }

  }

  /**
   * Runnable entry used by $define: runs the declarations with output sent to a VoidConsumer, so
   * values written by the REPL branches are discarded.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // The previous consumer is kept so it can be handed to runCleanup together with any failure.
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable t) {
      failure = t;
    }
    // Receives null on success or the caught throwable, along with the consumer saved before the
    // run.
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave a method that does not declare it; the
    // method never returns normally, and its RuntimeException return type exists only so callers
    // can write throw rethrow(t).
    throw (T) thrown;
  }

}
