/*
 * Checks DateFormatter through round trips: each case parses a string with one pattern and formats
 * the result with another. The cases cover fixed and short numeric fields, month and weekday
 * names, 12-hour times, zone names and offsets, and the error raised for unreadable names.
 */
package SolviDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Dates as the recurring billing engine converts them (CimRequestBuilder.convertDateField and
 * convertResponseDate): parse with one pattern, format with another, the patterns being the
 * DateFormat setting and the gateways' date formats.
 */
public class DateFormatterTest {

  /**
   * A new formatter per call keeps parsed fields from carrying over between cases; the formatted
   * text is collected in a fresh TextBuffer.
   */
  private static String convert(String date, String from, String to) {
    DateFormatter df = new DateFormatter();
    df.parse(date, from);
    TextBuffer out = new TextBuffer();
    df.format(out, to);
    return out.getText();
  }

  @Test
  public void requestAndResponseDatesFollowTheGatewayPatterns() {
    assertEquals("20241225", convert("12/25/2024", "MM/dd/yyyy", "yyyyMMdd"));
    assertEquals("12/25/24", convert("12/25/2024", "MM/dd/yyyy", "MM/dd/yy"));
    assertEquals("03/07/2024", convert("030724", "MMddyy", "MM/dd/yyyy"));
  }

  @Test
  public void shortFieldsShiftTheRestAndSingleLettersKeepTwoDigits() {
    // A one-digit month and day under MM/dd move the later fields left.
    assertEquals("20240105", convert("1/5/2024", "MM/dd/yyyy", "yyyyMMdd"));
    assertEquals("12/5/2024", convert("2024-12-05", "yyyy-MM-dd", "M/d/yyyy"));
    assertEquals("September 30 2024", convert("09/30/2024", "MM/dd/yyyy", "MMMM dd yyyy"));
    assertEquals("05/01/2024", convert("May 01 2024", "MMMM dd yyyy", "MM/dd/yyyy"));
  }

  @Test
  public void zoneNamesAndOffsets() {
    // A zone name read with ZZZ is formatted as an offset under GG, and offsets read with GGGGG or
    // GGG are formatted as zone names under Z.
    assertEquals("+09", convert("10:30 JST", "HH:mm ZZZ", "GG"));
    assertEquals("CET", convert("+0100", "GGGGG", "Z"));
    assertEquals("IDLE", convert("+13", "GGG", "Z"));
  }

  @Test
  public void parseReadsWhatFormatWrites() {
    assertEquals("20241225", convert("12/25/2024", "M/d/yyyy", "yyyyMMdd"));
    assertEquals("20240307", convert("Th 03/07/2024", "D MM/dd/yyyy", "yyyyMMdd"));
    assertEquals("20240307", convert("Thu 03/07/2024", "DD MM/dd/yyyy", "yyyyMMdd"));
    assertEquals("20240307", convert("Thursday 03/07/2024", "DDD MM/dd/yyyy", "yyyyMMdd"));
    // 12:30 AM becomes hour 00 on the 24-hour clock.
    assertEquals("00:30", convert("12:30 AM", "h:mm AA", "HH:mm"));
    assertEquals("+05 10:30", convert("+05 10:30", "GG HH:mm", "GG HH:mm"));
  }

  @Test
  public void unknownNamesAreInvalidDates() {
    String[][] bad = { { "Foo 07 2024", "MMM dd yyyy" }, { "10:30 XYZ", "HH:mm ZZZ" }, { "+30", "GGG" } };
    for (String[] b : bad) {
      try {
        new DateFormatter().parse(b[0], b[1]);
        // This line is reached only if parse does not throw. The AssertionError from fail is not a
        // ProcessingException, so it escapes the catch and names the input.
        fail(b[0]);
      } catch (ProcessingException ex) {
        assertEquals(676, ex.getCode());
      }
    }
  }
}
