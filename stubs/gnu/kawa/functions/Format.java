// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: format strings, ~A taking the next argument.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int column, Object... args) {
    String[] pieces = args[0].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) out.append(args[i]).append(pieces[i]);
    return out.toString();
  }
}
