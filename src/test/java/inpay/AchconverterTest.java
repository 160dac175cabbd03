/*
 * Tests the ACH converter bean by setting its properties, reading its engine field by reflection,
 * and calling convertXML or convertACH on that engine directly. Inputs are ACH text resources read
 * as ISO-8859-1. patch makes faulty variants by overwriting fixed columns of one CRLF-separated
 * line. Results are read back from the bean's output string, output file, file totals or
 * ProcessingException messages. The XML form is walked with DOM lookups or checked against the
 * schema string the bean supplies.
 */
package inpay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import SolviDor.ConverterEngine;
import SolviDor.ProcessingException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The bean's licence check stays in force, so each test sets the bean's properties and then calls
 * what the bean's action calls right after the check, on the engine the bean created.
 */
public class AchconverterTest {

  /** Two batches (PPD with an addenda, WEB), twenty lines: twelve records and eight of padding. */
  private static final String SAMPLE = "/ach/sample.ach";

  private static String sample() throws Exception {
    // ISO-8859-1 maps each byte to one char, so string positions match byte offsets and comparing
    // strings compares every byte of the file.
    return new String(sampleBytes(), StandardCharsets.ISO_8859_1);
  }

  private static String iat() throws Exception {
    // The IAT file is decoded the same single-byte way, so the round-trip comparison in
    // iatEntriesKeepAllTheirAddendaOnARoundTrip checks every byte.
    return new String(Files.readAllBytes(
        Paths.get(AchconverterTest.class.getResource("/ach/iat.ach").toURI())),
        StandardCharsets.ISO_8859_1);
  }

  private static byte[] sampleBytes() throws Exception {
    return Files.readAllBytes(Paths.get(AchconverterTest.class.getResource(SAMPLE).toURI()));
  }

  private static ConverterEngine engineOf(Achconverter bean) throws Exception {
    // getDeclaredField looks only at fields declared on Achconverter itself, so a field of exactly
    // this name must exist there or the test fails with NoSuchFieldException.
    Field f = Achconverter.class.getDeclaredField("engine");
    // setAccessible lifts the Java access check, so the field can be read whatever its modifier.
    f.setAccessible(true);
    return (ConverterEngine) f.get(bean);
  }

  /**
   * Any verify mode or config setting made earlier on the same bean or its engine still applies,
   * because several tests reuse one bean across calls.
   */
  private static String toXml(Achconverter bean, String ach) throws Exception {
    bean.setInputString(ach);
    engineOf(bean).convertXML();
    return bean.getOutputString();
  }

  private static Element child(Element e, String name) {
    // getElementsByTagName searches descendants at any depth in document order, so item(0) is the
    // first match anywhere below e, not only a direct child. A missing name gives null, and text
    // then throws NullPointerException.
    return (Element) e.getElementsByTagName(name).item(0);
  }

  private static String text(Element e, String name) {
    return child(e, name).getTextContent();
  }

  /** Replaces the characters from start on in line n of an ACH text. */
  private static String patch(String ach, int n, int start, String value) {
    // split drops a trailing empty element, so n counts from 0 over record and padding lines
    // alike, and the final CRLF is added back after the join.
    String[] lines = ach.split("\r\n");
    // Exactly value.length() characters are replaced, so the line keeps its length. For example,
    // patch(ach, 6, 20, "000000009999") overwrites columns 20 to 31 of the seventh line. A value
    // running past the line end makes substring throw.
    lines[n] = lines[n].substring(0, start) + value + lines[n].substring(start + value.length());
    return String.join("\r\n", lines) + "\r\n";
  }

  @Test
  public void achFileBecomesXmlWithEveryRecordAndTotals() throws Exception {
    Achconverter bean = new Achconverter();
    // The input is a file path built from the resource URI rather than a string, so this test
    // covers the bean's file input.
    bean.setInputFile(Paths.get(getClass().getResource(SAMPLE).toURI()).toString());
    engineOf(bean).convertXML();

    // The output string is turned into UTF-8 bytes for the DOM parser. The later checks compare
    // element text, so entity escaping in the XML does not affect them.
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(bean.getOutputString().getBytes(StandardCharsets.UTF_8)));
    Element file = doc.getDocumentElement();
    assertEquals("File", file.getTagName());
    Element header = child(file, "FileHeaderRecord");
    assertEquals("076401251", text(header, "BankRoutingNumber"));
    assertEquals("9876543210", text(header, "MerchantNumber"));
    assertEquals("FIRST TEST BANK", text(header, "BankName"));
    assertEquals("REF00001", text(header, "ReferenceCode"));

    NodeList batches = file.getElementsByTagName("Batch");
    assertEquals(2, batches.getLength());
    Element ppd = (Element) batches.item(0);
    Element web = (Element) batches.item(1);
    assertEquals("PPD", text(child(ppd, "BatchHeaderRecord"), "StandardEntryClass"));
    assertEquals("WEB", text(child(web, "BatchHeaderRecord"), "StandardEntryClass"));
    assertEquals("123456789", text(child(ppd, "BatchHeaderRecord"), "MerchantNumber"));
    // The PPD batch holds three detail records. Its control record counts four entries because the
    // single addenda record is counted as an entry as well.
    assertEquals(3, ppd.getElementsByTagName("DetailRecord").getLength());
    assertEquals(2, web.getElementsByTagName("DetailRecord").getLength());

    Element second = (Element) ppd.getElementsByTagName("DetailRecord").item(1);
    assertEquals("PPD", second.getAttribute("class"));
    assertEquals("27", text(second, "TransactionType"));
    assertEquals("021000021", text(second, "RecipientRoutingNumber"));
    assertEquals("987654321", text(second, "RecipientAccountNumber"));
    assertEquals("2500", text(second, "TransactionAmount"));
    assertEquals("JANE ROE", text(second, "RecipientName"));
    assertEquals("1", text(second, "AddendaCount"));
    assertEquals("076401250000002", text(second, "TraceNumber"));
    Element addenda = child(second, "AddendaRecord");
    assertEquals("5", text(addenda, "AddendaType"));
    assertEquals("PAYMENT FOR INVOICE 100*REF A&B", text(addenda, "PaymentRelatedInfo"));
    assertEquals("0000002", text(addenda, "AddendaTrace"));
    assertEquals(1, file.getElementsByTagName("AddendaRecord").getLength());
    assertEquals("True", text((Element) web.getElementsByTagName("DetailRecord").item(0),
        "RecurringTrans"));

    Element control = child(ppd, "BatchControlRecord");
    assertEquals("4", text(control, "EntryCount"));
    assertEquals("0010300004", text(control, "EntryHash"));
    assertEquals("123456789", text(control, "MerchantNumber"));
    assertEquals("2", text(child(file, "FileControlRecord"), "BatchCount"));

    assertEquals(2, bean.getFileBatchCount());
    // Six file entries are three PPD details, one addenda and two WEB details. The block count of
    // 2 covers the twenty 94-character lines at ten lines per block.
    assertEquals(2, bean.getFileBlockCount());
    assertEquals(6, bean.getFileEntryCount());
    assertEquals("0031500029", bean.getFileEntryHash());
    assertEquals("19549", bean.getFileDebitTotal());
    assertEquals("248765", bean.getFileCreditTotal());
  }

  @Test
  public void xmlBecomesTheSameAchFileByteForByte() throws Exception {
    // A fresh bean converts to XML and a second fresh bean converts back, so no state carries over
    // between the two directions.
    String xml = toXml(new Achconverter(), sample());

    Achconverter bean = new Achconverter();
    File out = File.createTempFile("achconverter", ".ach");
    out.deleteOnExit();
    bean.setInputString(xml);
    bean.setOutputFile(out.getPath());
    // With an output file set, the ACH bytes go to the file and the output string stays empty.
    engineOf(bean).convertACH();

    assertArrayEquals(sampleBytes(), Files.readAllBytes(out.toPath()));
    assertEquals("", bean.getOutputString());
  }

  @Test
  public void verifyModesValidateComputeOrKeepTheControlTotals() throws Exception {
    // Batch control 1 (line 6) and the file control (line 11) claim a debit total of 9999.
    String wrong = patch(patch(sample(), 6, 20, "000000009999"), 11, 31, "000000009999");

    Achconverter bean = new Achconverter();
    // The default mode validates, so the first conversion throws. The message names the first
    // mismatch, 9999 claimed against the PPD batch's 2500 debit.
    assertEquals(Achconverter.vmValidateTotals, bean.getVerifyMode());
    try {
      toXml(bean, wrong);
      fail("wrong totals were accepted");
    } catch (ProcessingException e) {
      assertEquals("Batch Control Record Total Debit Amount is 9999, but the records give 2500.",
          e.getMessage());
    }

    bean.setVerifyMode(Achconverter.vmComputeTotals);
    // Compute mode replaces the claimed totals with those taken from the entries. The XML
    // therefore equals that of the untouched sample, and the file debit total is 19549.
    String computed = toXml(bean, wrong);
    assertEquals("19549", bean.getFileDebitTotal());
    assertEquals(computed, toXml(new Achconverter(), sample()));

    bean.setVerifyMode(Achconverter.vmNoValidation);
    // No-validation mode keeps the claimed 9999 both in the XML and in the bean's file debit
    // total.
    String kept = toXml(bean, wrong);
    assertTrue(kept.contains("<DebitTotal>9999</DebitTotal>"));
    assertEquals("9999", bean.getFileDebitTotal());

    // The same modes apply to the XML read by convertACH.
    bean.setInputString(kept);
    // Converting that XML back in compute mode recomputes the totals, so the ACH text equals the
    // sample again. With no output file set, the text lands in the output string.
    bean.setVerifyMode(Achconverter.vmComputeTotals);
    engineOf(bean).convertACH();
    assertEquals(sample(), bean.getOutputString());
  }

  @Test
  public void schemaValidatesTheXml() throws Exception {
    Achconverter bean = new Achconverter();
    // The schema is compiled from the string the bean returns. validate throws SAXException if
    // either the plain sample's XML or the IAT file's XML breaks it.
    Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
        .newSchema(new StreamSource(new StringReader(bean.getSchema())))
        .newValidator();
    validator.validate(new StreamSource(new StringReader(toXml(bean, sample()))));
    validator.validate(new StreamSource(new StringReader(toXml(bean, iat()))));
  }

  @Test
  public void iatEntriesKeepAllTheirAddendaOnARoundTrip() throws Exception {
    // Two IAT entries, each with the seven IAT addenda (10 to 16) and three type-18 addenda.
    String xml = toXml(new Achconverter(), iat());
    // Two IAT values are spot-checked in the XML. A fresh bean then converts it back and must
    // reproduce the IAT text exactly, so every addenda record survives both directions.
    assertTrue(xml.contains("<ForeignBankName>CORRESPONDENT 2-3</ForeignBankName>"));
    assertTrue(xml.contains("<RecipientAccountNumber>DE89370400440532013000</RecipientAccountNumber>"));

    Achconverter bean = new Achconverter();
    bean.setInputString(xml);
    engineOf(bean).convertACH();
    assertEquals(iat(), bean.getOutputString());
  }

  @Test
  public void configSettingsChangeHowRecordsAreRead() throws Exception {
    Achconverter bean = new Achconverter();
    ConverterEngine engine = engineOf(bean);
    // Every record followed by two blanks.
    String padded = sample().replace("\r\n", "  \r\n");

    // Passing a bare name to config reads a setting. With StrictLength on, a 96-character record
    // fails at the first record, the file header.
    assertEquals("True", engine.config("StrictLength"));
    try {
      toXml(bean, padded);
      fail("a 96-character record was accepted");
    } catch (ProcessingException e) {
      assertEquals("File Header Record invalid length.", e.getMessage());
    }
    // A name=value call sets the setting and returns an empty string. With StrictLength off, the
    // padded records give the same XML as the sample.
    assertEquals("", engine.config("StrictLength=False"));
    assertEquals("False", engine.config("StrictLength"));
    assertEquals(toXml(new Achconverter(), sample()), toXml(bean, padded));

    // A record type other than 1, 5 to 9 is skipped once StrictFormat is off.
    String extra = sample().replace("5225ACME", "3 NOTE\r\n5225ACME");
    // Settings persist on this engine, so StrictLength is still False while StrictFormat is
    // switched off and the inserted record is skipped.
    engine.config("StrictFormat=False");
    assertEquals(toXml(new Achconverter(), sample()), toXml(bean, extra));

    // Lenient reports a field that fails its content check through the bean's error event.
    final List<String> errors = new ArrayList<String>();
    // The listener collects each error description the bean reports during later conversions on
    // this bean.
    bean.addAchconverterEventListener(new AchconverterEventListener() {
      public void error(AchconverterErrorEvent e) {
        errors.add(e.description);
      }
    });
    // Lenient mode carries on past the non-numeric creation date written at column 23 of the
    // header. The raw value reaches the XML, and the single error goes to the listener.
    engine.config("Lenient=True");
    String xml = toXml(bean, patch(sample(), 0, 23, "26121X"));
    assertTrue(xml.contains("<FileCreationDate>26121X</FileCreationDate>"));
    assertEquals("[File Creation Date must be numeric. (Dollar amounts must be formatted without a period).]",
        errors.toString());
  }

  @Test
  public void recordErrorsStopTheConversion() throws Exception {
    // Each case pairs a faulty ACH text with the exact message expected. Record numbers in
    // messages count from 1, so patched line index 3 is record 4. Cutting at 11 * 96 characters
    // keeps the first eleven 94-character lines with their CRLFs and drops the file control at
    // index 11.
    String[][] cases = {
        // detail record 17 characters short
        {sample().replaceFirst("JOHN DOE {16}0", "JOHN DOE"),
            "Detail Record invalid length."},
        // unknown record type
        {patch(sample(), 3, 0, "3"), "Invalid record type '3' at record 4."},
        // addenda record straight after a batch header
        {patch(sample(), 8, 0, "7"), "Invalid record type '7' at record 9."},
        // file control with a wrong block count
        {patch(sample(), 11, 7, "000003"),
            "File Control Record Block Count is 3, but the records give 2."},
        // file ends without a file control record
        {sample().substring(0, 11 * 96), "The file ends without a File Control Record."},
        // non-numeric amount
        {patch(sample(), 2, 29, "00001500X0"),
            "Error parsing record: Detail Record Transaction Amount is not numeric."},
    };
    for (String[] c : cases) {
      try {
        // A fresh bean per case keeps the default strict settings and validate-totals mode.
        toXml(new Achconverter(), c[0]);
        fail("accepted: " + c[1]);
      } catch (ProcessingException e) {
        assertEquals(c[1], e.getMessage());
      }
    }
  }
}
