package io.zaldatec.huaweihonormk.huaweionly;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's compiled procedures by their selector number.
public class success$frame extends ModuleBody
{
  success $main;
  
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 33: 
      return this.$main.Label1$Click();
    case 32: 
      return success.setLabel1Properties();
    case 31: 
      return success.setLabel1PropertiesRepl();
    case 30: 
      return success.setHorizontalArrangement1Properties();
    case 29: 
      return success.setHorizontalArrangement1PropertiesRepl();
    case 28: 
      return success.setLottie1Properties();
    case 27: 
      return success.setLottie1PropertiesRepl();
    case 26: 
      return this.$main.Vertical_Arrangement1$Click();
    case 25: 
      return success.setVerticalArrangement1Layout();
    case 24: 
      return success.setVerticalArrangement1LayoutRepl();
    case 23: 
      return this.$main.success$Initialize();
    case 22: 
      return success.configureScreenProperties();
    case 21: 
      return success.getPProcedureProcedureThunk();
    case 20: 
      return success.startLottieAnimation();
    case 19: 
      return success.startLottieAnimationRepl();
    case 18: 
      this.$main.$define();
      return Values.empty;
    case 17: 
      return success.nullValue();
    }
  }
  
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 32: 
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17: 
    case 18: 
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  // Negative results report which argument (-786431 = first) has the wrong type.
  public int match1(ModuleMethod method, Object value1, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, value1, context);
    case 1: 
    case 2: 
    case 11: 
    case 12: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
    case 6: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      if (!(value1 instanceof success)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  public Object apply1(ModuleMethod method, Object value)
  {
    try
    {
      switch (method.selector)
      {
      case 3: 
      case 5: 
      case 7: 
      case 8: 
      case 9: 
      case 10: 
      default: 
        return super.apply1(method, value);
      case 12: 
        this.$main.sendError(value);
        return Values.empty;
      case 13: 
        this.$main.processException(value);
        return Values.empty;
      case 11: 
        this.$main.addToFormDoAfterCreation(value);
        return Values.empty;
      case 6: 
      {
        success form = this.$main;
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, value);
        }
        return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 4: 
      {
        success form = this.$main;
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, value);
        }
        return form.lookupInFormEnvironment(symbol);
      }
      case 1: 
        return this.$main.getSimpleName(value);
      case 2: 
        this.$main.androidLogForm(value);
        return Values.empty;
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public Object apply2(ModuleMethod method, Object value1, Object value2)
  {
    try
    {
      switch (method.selector)
      {
      case 5: 
      case 6: 
      case 9: 
      case 11: 
      case 12: 
      case 13: 
      default: 
        return super.apply2(method, value1, value2);
      case 16: 
        return this.$main.lookupHandler(value1, value2);
      case 10: 
        this.$main.addToGlobalVars(value1, value2);
        return Values.empty;
      case 8: 
        this.$main.addToEvents(value1, value2);
        return Values.empty;
      case 7: 
      {
        success form = this.$main;
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, value1);
        }
        form.addToGlobalVarEnvironment(symbol, value2);
        return Values.empty;
      }
      case 4: 
      {
        success form = this.$main;
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, value1);
        }
        return form.lookupInFormEnvironment(symbol, value2);
      }
      case 3: 
      {
        success form = this.$main;
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, value1);
        }
        form.addToFormEnvironment(symbol, value2);
        return Values.empty;
      }
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    case 5: 
    case 6: 
    default: 
      return super.match2(method, value1, value2, context);
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
  {
    try
    {
      switch (method.selector)
      {
      case 11: 
      case 12: 
      case 13: 
      default: 
        return super.apply4(method, value1, value2, value3, value4);
      case 15: 
      {
        success form = this.$main;
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, value1);
        }
        String eventName;
        try
        {
          eventName = (String)value2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, value2);
        }
        boolean notAlreadyHandled = value3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, value4);
        }
        form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      case 14: 
      {
        success form = this.$main;
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, value1);
        }
        String componentName;
        try
        {
          componentName = (String)value2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, value2);
        }
        String eventName;
        try
        {
          eventName = (String)value3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, value3);
        }
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, value4);
        }
        return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 9: 
        this.$main.addToComponents(value1, value2, value3, value4);
        return Values.empty;
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    case 11: 
    case 12: 
    case 13: 
    default: 
      return super.match4(method, value1, value2, value3, value4, context);
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
      if (!(value1 instanceof success)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof success)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
