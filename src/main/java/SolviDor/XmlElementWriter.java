/*
 * Appends elements of the form <name>value</name> to a TextBuffer. The int and long overloads turn
 * the number into decimal text and reuse the String form. The overloads without includeEmptyTag
 * pass false, so a null or empty value writes nothing. Every method returns 0.
 */
package SolviDor;

class XmlElementWriter
{

  /* =========================================================================
     Public methods.
     ======================================================================= */

  public static int writeElement(TextBuffer buffer, String elementName,
                                 String value, boolean includeEmptyTag)
  {
    // && binds tighter than ||, so the element is written when includeEmptyTag is set or the value
    // is non-empty. With includeEmptyTag set, a null value is passed to append as it is.
    if (includeEmptyTag || value != null && length(value) != 0)
    {
      buffer.append('<');
      buffer.append(elementName);
      buffer.append('>');
      buffer.append(value);
      buffer.append("</");
      buffer.append(elementName);
      buffer.append(">");

    }
    return 0x00;
  }

  public static int writeElement(TextBuffer buffer, String elementName,
                                 int value, boolean includeEmptyTag)
  {
    // Decimal text of a number is never empty, so the element is always written: 0 gives
    // <name>0</name>.
    return writeElement(buffer, elementName, value + "", includeEmptyTag);
  }

  public static int writeElement(TextBuffer buffer, String elementName,
                                 String value)
  {
    return writeElement(buffer, elementName, value, false);
  }

  public static int writeElement(TextBuffer buffer, String elementName,
                                 int value)
  {
    return writeElement(buffer, elementName, value, false);
  }

  /* =========================================================================
     Protected/private methods.
     ======================================================================= */

  /**
   * Null safe length.
   * @param s String to length
   * @return 0 if string is null, else s.length()
   */
  protected static int length(String s)
  {
    return (s == null ? 0 : s.length());
  }

  public static int writeElement(TextBuffer buffer, String elementName,
                                 long value, boolean includeEmptyTag)
  {
    // Same path as the int form, and a negative value keeps its minus sign, as in <name>-5</name>.
    return writeElement(buffer, elementName, value + "", includeEmptyTag);
  }

  public static int writeElement(TextBuffer buffer, String elementName,
                                 long value)
  {
    return writeElement(buffer, elementName, value, false);
  }

}
