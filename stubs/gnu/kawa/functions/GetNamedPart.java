// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: (object:method) as a procedure
// that calls the object's public method of that name, converting numbers to int or float and strings to String.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    public Object applyN(Object[] args) {
      Object object = args[0];
      String name = args[1].toString();
      return new Procedure() {
        public Object applyN(Object[] values) throws Throwable { return invoke(object, name, values); }
      };
    }
  };

  static Object invoke(Object object, String name, Object[] values) throws Throwable {
    for (Method method : object.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != values.length) continue;
      Class<?>[] types = method.getParameterTypes();
      Object[] converted = new Object[values.length];
      for (int i = 0; i < values.length; i++) converted[i] = convert(values[i], types[i]);
      try {
        return method.invoke(object, converted);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new RuntimeException("no method " + name + " with " + values.length + " arguments in " + object);
  }

  private static Object convert(Object value, Class<?> type) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) return number.intValue();
      if (type == float.class || type == Float.class) return number.floatValue();
    }
    if (value instanceof CharSequence && type == String.class) return value.toString();
    return value;
  }
}
