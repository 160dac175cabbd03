package SolviDor;

import java.util.ArrayList;

/**
 * An indexed list of text values (the gateway tables, response columns, date parts). Numbers are
 * stored as their decimal text and read back leniently, so "" reads as 0.
 */
public class IntList {
  private final ArrayList<String> items = new ArrayList<String>();

  public IntList() {
  }

  /** Appends the value (null is taken as ""); returns its index. */
  public int add(String value) {
    items.add(value == null ? "" : value);
    return items.size() - 1;
  }

  public int add(int value) {
    return add(String.valueOf(value));
  }

  public int addNumber(int value) {
    return add(value);
  }

  public String get(int index) {
    return items.get(index);
  }

  /** Length of the entry at index. */
  public int lengthAt(int index) {
    return get(index).length();
  }

  public int getInt(int index) {
    return CharSink.parseInt(items.get(index));
  }

  public int set(int index, String value) {
    items.set(index, value == null ? "" : value);
    return 0;
  }

  public int setInt(int index, int value) {
    return set(index, String.valueOf(value));
  }

  /** Grows with "" or shrinks to the given size. */
  public int setSize(int size) {
    while (items.size() > size) items.remove(items.size() - 1);
    while (items.size() < size) items.add("");
    return 0;
  }

  public int size() {
    return items.size();
  }

  public int count() {
    return size();
  }

  public int clear() {
    items.clear();
    return 0;
  }

  /** Index of the first value equal to s, or -1. */
  public int indexOf(String s) {
    return items.indexOf(s);
  }
}
