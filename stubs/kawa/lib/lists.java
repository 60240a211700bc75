// Stand-in for Kawa 1.x's kawa.lib.lists: the list procedures that the forms use.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static Pair cons(Object car, Object cdr) { return Pair.make(car, cdr); }

  public static LList reverse(Object list) {
    LList reversed = LList.Empty;
    for (; list != LList.Empty; list = ((Pair) list).getCdr()) reversed = cons(((Pair) list).getCar(), reversed);
    return reversed;
  }

  /** The procedure that takes the car after cdr-ing down the list the given number of times. */
  private static Procedure nth(int cdrs, boolean car) {
    return new Procedure() {
      public Object applyN(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < cdrs; i++) list = ((Pair) list).getCdr();
        return car ? ((Pair) list).getCar() : list;
      }
    };
  }

  public static final Procedure car = nth(0, true);
  public static final Procedure cdr = nth(1, false);
  public static final Procedure cadr = nth(1, true);
  public static final Procedure caddr = nth(2, true);
  public static final Procedure cadddr = nth(3, true);
}
