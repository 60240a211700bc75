/*
 * Routes calls on Kawa ModuleMethod objects to methods of a failed instance or to static methods
 * of that class, picking the target by the integer proc.selector and the number of arguments. Each
 * arity has a matchN method and an applyN method. The matchN method checks argument types, stores
 * the arguments, procedure and arity in the CallContext, and returns 0. The applyN method casts
 * the arguments and makes the actual call. Selectors not handled at a given arity fall through to
 * the ModuleBody versions, and procedures that produce nothing return Values.empty.
 */
package io.zaldatec.huaweihonormk.huaweionly;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the form's module procedures by their selector.
 */
public class failed$frame extends ModuleBody {
    /**
     * Receiver for every instance call below. It must be assigned before any applyN reaches a case
     * that uses it; otherwise the call fails with a NullPointerException, which the catch blocks
     * rethrow. Selectors 17, 19 and 21 to 28 call static methods and never read it.
     */
    failed $main;
    @Override
    public Object apply1(ModuleMethod proc, Object value1) {
        // Any Throwable from a case, including a WrongType built from a failed cast, leaves
        // through rethrow. This lets checked exceptions pass out even though apply1 declares none.
        try {
            switch (proc.selector) {
            case 4: {
                Symbol symbol;
                try {
                    // The explicit cast turns a bad argument into a WrongType naming the procedure
                    // and argument position 1 rather than a bare ClassCastException; a null value1
                    // passes the cast as null.
                    symbol = (Symbol) (value1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return $main.lookupInFormEnvironment(symbol);
            }
            case 1:
                // Selector 1 takes its argument untyped, matching match1, which accepts any value
                // for it.
                return $main.getSimpleName(value1);
            case 11:
                $main.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 12:
                $main.sendError(value1);
                return Values.empty;
            case 2:
                $main.androidLogForm(value1);
                return Values.empty;
            case 13:
                $main.processException(value1);
                return Values.empty;
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) (value1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // The primitive result is boxed to the two shared Boolean constants; for example,
                // a bound symbol yields Boolean.TRUE.
                return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selectors with no one-argument case here, such as 3 or 9, go to the ModuleBody
            // handler.
            default:
                return super.apply1(proc, value1);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override 
    public int match1(ModuleMethod proc, Object value1, CallContext ctx) {
        // Each accepted case copies the argument and procedure into ctx, sets pc to 1 (the
        // argument count) and returns 0 to signal a match. Cases 1, 2, 11 and 12 accept any value.
        switch (proc.selector) {
        case 4:
            // A non-Symbol argument returns the negative code before ctx is touched, so this
            // rejection leaves the context unchanged.
            if (!(value1 instanceof Symbol)) return -786431;
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 1:
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 11:
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 12:
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 2:
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 13:            
            if (!(value1 instanceof failed)) return -786431;
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 6:
            if (!(value1 instanceof Symbol)) return -786431;
            ctx.value1 = value1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        default:
            return super.match1(proc, value1, ctx);
        }
    }
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        try {
            // Selectors 3, 4 and 7 cast the first argument to Symbol, while 8, 10 and 16 pass both
            // arguments through as they are. Selector 4 here is the two-argument form of the
            // lookup that apply1 also handles with one argument.
            switch (proc.selector) {
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) (arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                $main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) (arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                $main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) (arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Unlike selectors 3 and 7, this returns the lookup result instead of
                // Values.empty.
                return $main.lookupInFormEnvironment(symbol, arg2);
            }
            case 10:
                $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 16:
                return $main.lookupHandler(arg1, arg2);
            case 8:
                $main.addToEvents(arg1, arg2);
                return Values.empty;
            default:
                return super.apply2(proc, arg1, arg2);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        // Every accepted call gets pc 2. Only selectors 3, 7 and 4 test a type, each on the first
        // argument only.
        switch (proc.selector) {
        case 3:
            if (!(arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 7:
            if (!(arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 4:
            if (!(arg1 instanceof Symbol)) return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 10:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 16:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 8:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        default:
            return super.match2(proc, arg1, arg2, ctx);
        }
    }

    @Override
    public Object apply4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (proc.selector) {
            case 9:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15: {
                Component component;
                try {
                    component = (Component) (arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try {
                    eventName = (String) (arg2);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
                Object[] args;
                try {
                    // The fourth argument must already be an Object[]; any other non-null object
                    // raises WrongType at position 4.
                    args = (Object[]) (arg4);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // The third argument becomes a boolean by identity: only the Boolean.FALSE
                // instance gives false, so Boolean.TRUE, null or any other object gives true.
                $main.dispatchGenericEvent(component,
                                           eventName,
                                           arg3 != Boolean.FALSE,
                                           args);
                return Values.empty;
            }
            case 14: {
                Component component;
                try {
                    component = (Component) (arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) (arg2);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) (arg3);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) (arg4);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The boolean from dispatchEvent is boxed to Boolean.TRUE or Boolean.FALSE so it
                // can be returned as an Object.
                return $main.dispatchEvent(component, componentName,
                                           eventName,
                                           args)
                    ? Boolean.TRUE : Boolean.FALSE;
            }

            }
            // Only selectors 9, 15 and 14 return inside the switch; any other selector leaves it
            // and reaches the ModuleBody handler here.
            return super.apply4(proc, arg1, arg2, arg3, arg4);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4,CallContext ctx) {
        // Every accepted call gets pc 4. Case 9 accepts any four arguments, while 15 and 14 check
        // their arguments in order and stop at the first mismatch.
        switch (proc.selector) {
        case 9:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.value3 = arg3;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        case 15:
            // The rejection code grows by one per checked position: -786431 for the first
            // argument, -786430 for the second, -786429 for the third and -786428 for the fourth.
            if (!(arg1 instanceof failed)) return -786431;
            ctx.value1 = arg1;
            // ctx.value1 is already written when this check fails, so a rejected call can leave
            // ctx partly filled.
            if (!(arg2 instanceof Component)) return -786430;
            ctx.value2 = arg2;
            if (!(arg3 instanceof String)) return -786429;
            ctx.value3 = arg3;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        case 14:
            if (!(arg1 instanceof failed)) return -786431;
            ctx.value1 = arg1;
            if (!(arg2 instanceof Component)) return -786430;
            ctx.value2 = arg2;
            if (!(arg3 instanceof String)) return -786429;
            ctx.value3 = arg3;
            if (!(arg4 instanceof String)) return -786428;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        }
        return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
    
    @Override
    public Object apply0 (ModuleMethod proc) throws Throwable {
        // apply0 has no catch, so it declares throws Throwable and lets exceptions pass out
        // directly. Selectors 18 and 20 call $define and failed$Initialize on $main; the other
        // handled selectors call static methods.
        switch (proc.selector) {
        case 17:
            return failed.nullValue();
        case 18:
            $main.$define();
            return Values.empty;
        case 19:
            return failed.configureScreenProperties();
        case 20:
            return $main.failed$Initialize();
        case 21:
            return failed.setVerticalArrangement1LayoutRepl();
        case 22:
            return failed.setVerticalArrangement1Layout();
        case 23:
            return failed.setLottie1PropertiesRepl();
        case 24:
            return failed.setLottie1Properties();
        case 25:
            return failed.setHorizontalArrangement1PropertiesRepl();
        case 26:
            return failed.setHorizontalArrangement1Properties();
        case 27:
            return failed.setLabel1PropertiesRepl();
        case 28:
            return failed.setLabel1Properties();
        }
        return super.apply0(proc);
    }

    @Override
    public int match0 (ModuleMethod proc, CallContext ctx) {
        // The twelve selectors 17 to 28 share one body: with no arguments to check, each stores
        // only the procedure and pc 0, then matches.
        switch (proc.selector) {
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        }
        // Selectors outside 17 to 28 are left to ModuleBody.
        return super.match0(proc, ctx);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter T lets the compiler treat the throw as
        // unchecked, so callers can write throw rethrow(e) without a throws clause. The method
        // never returns normally; the RuntimeException return type only lets that throw statement
        // compile.
        throw (T) thrown;
    }
}
