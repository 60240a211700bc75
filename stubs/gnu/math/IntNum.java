// Stand-in for Kawa 1.x's gnu.math.IntNum: an integer, made from an int or from little-endian words.
package gnu.math;

public class IntNum extends Number {
  private final long value;

  private IntNum(long value) { this.value = value; }

  public static IntNum make(int value) { return new IntNum(value); }

  public static IntNum make(int[] words) {
    return new IntNum(words.length > 1 ? (words[0] & 0xFFFFFFFFL) | (long) words[1] << 32 : words[0]);
  }

  public int intValue() { return (int) value; }
  public long longValue() { return value; }
  public float floatValue() { return value; }
  public double doubleValue() { return value; }
  @Override public String toString() { return Long.toString(value); }
}
