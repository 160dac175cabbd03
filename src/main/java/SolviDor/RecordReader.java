package SolviDor;

import java.util.regex.Matcher;

/**
 * The records a KeyCodec parser found in a text: field(i) is group i of the current one ("" when
 * it did not take part), next() moves to the next one.
 */
class RecordReader {
  private final Matcher matcher;
  private boolean found;

  RecordReader(Matcher matcher) {
    this.matcher = matcher;
    found = matcher.find();
  }

  boolean hasRecords() {
    return found;
  }

  String field(int i) {
    String s = found ? matcher.group(i) : null;
    return (s != null) ? s : "";
  }

  boolean next() {
    found = matcher.find();
    return found;
  }
}
