package SolviDor;

import java.util.ArrayList;
import java.util.List;

/**
 * One value of a document read by FieldLock: an object, array, string, number, true, false or
 * null. Object members carry their key as name; array elements carry the array's name.
 */
public class JsonNode {
  static final int OBJECT = 1, ARRAY = 2, STRING = 3, LITERAL = 4;

  final String name;
  final int type;
  final JsonNode parent;
  final List<JsonNode> children = new ArrayList<JsonNode>();
  /** The string value (unescaped) or the literal as written. */
  String value = "";
  /** The value as written in the document. */
  String raw = "";

  JsonNode(String name, int type, JsonNode parent) {
    this.name = name;
    this.type = type;
    this.parent = parent;
  }

  public String getName() {
    return name;
  }

  /** The value of a string, number or literal; the JSON text of an object or array. */
  public String getText() {
    return (type == OBJECT || type == ARRAY) ? raw : value;
  }
}
