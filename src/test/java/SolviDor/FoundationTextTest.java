package SolviDor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The text rules the engines rest on: lenient numbers, the keep/delete edits, the byte view of a
 * buffer, EBCDIC output, and config request parsing.
 */
public class FoundationTextTest {

  @Test
  public void numbersAreReadLeniently() {
    TextBuffer tb = new TextBuffer();
    tb.setText(" -12ab");
    assertEquals(-12, tb.toInt());
    tb.setText("");
    assertEquals(0, tb.toInt());

    IntList list = new IntList();
    list.setSize(2);
    assertEquals("", list.get(1));
    assertEquals(0, list.getInt(1));
    list.add(7);
    assertEquals(7, list.getInt(2));
    assertEquals("7", list.get(2));
  }

  @Test
  public void editsKeepAndDropTheRightCharacters() {
    TextBuffer tb = new TextBuffer();
    tb.setText("0427");
    tb.keepRange(0, 2);
    assertEquals("04", tb.getText());
    tb.setText("abcdef");
    tb.deleteFirst(2);
    tb.truncate(3);
    assertEquals("cde", tb.getText());
    tb.setText("a\"b\"c");
    tb.removeAll('"');
    assertEquals("abc", tb.getText());
    assertEquals(-1, tb.indexOf("x"));
  }

  @Test
  public void bytesAreKeptOnePerCharacterAndTextCanBeWrittenAsEbcdic() {
    CharSink sink = new CharSink();
    sink.append((byte) 0x00);
    sink.append((byte) 0xFF);
    sink.append(new byte[] { (byte) 0x80, 0x41 }, 1);
    assertArrayEquals(new byte[] { 0x00, (byte) 0xFF, (byte) 0x80 }, sink.getBytes());
    assertEquals((byte) 0xC1, CharSink.toByte('A'));
    assertEquals((byte) 0xF0, CharSink.toByte('0'));
    assertEquals((byte) 0x40, CharSink.toByte(' '));
  }

  @Test
  public void configRequestsAreSplitIntoNameIndexAndValue() {
    ParameterRequest get = new ParameterRequest("checkiscredit[3]");
    assertTrue(get.isGet());
    assertTrue(get.isName("CheckIsCredit"));
    assertEquals(3, get.getIndex());

    ParameterRequest set = new ParameterRequest("XPath=/a/b[@c='d']");
    assertFalse(set.isGet());
    assertEquals(-1, set.getIndex());
    assertEquals("/a/b[@c='d']", set.getRawValue());
    assertTrue(new ParameterRequest("Flag=true").getBoolean());
    assertFalse(new ParameterRequest("Flag=False").getBoolean());
    assertEquals(12, new ParameterRequest("Max=12 ").getInt());
  }

  @Test
  public void anErrorRaisedWhileOneIsReportedIsDropped() {
    final int[] calls = new int[1];
    final BaseController[] engine = new BaseController[1];
    engine[0] = new BaseController(new Object()) {
      @Override
      public void reportError(int code, String description) {
        calls[0]++;
        // a listener that fails reports again
        engine[0].reportError(new ProcessingException(-1, "External application error: " + description));
      }
    };
    engine[0].reportError(new ProcessingException(504, "Digit check failed."));
    assertEquals(1, calls[0]);
  }
}
