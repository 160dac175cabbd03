/*
 * Parses a reply page in one pass. parse clears the earlier fields and may refuse a page whose
 * last tag is left open. It then collects a name and an entity-decoded value from each input tag
 * and keeps the tag-stripped text as the message. count, nameAt, valueAt and getMessage read that
 * result afterwards.
 */
package SolviDor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the name/value fields of an HTML reply page: each &lt;input name=".." value=".."&gt; is one
 * field; the page's text outside the tags is its message. In strict mode (the default) a page with
 * an unclosed tag is refused with 101.
 */
public class XmlFirewall {

  /**
   * Group 1 is the attribute text up to the first '>'; the word boundary keeps tags such as
   * <inputs> from matching.
   */
  private static final Pattern INPUT = Pattern.compile("<input\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
  private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

  private final List<String> names = new ArrayList<>();
  private final List<String> values = new ArrayList<>();
  private String message = "";
  private boolean strict = true;

  public XmlFirewall(Object settings) {
  }

  public int setStrict(boolean value) {
    strict = value;
    return 0;
  }

  public int parse(String page) throws ProcessingException {
    names.clear();
    values.clear();
    String text = page == null ? "" : page;
    // Only the end of the page is checked: "Approved <b" has its last '<' after its last '>' and
    // throws 101. A null page becomes "" and passes.
    if (strict && text.lastIndexOf('<') > text.lastIndexOf('>')) {
      throw new ProcessingException(101, "Unclosed tag in reply page.");
    }
    Matcher m = INPUT.matcher(text);
    while (m.find()) {
      String name = null;
      String value = "";
      Matcher a = ATTR.matcher(m.group(1));
      while (a.find()) {
        String v = a.group(2) != null ? a.group(2) : a.group(3) != null ? a.group(3) : a.group(4);
        if (a.group(1).equalsIgnoreCase("name")) {
          name = v;
        } else if (a.group(1).equalsIgnoreCase("value")) {
          value = v;
        }
      }
      // An input with no name attribute is skipped; a missing value gives "", and a repeated
      // attribute keeps its last value.
      if (name != null) {
        TextBuffer decoded = new TextBuffer();
        decoded.setText(value);
        XmlWriter.decode(decoded);
        names.add(name);
        values.add(decoded.getText());
      }
    }
    // Tags become spaces and runs of white space collapse, so "<p>Declined</p><p>card</p>" gives
    // "Declined card".
    message = text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    return 0;
  }

  public int count() {
    return names.size();
  }

  public String nameAt(int index) {
    return names.get(index);
  }

  public String valueAt(int index) {
    return values.get(index);
  }

  public String getMessage() {
    return message;
  }
}
