package SolviDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The path forms the gateway and aggregate parsers use on XML and JSON replies, and the JSON
 * request writer.
 */
public class DocumentPathTest {

  private static final String SOAP =
      "<?xml version=\"1.0\"?><soap:Envelope xmlns:soap=\"urn:s\"><soap:Body>"
      + "<Resp><Field KEY=\"a\">1</Field><Field KEY=\"b\">x &amp; y</Field><Note/></Resp>"
      + "</soap:Body></soap:Envelope>";

  @Test
  public void xmlPathsSelectByNameIndexAndPosition() {
    XmlDocumentReader r = new XmlDocumentReader(null, new Object());
    r.parse(SOAP);
    assertTrue(r.exists("/Envelope/Body/Resp/Field[2]"));
    assertFalse(r.exists("/Envelope/Body/Resp/Field[3]"));

    r.setXPath("/Envelope/Body/[1]/");
    assertEquals(3, r.getChildCount());
    r.setXPath("/Envelope/Body/[1]/[2]");
    assertEquals("Field", r.getXElement());
    assertEquals("x & y", r.getXText());
    assertEquals("b", r.getAttribute(0));

    r.setXPath("/");
    assertEquals("soap:Envelope", r.getXElement());
    r.setIgnoreNamespaces(true);
    assertEquals("Envelope", r.getXElement());

    XPathEvaluator xpe = new XPathEvaluator();
    assertEquals("", xpe.evaluate(r, "/Envelope/Body/Resp/Missing"));
    assertEquals(1, xpe.readInt(r, "/Envelope/Body/Resp/Field"));
    try {
      r.setXPath("/Envelope/Missing");
      fail();
    } catch (ProcessingException e) {
      assertEquals(XmlDocumentReader.PATH_ERROR, e.getCode());
    }
  }

  @Test
  public void malformedXmlIsRefusedUnlessLenient() {
    XmlDocumentReader r = new XmlDocumentReader(null, new Object());
    try {
      r.parse("<a><b></a>");
      fail();
    } catch (ProcessingException e) {
      assertEquals(XmlDocumentReader.XML_ERROR, e.getCode());
    }
    r.setLenient(true);
    r.load("<html><body><p>Declined<br>code 5</body></html>");
    r.setXPath("/html/body");
    assertEquals("Declinedcode 5", r.getInnerText());
  }

  @Test
  public void jsonPathsStartAtJson() {
    FieldLock doc = new FieldLock(null, new Object());
    doc.parse("{\"result\":{\"code\":\"A1\",\"amount\":10.5,\"message\":[{\"code\":7},{\"code\":8}]}}");
    doc.setXPath("/");
    assertEquals("result", doc.getXElement());
    assertEquals("10.5", textAt(doc, "/json/result/amount"));
    assertEquals("8", textAt(doc, "/json/result/message/[2]/code"));
    assertEquals("7", textAt(doc, "/json/result/message[1]/code"));
    doc.setXPath("/json/result/");
    assertEquals("A1", textAt(doc, "code"));
    assertFalse(doc.exists("/json/result/none"));
    assertFalse(doc.trySetXPath("/json/none"));
  }

  private static String textAt(FieldLock doc, String path) {
    doc.setXPath(path);
    return doc.getXText();
  }

  @Test
  public void jsonWriterQuotesOnlyStringMode() {
    JsonWriter w = new JsonWriter(null, new Object());
    w.beginObject();
    w.add("amount", "10.00", 3);
    w.add("name", "A \"B\"", 2);
    w.name("list");
    w.beginArray();
    w.beginObject();
    w.add("ok", "true", 4);
    w.endObject();
    w.endArray();
    w.endObject();
    assertEquals("{\"amount\":10.00,\"name\":\"A \\\"B\\\"\",\"list\":[{\"ok\":true}]}", w.getText());
  }
}
