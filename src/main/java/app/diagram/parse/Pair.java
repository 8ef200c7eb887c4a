/*
 * Split result: the extracted part, or null, plus the remaining text.
 */
package app.diagram.parse;

public class Pair<T> {


  public final T first;
  public final String second;

  public Pair(T first, String second) {
    this.first = first;
    this.second = second;
  }

}
