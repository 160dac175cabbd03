/*
 * Uploads one local file over FTP, reporting status, errors and TLS events to the owner when the
 * owner is a StatusListener. The control connection lives in control: login opens it lazily, and
 * each command is one line answered through readReply and checked by expect against a reply class.
 * upload needs a logged-in session, opens a passive data connection, sends STOR and streams the
 * file. completeTransfer then reads the final reply and sends QUIT. closeConnection drops control
 * so the next operation logs in again, which is how beginUpload, reset and
 * setTransferActive(false) start over.
 */
package SolviDor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Engine base of the components that build a file and upload it: status and error events to the
 * owner, and an FTP client that uploads the local file, plain or over TLS (SSLStartMode 0
 * automatic: implicit on port 990, explicit otherwise; 1 implicit; 2 explicit; 3 none). The login
 * happens on the first server operation after beginUpload.
 */
public class FileWriterBase extends BaseController {
   private StatusListener listener;

   private String remoteHost = "";
   private String remoteUser = "";
   private String password = "";
   private String passphrase = "";
   private String remoteDirectory = "";
   private String remoteFileName = "";
   private String localFile = "";
   private int port = 21;
   private int timeout = 60;
   private int mode = 2; // 2 = binary (TYPE I), otherwise ASCII (TYPE A)

   /**
    * The default of 3 keeps both control and data connections plain; login shows how 0 picks
    * implicit or explicit TLS.
    */
   private int sslStartMode = 3;
   private CertificateData sslCert;
   private CertificateData acceptServerCert;
   /**
    * Filled only by a TLS handshake on the control connection, and cleared at each new login.
    */
   private CertificateData serverCert;

   private TransferConnection control; // the FTP control connection while logged in
   private boolean secure; // the control connection runs TLS, so data connections do too
   /**
    * Code and full text of the latest reply, shared by readReply, expect and openDataConnection;
    * expect puts replyText into its exception.
    */
   private int replyCode;
   private String replyText = "";

   public FileWriterBase(Object owner, Object lock) {
      super(lock);
      if (owner instanceof StatusListener) listener = (StatusListener)owner;
   }

   public void reset() throws ProcessingException {
      setTransferActive(false);
      remoteHost = "";
      remoteUser = "";
      password = "";
      passphrase = "";
      remoteDirectory = "";
      remoteFileName = "";
      localFile = "";
      port = 21;
      timeout = 60;
      mode = 2;
      sslStartMode = 3;
      sslCert = null;
      acceptServerCert = null;
      serverCert = null;
   }

   // --------------------------------------------------------------------------
   // events
   // --------------------------------------------------------------------------
   public void reportStatus(int level, String message) {
      if (listener != null) listener.fireStatus(message);
   }

   @Override
   public void onError(int code, String description) {
      if (listener != null) listener.fireError(code, description);
   }

   @Override
   public void interrupt() throws ProcessingException {
      // Besides the base interrupt, the control connection of the current session is aborted; the
      // local copy keeps the null check and the call on the same object.
      super.interrupt();
      TransferConnection c = control;
      if (c != null) c.abort();
   }

   @Override
   public void dispose() throws ProcessingException {
      setTransferActive(false);
   }

   /**
    * An amount in cents, digits only; "" is 0.
    */
   protected long parseAmount(String amount) throws ProcessingException {
      // Null and blank input both give 0, and surrounding spaces are trimmed, so " 1250 " gives
      // 1250 cents.
      String s = (amount == null) ? "" : amount.trim();
      if (s.length() == 0) return 0;
      try {
         // A sign is refused even though Long.parseLong would accept it, so "-5" and "+5" fail
         // with the same error as "12.50".
         if (s.charAt(0) == '-' || s.charAt(0) == '+') throw new NumberFormatException();
         return Long.parseLong(s);
      } catch (NumberFormatException ex) {
         throw new ProcessingException(-1, "Invalid amount \"" + amount + "\".");
      }
   }

   // --------------------------------------------------------------------------
   // SSL settings
   // --------------------------------------------------------------------------
   public int getSSLStartMode() {return sslStartMode;}
   public int setSSLStartMode(int arg) throws ProcessingException {sslStartMode = arg; return 0;}
   public CertificateData getSSLCert() {return sslCert;}
   public int setSSLCert(CertificateData arg) throws ProcessingException {sslCert = arg; return 0;}
   public CertificateData getAcceptServerCert() {return acceptServerCert;}
   public int setAcceptServerCert(CertificateData arg) throws ProcessingException {acceptServerCert = arg; return 0;}
   public CertificateData getServerCert() {return serverCert;}

   // --------------------------------------------------------------------------
   // FTP settings
   // --------------------------------------------------------------------------
   public void setRemoteHost(String arg) {remoteHost = ArrayUtil.normalize(arg);}
   public void setRemoteUser(String arg) {remoteUser = ArrayUtil.normalize(arg);}
   public void setPassword(String arg) {password = ArrayUtil.normalize(arg);}
   public void setPassphrase(String arg) {passphrase = ArrayUtil.normalize(arg);}
   public void setPort(int arg) {port = arg;}
   public void setTimeout(int arg) {timeout = arg;}
   public void setRemoteDirectory(String arg) {remoteDirectory = ArrayUtil.normalize(arg);}
   public void setRemoteFileName(String arg) {remoteFileName = ArrayUtil.normalize(arg);}
   public String getRemoteFileName() {return remoteFileName;}
   public void setLocalFile(String arg) {localFile = ArrayUtil.normalize(arg);}
   public void setMode(int arg) {mode = arg;}

   /**
    * Setting it false ends the session and closes the connection.
    */
   public void setTransferActive(boolean arg) {
      if (!arg) closeConnection();
   }

   // --------------------------------------------------------------------------
   // FTP operations
   // --------------------------------------------------------------------------

   /**
    * Starts a new session; the connection and login are made by the first server operation.
    */
   public void beginUpload() throws ProcessingException {
      // Dropping the current control connection makes the next login connect and authenticate
      // afresh with the current settings.
      closeConnection();
   }

   public boolean remoteFileExists() throws ProcessingException {
      login();
      // 213 is the reply to a successful SIZE; any other reply code gives false rather than an
      // exception.
      return command("SIZE " + remoteFileName) == 213;
   }

   /**
    * Sends the local file to RemoteFileName over a passive data connection; completeTransfer
    * takes the server's answer.
    */
   public void upload() throws ProcessingException {
      login();
      File file = new File(localFile);
      if (!file.exists()) throw new ProcessingException(303, "Specified file does not exist.");
      // PASV is sent and its port connected before STOR, because STOR must be answered with a 1xx
      // reply saying the transfer may start.
      TransferConnection data = openDataConnection();
      boolean sent = false;
      try {
         expect(command("STOR " + remoteFileName), 1);
         // With PROT P agreed at login, the data connection needs its own TLS handshake, started
         // only after the server has accepted STOR.
         if (secure) startSecurity(data);
         reportStatus(1, "Uploading \"" + localFile + "\" to \"" + remoteFileName + "\".");
         FileInputStream in = new FileInputStream(file);
         try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) data.writeData(buf, 0, n, 2);
         } finally {
            in.close();
         }
         data.finish(true, true); // the data is sent before the connection closes
         sent = true;
      } catch (IOException ex) {
         // Failures opening or reading the local file are reported as 304; the finally block below
         // still closes the data connection.
         throw new ProcessingException(304, "Cannot read file \"" + localFile + "\".");
      } finally {
         if (!sent) data.finish(false, false);
      }
   }

   /**
    * Takes the server's answer to the upload and logs off.
    */
   public void completeTransfer() throws ProcessingException {
      // This is the final reply to the STOR sent by upload, so it must follow upload; a reply
      // outside 2xx throws while control is still set.
      expect(readReply(), 2);
      reportStatus(1, "Upload complete.");
      // The server closes after its answer to QUIT, which is not awaited.
      TransferConnection c = control;
      // control is cleared before QUIT is sent, so even if sending fails the next operation logs
      // in anew.
      control = null;
      c.sendText("QUIT\r\n");
      c.finish(true, false);
   }

   private void login() throws ProcessingException {
      if (control != null && control.isConnected()) return;
      if (remoteHost.length() == 0) throw new ProcessingException(-1, "No RemoteHost specified.");
      // At most one of the two is true: mode 0 with port 990 gives implicit, mode 0 with port 21
      // explicit, and 3 or any unknown mode neither.
      boolean implicit = sslStartMode == 1 || (sslStartMode == 0 && port == 990);
      boolean explicit = sslStartMode == 2 || (sslStartMode == 0 && port != 990);
      secure = false;
      serverCert = null;
      control = openConnection(port);
      boolean done = false;
      try {
         reportStatus(1, "Connected to " + remoteHost + ":" + port + ".");
         // Implicit TLS starts before any FTP text, so even the greeting is read over TLS.
         if (implicit) startSecurity(control);
         expect(readReply(), 2);
         if (explicit) {
            expect(command("AUTH TLS"), 2);
            startSecurity(control);
         }
         // Set only after every handshake has succeeded; upload reads it to secure the data
         // connection.
         secure = implicit || explicit;
         int code = command("USER " + remoteUser);
         // A 3xx answer to USER asks for a password; a 2xx answer logs in without PASS, and expect
         // checks whichever code came last.
         if (code / 100 == 3) code = command("PASS " + password);
         expect(code, 2);
         if (secure) {
            expect(command("PBSZ 0"), 2);
            expect(command("PROT P"), 2);
         }
         expect(command((mode == 2) ? "TYPE I" : "TYPE A"), 2);
         if (remoteDirectory.length() > 0) expect(command("CWD " + remoteDirectory), 2);
         done = true;
      } finally {
         // Any failure in the login sequence closes and clears control, so the next call starts
         // from a new connection rather than a half-authenticated one.
         if (!done) closeConnection();
      }
   }

   private TransferConnection openConnection(int toPort) throws ProcessingException {
      // The anonymous subclass forwards certificate checks and TLS status to the listener, passing
      // accept through unchanged.
      TransferConnection c = new TransferConnection(this, this) {
         @Override
         void onServerCertificate(byte[] encoded, String subject, String issuer, String status, boolean[] accept) {
            if (listener != null) listener.fireSSLServerAuthentication(encoded, subject, issuer, status, accept);
         }

         @Override
         void onSecureStatus(String message) {
            if (listener != null) listener.fireSSLStatus(message);
         }
      };
      c.setTimeout(timeout);
      c.trustedCertificate = (acceptServerCert != null) ? acceptServerCert.getX509Certificate() : null;
      if (sslCert != null && sslCert.privateKey != null)
         c.clientCertificate = new SocketConnection.ClientKey("", sslCert.privateKey, new java.security.cert.Certificate[] {sslCert.getX509Certificate()});
      c.connect(remoteHost, toPort);
      return c;
   }

   private void startSecurity(TransferConnection c) throws ProcessingException {
      c.startSecurity(remoteHost);
      // Only the control connection's certificate is kept; handshakes on data connections leave
      // serverCert alone.
      if (c == control) serverCert = c.getServerCertificate();
   }

   /**
    * PASV answers "227 Entering Passive Mode (h1,h2,h3,h4,p1,p2)"; the data connection goes to the
    * control connection's host.
    */
   private TransferConnection openDataConnection() throws ProcessingException {
      expect(command("PASV"), 2);
      int open = replyText.indexOf('(');
      int close = replyText.indexOf(')', open + 1);
      String[] parts = (open < 0 || close < 0) ? new String[0] : replyText.substring(open + 1, close).split(",");
      if (parts.length != 6) throw new ProcessingException(replyCode, "Invalid PASV reply: " + replyText);
      // The port is the last two numbers as high and low byte: "(10,0,0,1,4,1)" gives 4*256+1 =
      // 1025.
      int dataPort = Integer.parseInt(parts[4].trim()) * 256 + Integer.parseInt(parts[5].trim());
      return openConnection(dataPort);
   }

   private int command(String line) throws ProcessingException {
      control.sendText(line + "\r\n");
      return readReply();
   }

   /**
    * Reads one reply, multi-line replies ("123-" ... "123 ") included, and returns its code.
    */
   private int readReply() throws ProcessingException {
      control.receive();
      String line = control.response;
      StringBuilder text = new StringBuilder(line);
      // A hyphen after the code starts a multi-line reply, which ends at the first line beginning
      // with that code and a space; "220-Welcome" then "220 Ready" gives 220 with both lines in
      // replyText.
      if (line.length() > 3 && line.charAt(3) == '-') {
         String last = line.substring(0, 3) + " ";
         do {
            control.receive();
            line = control.response;
            text.append("\r\n").append(line);
         } while (!line.startsWith(last));
      }
      replyText = text.toString();
      try {
         // The code comes from the last line read; a line shorter than three characters or with a
         // non-numeric code fails here as an invalid reply.
         replyCode = Integer.parseInt(line.substring(0, 3));
      } catch (RuntimeException ex) {
         throw new ProcessingException(-1, "Invalid server reply: " + line);
      }
      return replyCode;
   }

   /**
    * A reply of another class than the expected one (1, 2 or 3) is an error with the reply code.
    */
   private void expect(int code, int replyClass) throws ProcessingException {
      if (code / 100 != replyClass) throw new ProcessingException(code, replyText);
   }

   private void closeConnection() {
      TransferConnection c = control;
      // control is cleared first so login reconnects even if finishing the old connection fails;
      // that failure is discarded because the session is being dropped.
      control = null;
      if (c != null) {
         try {
            c.finish(false, false);
         } catch (ProcessingException ex) {
         }
      }
   }
}
