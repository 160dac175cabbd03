/*
 * Tests cash letter files written by the Check21 bean's engine, read by reflection and called
 * directly. An FTP server child process is started once for the class on two free loopback ports,
 * one plain with explicit TLS and one implicit TLS, and all tests share its directory. cashLetter
 * builds a two-bundle bean. records and texts split output into length-prefixed records and decode
 * their text in EBCDIC or ASCII. Tests check record order, fixed-column totals, uploaded bytes and
 * ProcessingException codes.
 */
package inpay;

import static org.junit.Assert.*;

import SolviDor.CashLetterWriter;
import SolviDor.ProcessingException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Check21 jobs, run behind the licence check: the bean is set up as a caller would, and the test
 * calls what the bean's action calls on the engine the bean created. The uploads go to the FTP
 * stand-in (stubs/FtpServer.java) on loopback.
 */
public class Check21Test {
   /**
    * IBM037 is the EBCDIC code page used to decode the default output. The ASCII test decodes the
    * same records with US-ASCII.
    */
   static final Charset EBCDIC = Charset.forName("IBM037");
   /**
    * FRONT and BACK differ in length and content, so each image found in a 52 record can be
    * matched to exactly one of them.
    */
   static final byte[] FRONT = {0x49, 0x49, 0x2A, 0, 1, 2, 3, 4, 5, 6, (byte)0xC1, (byte)0xFF};
   static final byte[] BACK = {0x49, 0x49, 0x2A, 0, 9, 8, 7};

   /**
    * These are set once in startServer and shared by every test: the process, its upload
    * directory, both ports and the server certificate bytes.
    */
   static Process server;
   static File serverDir;
   static int port;
   static int implicitPort;
   static byte[] serverCert;

   @BeforeClass
   public static void startServer() throws Exception {
      serverDir = Files.createTempDirectory("check21ftp").toFile();
      // freePort closes its socket before returning, so each port is only known to be free at the
      // moment it is chosen.
      port = freePort();
      implicitPort = freePort();
      // The JVM running the tests launches the server source file directly. Its arguments are
      // port, directory, user, password and implicit-TLS port. Merging stderr into stdout lets one
      // reader see every line the server prints.
      server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/FtpServer.java",
            "" + port, serverDir.getPath(), "clerk", "s3cret", "" + implicitPort).redirectErrorStream(true).start();
      BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String line;
      // Startup blocks until the listening line appears. A certificate line before it names the
      // file whose bytes become serverCert. If the stream ends first, line is null and the
      // assertion below fails.
      while ((line = r.readLine()) != null && !line.startsWith("FtpServer listening")) {
         if (line.startsWith("certificate ")) serverCert = Files.readAllBytes(new File(line.substring(12)).toPath());
      }
      assertNotNull("FTP stand-in did not start", line);
   }

   @AfterClass
   public static void stopServer() {
      // The server is destroyed only if it was started, so a failed startup does not cause a
      // second error here.
      if (server != null) server.destroy();
   }

   static int freePort() throws Exception {
      // Binding port 0 makes the system pick an unused port, and try-with-resources closes the
      // socket again.
      try (ServerSocket s = new ServerSocket(0)) {
         return s.getLocalPort();
      }
   }

   // --------------------------------------------------------------------------------- helpers

   static CashLetterWriter engine(Check21 bean) throws Exception {
      // The engine is read from the bean's engine field so the tests can call writeCashLetter and
      // buildAndUploadFile directly.
      Field f = Check21.class.getDeclaredField("engine");
      f.setAccessible(true);
      return (CashLetterWriter)f.get(bean);
   }

   /**
    * Only amount, sequence number and the image keys differ between checks. For example, sequence
    * 000000000000001 gives keys F000000000000001 and B000000000000001, each 16 characters long.
    */
   static CheckDetail check(String amount, String seq) throws Exception {
      CheckDetail c = new CheckDetail();
      c.setAmount(amount);
      c.setSequenceNumber(seq);
      c.setMICRRoutingNumber("12345678");
      c.setMICROnUs("4455667/1234");
      c.setMICRAuxOnUs("1001");
      c.setBOFDRoutingNumber("021000021");
      c.setPayeeName("ACME CORP");
      c.setFrontImageCreationDate("20240102");
      c.setBackImageCreationDate("20240102");
      c.setFrontImageReferenceKey("F" + seq);
      c.setBackImageReferenceKey("B" + seq);
      return c;
   }

   /** A bean with two bundles: three checks with image bytes and one credit, then two checks with image files. */
   static Check21 cashLetter() throws Exception {
      Check21 bean = new Check21();
      CashLetterWriter e = engine(bean);
      bean.setOrigin(new Origin("FIRST BANK", "011000015", "JANE DOE", "5551234567"));
      bean.setDestinationRoutingNumber("011000028");
      bean.setDestinationName("FEDERAL RESERVE");
      bean.setBusinessDate("20240102");
      bean.setSettlementDate("20240103");
      bean.setCashLetterId("CL000001");
      bean.setCollectionType(Check21.ctFowardPresentment);
      bean.setRecordType(Check21.rtChecksAndImages);
      // Header dates and times are fixed through config, so repeated builds of one bean can be
      // compared byte for byte.
      for (String s : new String[] {"FileCreationDate=20240102", "FileCreationTime=0930", "CashLetterCreationDate=20240102",
            "CashLetterCreationTime=0931", "BundleCount=2", "BundleCreationDate=20240102"}) e.config(s);
      bean.setCycleNumber("01");
      for (int i = 0; i < 3; i++) {
         // The first three checks are 1000, 2000 and 3000 cents and carry their images as bytes.
         CheckDetail c = check("" + (1000 * (i + 1)), "00000000000000" + i);
         c.setFrontImageData(FRONT);
         c.setBackImageData(BACK);
         bean.getChecks().add(c);
      }
      bean.getChecks().add(check("2500", "000000000000009"));
      // The fourth item, at index 3, is flagged as a credit while BundleIndex is still 0. It is
      // written as a 61 record of 2500 and left out of that bundle's 3 items and 6000 cents.
      e.config("CheckIsCredit[3]=True");
      // BundleIndex=1 makes later per-bundle settings apply to the second bundle, so this creation
      // date is set there.
      e.config("BundleIndex=1");
      e.config("BundleCreationDate=20240102");
      File front = File.createTempFile("front", ".tif");
      File back = File.createTempFile("back", ".tif");
      Files.write(front.toPath(), FRONT);
      Files.write(back.toPath(), BACK);
      front.deleteOnExit();
      back.deleteOnExit();
      // The second bundle's checks are 500 and 501 cents and carry their images as file paths
      // instead of bytes.
      for (int i = 0; i < 2; i++) {
         CheckDetail c = check("50" + i, "00000000000001" + i);
         c.setFrontImageFilename(front.getPath());
         c.setBackImageFilename(back.getPath());
         bean.getChecks().add(c);
      }
      return bean;
   }

   /** The records of a cash letter: each is a 4-byte big-endian length, then that many bytes. */
   static List<byte[]> records(byte[] file) {
      List<byte[]> list = new ArrayList<byte[]>();
      int p = 0;
      while (p < file.length) {
         // The four bytes form a big-endian length, so bytes 00 00 00 50 give 80. Each step moves
         // past the prefix and body, and the final assertion requires the last record to end
         // exactly at the file end.
         int len = ((file[p] & 255) << 24) | ((file[p + 1] & 255) << 16) | ((file[p + 2] & 255) << 8) | (file[p + 3] & 255);
         list.add(Arrays.copyOfRange(file, p + 4, p + 4 + len));
         p += 4 + len;
      }
      assertEquals(file.length, p);
      return list;
   }

   /** The text part of a record (all of it, or for a 52 record the part before the image). */
   static String text(byte[] rec, Charset cs) {
      // For a 52 record, the four characters at offset 101 hold the image key length, and the text
      // ends 117 characters past the record start plus that length. A 16-character key gives a
      // 133-byte text part, with the image after it.
      String head = new String(rec, 0, 2, cs);
      int len = rec.length;
      if (head.equals("52")) {
         int keyLen = Integer.parseInt(new String(rec, 101, 4, cs));
         len = 117 + keyLen;
      }
      return new String(rec, 0, len, cs);
   }

   static List<String> texts(byte[] file, Charset cs) {
      List<String> list = new ArrayList<String>();
      for (byte[] r : records(file)) list.add(text(r, cs));
      return list;
   }

   static byte[] buildInMemory(Check21 bean) throws Exception {
      // An empty filename makes writeCashLetter leave the result in getFileData.
      bean.setFilename("");
      engine(bean).writeCashLetter();
      return bean.getFileData();
   }

   static void ftp(Check21 bean, String password, String remoteFile) throws Exception {
      // Points the bean at the server's plain port as user clerk. Tests change the port or TLS
      // settings after this call where needed.
      FTPConnection ftp = new FTPConnection();
      ftp.setRemoteHost("127.0.0.1");
      ftp.setRemotePort(port);
      ftp.setUser("clerk");
      ftp.setPassword(password);
      ftp.setRemotePath("/");
      ftp.setRemoteFile(remoteFile);
      bean.setFTP(ftp);
   }

   // --------------------------------------------------------------------------------- jobs

   @Test
   public void buildsCashLetterToFileDataInEbcdic() throws Exception {
      Check21 bean = cashLetter();
      byte[] data = buildInMemory(bean);
      List<byte[]> recs = records(data);
      List<String> t = texts(data, EBCDIC);
      StringBuilder types = new StringBuilder();
      // The first two characters of each text are the record type. The credit's 61 follows the
      // first bundle header, and each check gives 25, 26 and two 50/52 pairs, one per image. Each
      // bundle ends with 70, and the file ends with 90 and 99.
      for (String s : t) types.append(s, 0, 2).append(' ');
      assertEquals("01 10 20 61 25 26 50 52 50 52 25 26 50 52 50 52 25 26 50 52 50 52 70 "
            + "20 25 26 50 52 50 52 25 26 50 52 50 52 70 90 99 ", types.toString());
      // A 52 record keeps its image length in the seven characters just before the image, at 110
      // plus the key length. Every other record must be 80 bytes.
      for (int i = 0; i < recs.size(); i++) {
         String s = t.get(i);
         if (s.startsWith("52")) {
            int keyLen = Integer.parseInt(s.substring(101, 105));
            int imageLen = Integer.parseInt(s.substring(110 + keyLen, 117 + keyLen));
            assertEquals(117 + keyLen + imageLen, recs.get(i).length);
            byte[] img = Arrays.copyOfRange(recs.get(i), 117 + keyLen, recs.get(i).length);
            assertTrue(Arrays.equals(FRONT, img) || Arrays.equals(BACK, img));
         } else {
            assertEquals("record " + i + " " + s.substring(0, 2), 80, recs.get(i).length);
         }
      }
      assertEquals("0103P011000028011000015202401020930NFEDERAL RESERVE   FIRST BANK        0US     ", t.get(0));
      assertTrue(t.get(1).startsWith("1001011000028011000015"));
      assertEquals("61", t.get(3).substring(0, 2));
      // The credit record holds 2500 in its amount columns, 47 to 56.
      assertEquals("0000002500", t.get(3).substring(47, 57));
      assertEquals("000000000000000", t.get(4).substring(57, 72));
      // 70: 3 items, 6000 cents, 6 images; 90: 2 bundles, 5 items, 7002 cents, 10 images
      assertEquals("70" + "0003" + "000000006000" + "000000006000" + "00006", t.get(22).substring(0, 35));
      // 7001 cents is 1000 + 2000 + 3000 plus 500 + 501, with the credit's 2500 left out. The ten
      // images are two for each of the five checks.
      assertEquals("90" + "000002" + "00000005" + "00000000007001" + "000000010" + "FIRST BANK        " + "20240103",
            t.get(37).substring(0, 65));
      // The 99 record's count is the number of records that records() found in the file.
      assertEquals("99" + "000001" + String.format("%08d", recs.size()) + "00000005" + "0000000000007001"
            + "JANE DOE      " + "5551234567", t.get(38).substring(0, 64));
   }

   @Test
   public void buildsCashLetterToFile() throws Exception {
      Check21 bean = cashLetter();
      byte[] memory = buildInMemory(bean);
      File out = File.createTempFile("cashletter", ".x937");
      out.deleteOnExit();
      bean.setFilename(out.getPath());
      // Building the same bean to a file must give exactly the bytes of the in-memory build.
      engine(bean).writeCashLetter();
      assertArrayEquals(memory, Files.readAllBytes(out.toPath()));
   }

   @Test
   public void asciiOutputWritesSameRecordsInAscii() throws Exception {
      Check21 bean = cashLetter();
      byte[] ebcdic = buildInMemory(bean);
      // ASCIIOutput changes only the character set: lengths and decoded texts match the EBCDIC
      // build. Byte 4 is the first character after the first length prefix, '0' in ASCII and 0xF0
      // in EBCDIC.
      engine(bean).config("ASCIIOutput=True");
      byte[] ascii = buildInMemory(bean);
      assertEquals(ebcdic.length, ascii.length);
      assertEquals(texts(ebcdic, EBCDIC), texts(ascii, StandardCharsets.US_ASCII));
      assertEquals('0', (char)ascii[4]);
      assertEquals((byte)0xF0, ebcdic[4]);
   }

   @Test
   public void uploadsPlainFtp() throws Exception {
      Check21 bean = cashLetter();
      ftp(bean, "s3cret", "plain.x937");
      // The uploaded bytes must equal a separate in-memory build of the same bean.
      engine(bean).buildAndUploadFile();
      assertArrayEquals(buildInMemory(bean), Files.readAllBytes(new File(serverDir, "plain.x937").toPath()));
   }

   @Test
   public void uploadsExplicitTlsWithAcceptedCertificate() throws Exception {
      Check21 bean = cashLetter();
      ftp(bean, "s3cret", "explicit.x937");
      bean.setSSLStartMode(Check21.sslExplicit);
      // Explicit TLS runs on the plain port, with the certificate read at startup given as the one
      // to accept. After the upload the bean reports the server certificate it saw.
      bean.setSSLAcceptServerCert(new Certificate(serverCert));
      engine(bean).buildAndUploadFile();
      assertArrayEquals(buildInMemory(bean), Files.readAllBytes(new File(serverDir, "explicit.x937").toPath()));
      assertTrue(bean.getSSLServerCert().getSubject().contains("CN=localhost"));
   }

   @Test
   public void uploadsImplicitTlsAcceptedByServerAuthenticationEvent() throws Exception {
      Check21 bean = cashLetter();
      ftp(bean, "s3cret", "implicit.x937");
      // Implicit TLS uses the second port. With no accepted certificate set, the listener accepts
      // the server by setting accept in the authentication event.
      bean.getFTP().setRemotePort(implicitPort);
      bean.setSSLStartMode(Check21.sslImplicit);
      final List<String> seen = new ArrayList<String>();
      bean.addCheck21EventListener(new DefaultCheck21EventListener() {
         public void SSLServerAuthentication(Check21SSLServerAuthenticationEvent e) {
            seen.add(e.certSubject);
            e.accept = true;
         }
      });
      engine(bean).buildAndUploadFile();
      assertArrayEquals(buildInMemory(bean), Files.readAllBytes(new File(serverDir, "implicit.x937").toPath()));
      assertTrue(seen.size() >= 1 && seen.get(0).contains("CN=localhost"));
   }

   @Test
   public void existingRemoteFileRefusedUnlessOverwriteAllowed() throws Exception {
      // A three-byte file is placed first. With OverwriteRemoteFile off, the upload fails with 8
      // and the file keeps its three bytes; with it on, the upload replaces the file.
      Files.write(new File(serverDir, "exists.x937").toPath(), new byte[] {1, 2, 3});
      Check21 bean = cashLetter();
      ftp(bean, "s3cret", "exists.x937");
      CashLetterWriter e = engine(bean);
      e.config("OverwriteRemoteFile=False");
      try {
         e.buildAndUploadFile();
         fail("an existing remote file was overwritten");
      } catch (ProcessingException ex) {
         assertEquals(8, ex.getCode());
      }
      assertEquals(3, new File(serverDir, "exists.x937").length());
      e.config("OverwriteRemoteFile=True");
      e.buildAndUploadFile();
      assertArrayEquals(buildInMemory(bean), Files.readAllBytes(new File(serverDir, "exists.x937").toPath()));
   }

   @Test
   public void wrongPasswordIsAnError() throws Exception {
      Check21 bean = cashLetter();
      ftp(bean, "wrong", "never.x937");
      try {
         engine(bean).buildAndUploadFile();
         fail("login with a wrong password passed");
      } catch (ProcessingException ex) {
         // 530 is the FTP reply code for a refused login, and the upload file is never created.
         assertEquals(530, ex.getCode());
      }
      assertFalse(new File(serverDir, "never.x937").exists());
   }

   @Test
   public void configStatusEventsAndReset() throws Exception {
      Check21 bean = cashLetter();
      CashLetterWriter e = engine(bean);
      // BundleCount 2 and BundleIndex 1 are what cashLetter left. CheckIsCredit[0] reads False
      // within bundle 1.
      assertEquals("2", e.config("BundleCount"));
      assertEquals("1", e.config("BundleIndex"));
      assertEquals("False", e.config("CheckIsCredit[0]"));
      // Credit flags are kept per bundle: index 3 was set while bundle 0 was current and reads
      // True again once BundleIndex is back at 0.
      e.config("BundleIndex=0");
      assertEquals("True", e.config("CheckIsCredit[3]"));
      assertEquals("Y", e.config("BOFDIndicator"));
      final List<String> status = new ArrayList<String>();
      bean.addCheck21EventListener(new DefaultCheck21EventListener() {
         public void status(Check21StatusEvent ev) {
            status.add(ev.message);
         }
      });
      // With DebugTrace on, the build sends trace messages such as do_BuildFile. through status
      // events.
      e.config("DebugTrace=True");
      buildInMemory(bean);
      assertTrue(status.contains("do_BuildFile."));
      // reset returns the settings to their defaults, empties the checks list, clears the origin
      // name and sets the collection type to ctForwardInfo.
      e.reset();
      assertEquals("1", e.config("BundleCount"));
      assertEquals("False", e.config("DebugTrace"));
      assertEquals(0, bean.getChecks().size());
      assertEquals(Check21.ctForwardInfo, bean.getCollectionType());
      assertEquals("", bean.getOrigin().getOriginName());
   }

   // --------------------------------------------------------------------------------- rules and errors

   @Test
   public void secondInMemoryBuildReplacesTheFirst() throws Exception {
      Check21 bean = cashLetter();
      byte[] first = buildInMemory(bean);
      // Building twice from one bean gives identical bytes, so a build does not append to the data
      // of an earlier one.
      assertArrayEquals(first, buildInMemory(bean));
   }

   @Test
   public void collectionTypeCodesAndNoDetail() throws Exception {
      Check21 bean = cashLetter();
      bean.setCollectionType(Check21.ctForwardSameDay);
      // The collection type is the two characters after the 10 record's type, and ctForwardSameDay
      // writes 02.
      assertEquals("02", texts(buildInMemory(bean), EBCDIC).get(1).substring(2, 4));
      bean.setCollectionType(Check21.ctNoDetail);
      // ctNoDetail writes only headers and controls. The bundle header field reads 20, the bundle
      // control holds zero items, and the 99 reports 8 records and 0 items.
      List<String> t = texts(buildInMemory(bean), EBCDIC);
      assertEquals(8, t.size()); // 01 10 20 70 20 70 90 99
      assertEquals("20", t.get(2).substring(2, 4));
      assertEquals("0000", t.get(3).substring(2, 6));
      assertEquals("00000000", t.get(6).substring(8, 16));
      assertEquals("0000000800000000", t.get(7).substring(8, 24));
   }

   @Test
   public void untrustedServerCertificateRefused() throws Exception {
      // Explicit TLS with no accepted certificate and no listener refuses the server certificate,
      // so the upload throws and no remote file is created.
      Check21 bean = cashLetter();
      ftp(bean, "s3cret", "untrusted.x937");
      bean.setSSLStartMode(Check21.sslExplicit);
      try {
         engine(bean).buildAndUploadFile();
         fail("an untrusted server certificate was accepted");
      } catch (ProcessingException ex) {
         assertFalse(new File(serverDir, "untrusted.x937").exists());
      }
   }

   @Test
   public void uploadKeepsUserFilename() throws Exception {
      Check21 bean = cashLetter();
      File out = File.createTempFile("kept", ".x937");
      out.deleteOnExit();
      // A named local file combined with an upload keeps the filename the caller set, and the
      // local and remote copies are identical.
      bean.setFilename(out.getPath());
      ftp(bean, "s3cret", "kept.x937");
      engine(bean).buildAndUploadFile();
      assertEquals(out.getPath(), bean.getFilename());
      assertArrayEquals(Files.readAllBytes(out.toPath()), Files.readAllBytes(new File(serverDir, "kept.x937").toPath()));
   }

   @Test
   public void buildErrors() throws Exception {
      Check21 bean = cashLetter();
      CashLetterWriter e = engine(bean);
      ((CheckDetail)bean.getChecks().get(0)).setFrontImageFilename("/nonexistent/front.tif");
      // A front image path that does not exist makes the build fail with 4. Clearing the path
      // afterwards lets the later cases reach their own errors.
      assertCode(4, () -> e.writeCashLetter());
      ((CheckDetail)bean.getChecks().get(0)).setFrontImageFilename("");
      // BundleIndex is still 1 from cashLetter, so these flags are set within that bundle.
      // Clearing index 1 again removes this error before the next cases.
      e.config("CheckIsCredit[0]=True");
      e.config("CheckIsCredit[1]=True");
      assertCode(-1, () -> e.writeCashLetter()); // bundle 1: more credits than checks
      e.config("CheckIsCredit[1]=False");
      // Bundle index 2 is out of range for two bundles, and X is refused for BOFDIndicator; both
      // config calls throw -1.
      assertCode(-1, () -> e.config("BundleIndex=2"));
      assertCode(-1, () -> e.config("BOFDIndicator=X"));
      File out = File.createTempFile("exists", ".x937");
      out.deleteOnExit();
      bean.setFilename(out.getPath());
      // Overwrite=False makes a build to an existing local file fail with 8, the same code as the
      // refused remote overwrite.
      e.config("Overwrite=False");
      assertCode(8, () -> e.writeCashLetter());
      // A fresh bean keeps the earlier changes to flags and filename from affecting the
      // signed-amount case.
      Check21 signed = cashLetter();
      ((CheckDetail)signed.getChecks().get(0)).setAmount("-1000");
      assertCode(-1, () -> engine(signed).writeCashLetter()); // amounts are unsigned cents
   }

   /**
    * Unlike Runnable, run may throw checked exceptions, so lambdas can call engine methods
    * directly.
    */
   interface Action {
      void run() throws Exception;
   }

   /**
    * Passes only when the action throws ProcessingException with the given code. Any other
    * exception propagates and fails the test, and the exception message is used as the assertion
    * text.
    */
   static void assertCode(int code, Action a) throws Exception {
      try {
         a.run();
         fail("no error");
      } catch (ProcessingException ex) {
         assertEquals(ex.getMessage(), code, ex.getCode());
      }
   }
}
