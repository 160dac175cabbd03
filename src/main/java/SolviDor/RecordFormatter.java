/*
 * Writes fixed-width fields to a CharSink and checks strings for ASCII digits and letters. Every
 * append method ends in appendText, which pads or cuts text to size. The numeric overloads turn
 * the number into decimal text and right-align it with '0' fill. The append methods return 0 in
 * every case.
 */
package SolviDor;

class RecordFormatter
{
  private boolean strict = false;

  public RecordFormatter()
  {
    strict = false;
  }

  // Common
  
  public int appendNumber(CharSink outSink, String s, int size)
    throws ProcessingException
  {
    // A number given as a String is left-aligned and filled with spaces, unlike the int and long
    // overloads: "42" at size 5 becomes "42   ".
    appendText(outSink, s, size, ' ', 1);    
    return 0x00;
  }

  public int appendNumber(CharSink outSink, long s, int size)
    throws ProcessingException
  {
    // The number is zero-filled on the left, so 42 at size 5 gives "00042".
    appendNumber(outSink, s, size, '0', 2);
    return 0x00;
  }
  
  public int appendNumber(CharSink outSink, int s, int size)
    throws ProcessingException
  {
    appendNumber(outSink, s, size, '0', 2);
    return 0x00;    
  }
  public int appendZeroPaddedText(CharSink outSink, String s, int size)
    throws ProcessingException
  {
    appendText(outSink, s, size, '0', 2);    
    return 0x00;
  }
  
  public int appendNumber(CharSink outSink,
                          long num,
                          int size,
                          char fillChar,
                          int format)
    throws ProcessingException
  {
    String numTxt = "" + num;
    appendText(outSink, numTxt, size, fillChar, format);
    return 0x00;
  }
  
  /**
   * Writes at most size characters of s, padded with fillChar on the left
   * when format is 2 and on the right when format is 1.
   */
  public int appendText(CharSink outSink,
                        String s,
                        int size,
                        char fillChar,
                        int format)
    throws ProcessingException
  {
    // Text longer than size is cut to its first size characters with no fill, so "123456" at size
    // 4 gives "1234". A size of zero or less writes nothing. A format other than 1 or 2 writes the
    // text without padding.
    int ls = length(s);
    if(format == 2)
    {
      for(int i=ls; i < size; i++)
      {
        outSink.append(fillChar);
      }
    }
    
    for(int i=0; i < size && i < ls; i++)
    {
      outSink.append(s.charAt(i));
    }
    
    if(format == 1)
    {
      for(int i=ls; i < size; i++)
      {
        outSink.append(fillChar);
      }
    }
    return 0x00;
  }

  public int appendNumber(CharSink outSink,
                          int num,
                          int size,
                          char fillChar,
                          int format)
    throws ProcessingException
  {
    return appendNumber(outSink, (long)num, size, fillChar, format);
  }

  // Util
  
  public boolean isDigits(String s)
  {
    boolean res = true;
    int ls = length(s);
    // An empty string passes as all digits, and isLetters and isAlphanumeric likewise return true
    // for it.
    for(int n=0; n < ls && res; n++)
    {
      res = isDigit(s.charAt(n));
    }
    return res;
  }

  public boolean isDigit(char c)
  {
    // Only the ASCII range '0' to '9' counts, so digits from other scripts are rejected.
    return c >= '0' && c <= '9';
  }
  
  public boolean isLetter(char c)
  {
    boolean res = (c >= 'a' && c <= 'z');
    if(res == false)
    {
      res = (c >= 'A' && c <= 'Z');
    }
    return res;
  }
  
  public boolean isAlphanumeric(String s)
  {
    boolean res = true;
    int ls = length(s);
    for(int n=0; n < ls && res; n++)
    {
      res = isAlphanumericChar(s.charAt(n));
    }
    return res;
  }
  
  public boolean isLetters(String s)
  {
    boolean res = true;
    int ls = length(s);
    for(int n=0; n < ls && res; n++)
    {
      res = isLetter(s.charAt(n));
    }
    return res;
  }
  
  public boolean isAlphanumericChar(char c)
  {
    boolean res = (c >= 'a' && c <= 'z');
    if(res == false)
    {
      res = (c >= 'A' && c <= 'Z');
    }
    if(res == false)
    {
      res = (c >= '0' && c <= '9');
    }
    return res;
  }
    
  public int length(String s)
  {
    // This throws NullPointerException on null, so appendText and every checker need a non-null
    // string.
    return s.length();
  }
}
