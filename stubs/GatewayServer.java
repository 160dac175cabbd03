/*
 * Stand-in for the card payment gateways that Icharge and Retail talk to (tests and tries only).
 * Usage: java stubs/GatewayServer.java HTTPPORT HTTPSPORT [CLIENTCERTS.pem]
 * With CLIENTCERTS.pem, the HTTPS port demands a client certificate, one of those in the file
 * (or issued by one of them): a client without one fails the TLS handshake.
 * Listens on 127.0.0.1 only, plain HTTP on the first port and HTTPS on the second, with a
 * self-signed certificate made by keytool at start. It speaks four card request forms:
 *  - gateway 1's name/value POST (x_login, x_tran_key, x_type, x_card_num, ...), answered with one
 *    line of fields in x_Encap_Char and split by x_delim_char; the card-present layout when the
 *    request carries x_cpversion;
 *  - the key form of gateways 28, 54, 74, 83 and 105 (username, password, type=sale|auth|capture|
 *    refund|credit|void|offline|validate, ...), answered with response=...&responsetext=...;
 *  - the JetPay XML form (<JetPay>...</JetPay>), answered with <JetPayResponse>;
 *  - the Authorize.Net XML API (gateway 96, <createTransactionRequest>), answered with
 *    <createTransactionResponse>.
 * Every answer is computed from the request: a card passing the Luhn check with an expiry not in
 * the past is approved and any other is declined (an AVS-only check likewise, with no amount);
 * each transaction gets its own id; the AVS result comes from the address and zip sent, the CVV
 * result from the card code sent; capture, refund and void are accepted only for a transaction
 * this server approved before.
 * Electronic checks (Echeck) go to paths under /echeck, in the same three forms (gateway 1 with
 * x_Method=ECHECK, the key form with payment=check, JetPay with an <ACH> element) and gateway 96's
 * <createTransactionRequest> with <payment><bankAccount>: a debit is
 * approved when the routing number passes the ABA check-digit test and the account number is 4 to
 * 17 digits; a credit or void is accepted only for a debit this server approved before.
 * LinkPoint's card and check orders (<order> XML over TLS, no HTTP; a self-signed certificate made
 * at start) go to a free loopback port reported at start as "LinkPoint socket on PORT".
 * Recurring subscriptions (Recurringbilling) go to paths under /recurring, in three forms: the
 * Authorize.Net ARB XML requests (ARBCreate/Update/Cancel/GetSubscriptionStatusRequest), PlugNPay's
 * member form (mode=add_member|update_member|delete_member|query_member) and the key form of
 * gateways 28/54/74/83 (type=add_recurring, delete_recurring=ID). A subscription
 * is created when its card passes the Luhn check and has not expired, or its routing number passes
 * the ABA test; the server keeps what each subscription was created and updated with, so a status
 * shows the last update, and an update, cancel or status of an id it never created is refused.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GatewayServer {

  /** One transaction this server has seen. */
  static class Txn {
    String type;
    BigDecimal amount;
    BigDecimal open; // amount left to capture (auth) or to refund (captured sale)
    boolean approved, authOnly, captured, voided;
  }

  /** The outcome of one request, in gateway-neutral terms. */
  static class Result {
    int code = 1; // 1 approved, 2 declined, 3 error
    String text = "This transaction has been approved.";
    String reason = "1";
    String auth = "", avs = "P", cvv = "", id = "0";
    BigDecimal amount;
  }

  /**
   * Every form, over HTTP, HTTPS and the LinkPoint socket, files its transactions in this one
   * in-memory map, which is lost when the process stops. So an id issued through one gateway's
   * form can be captured, refunded or voided through another gateway's form, which no real gateway
   * allows.
   */
  static final Map<String, Txn> txns = new HashMap<>();
  static int nextId = 60000001;

  public static void main(String[] args) throws Exception {
    InetAddress lo = InetAddress.getByName("127.0.0.1");
    HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.parseInt(args[0])), 16);
    http.createContext("/", GatewayServer::handle);
    http.createContext("/echeck", GatewayServer::handleCheck);
    http.createContext("/recurring", GatewayServer::handleRecurring);
    http.start();
    javax.net.ssl.TrustManager[] clients = (args.length > 2) ? clientTrust(args[2]) : null;
    SSLContext tls = selfSigned(clients);
    if (args.length > 1) {
      HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.parseInt(args[1])), 16);
      https.setHttpsConfigurator(new HttpsConfigurator(tls) {
        @Override
        public void configure(com.sun.net.httpserver.HttpsParameters params) {
          javax.net.ssl.SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
          ssl.setNeedClientAuth(clients != null);
          params.setSSLParameters(ssl);
        }
      });
      https.createContext("/", GatewayServer::handle);
      https.createContext("/echeck", GatewayServer::handleCheck);
      https.createContext("/recurring", GatewayServer::handleRecurring);
      https.start();
    }
    System.out.println("LinkPoint socket on " + linkPoint(tls));
    System.out.println("GatewayServer ready");
  }

  /** Makes a fresh key pair and self-signed certificate for 127.0.0.1 with the JDK's keytool. */
  static SSLContext selfSigned(javax.net.ssl.TrustManager[] clients) throws Exception {
    File ks = File.createTempFile("gateway", ".p12");
    ks.delete();
    ks.deleteOnExit();
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048",
        "-validity", "30", "-dname", "CN=127.0.0.1, O=Gateway Stand-in", "-ext", "SAN=ip:127.0.0.1",
        "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "standin", "-keypass", "standin")
        .redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(ks)) {
      store.load(in, "standin".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(store, "standin".toCharArray());
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), clients, null);
    return ctx;
  }

  /** Trusts the client certificates in the PEM file. */
  static javax.net.ssl.TrustManager[] clientTrust(String pemFile) throws Exception {
    KeyStore trusted = KeyStore.getInstance("PKCS12");
    trusted.load(null, null);
    int n = 0;
    try (FileInputStream in = new FileInputStream(pemFile)) {
      for (java.security.cert.Certificate c : java.security.cert.CertificateFactory.getInstance("X.509").generateCertificates(in)) {
        trusted.setCertificateEntry("client" + n++, c);
      }
    }
    javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(trusted);
    return tmf.getTrustManagers();
  }

  static void handle(HttpExchange ex) {
    // The form that answers is chosen only from the body: XML, or a form with or without username.
    // The path plays no part, so every path not under /echeck or /recurring reaches all four card
    // forms.
    answer(ex, x -> x.contains("<createTransactionRequest") ? transactionXml(x) : jetPay(x), GatewayServer::keyForm,
        GatewayServer::nameValue);
  }

  /** Answers a card or check request: XML to the first form, key forms (username) and gateway 1's to the others. */
  static void answer(HttpExchange ex, Function<String, String> xml, Function<Map<String, String>, String> keyed,
      Function<Map<String, String>, String> gateway1) {
    respond(ex, body -> {
      synchronized (txns) {
        if (body.trim().startsWith("<")) return xml.apply(body);
        Map<String, String> form = parseForm(body);
        return form.containsKey("username") ? keyed.apply(form) : gateway1.apply(form);
      }
    });
  }

  /** Sends what the handler makes of the request body, as XML when the body is XML and as text otherwise. */
  static void respond(HttpExchange ex, Function<String, String> handler) {
    try {
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] out = handler.apply(body).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", body.trim().startsWith("<") ? "text/xml" : "text/plain");
      ex.sendResponseHeaders(200, out.length);
      ex.getResponseBody().write(out);
    } catch (Exception e) {
      e.printStackTrace();
      try {
        ex.sendResponseHeaders(500, -1);
      } catch (Exception ignore) {
      }
    } finally {
      ex.close();
    }
  }

  static Map<String, String> parseForm(String body) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      m.put(k, v);
    }
    return m;
  }

  // ---------------------------------------------------------------- the decisions

  static boolean luhn(String n) {
    if (n == null || !n.matches("\\d{12,19}")) return false;
    int sum = 0;
    for (int i = 0; i < n.length(); i++) {
      int d = n.charAt(n.length() - 1 - i) - '0';
      if (i % 2 == 1) {
        d *= 2;
        if (d > 9) d -= 9;
      }
      sum += d;
    }
    return sum % 10 == 0;
  }

  /** True when month/year (two-digit year) is this month or later. */
  static boolean notExpired(int month, int year) {
    if (month < 1 || month > 12) return false;
    return !YearMonth.of(2000 + year % 100, month).isBefore(YearMonth.now());
  }

  static BigDecimal amount(String s, boolean pennies) {
    try {
      BigDecimal a = new BigDecimal(s.trim());
      return pennies ? a.movePointLeft(2) : a;
    } catch (Exception e) {
      return null;
    }
  }

  static Result error(String reason, String text) {
    Result r = new Result();
    r.code = 3;
    r.reason = reason;
    r.text = text;
    return r;
  }

  /**
   * A new charge (sale, auth, stand-alone credit or force) on a card given by number and expiry.
   */
  static Result charge(String kind, String number, int month, int year, String code, String address, String zip,
      BigDecimal amt, boolean force, String authCode) {
    boolean verify = kind.equals("AVS_ONLY");
    if (!verify && (amt == null || amt.signum() <= 0)) return error("5", "A valid amount is required.");
    if (force && (authCode == null || authCode.isEmpty())) return error("16", "An authorization code is required.");
    Result r = new Result();
    r.id = String.valueOf(nextId++);
    r.amount = amt;
    boolean hasAddr = address != null && !address.isEmpty(), hasZip = zip != null && !zip.isEmpty();
    // AVS is judged only by which of address and zip were sent: both give Y, zip alone gives Z,
    // address alone gives A, and neither gives N. A real gateway compares them with the issuer's
    // records.
    r.avs = hasAddr && hasZip ? "Y" : hasZip ? "Z" : hasAddr ? "A" : "N";
    // Any 3 or 4 digits count as a match, M, and an empty code gives P. A real gateway checks the
    // code against the card itself.
    r.cvv = code == null || code.isEmpty() ? "P" : code.matches("\\d{3,4}") ? "M" : "N";
    Txn t = new Txn();
    t.type = kind;
    t.amount = amt;
    // No issuer is asked, so limits, funds and lost or stolen cards play no part. For example,
    // 4111111111111111 with a future expiry is approved for any positive amount.
    if (!luhn(number) || !notExpired(month, year)) {
      r.code = 2;
      r.reason = "2";
      r.text = "This transaction has been declined.";
    } else if (!verify) {
      t.approved = true;
      t.authOnly = kind.equals("AUTH_ONLY");
      t.captured = !t.authOnly && !kind.equals("CREDIT");
      t.open = amt;
      r.auth = force ? authCode : authCode(number, amt);
      if (kind.equals("CREDIT")) r.avs = "P";
    }
    txns.put(r.id, t);
    return r;
  }

  static String authCode(String number, BigDecimal amt) {
    // The approval code is the first six upper-case base-36 characters of a hash of number, amount
    // and the next id, padded with zeros when shorter. A real approval code comes from the issuer.
    int h = Math.abs((number + "|" + amt + "|" + nextId).hashCode());
    return (Integer.toString(h, 36).toUpperCase() + "000000").substring(0, 6);
  }

  /** Capture, refund or void of an earlier transaction. */
  static Result follow(String kind, String refId, BigDecimal amt) {
    Txn t = refId == null ? null : txns.get(refId);
    if (t == null || !t.approved || t.voided || t.type.equals("VOID")) return error("33", "The referenced transaction cannot be found.");
    switch (kind) {
      case "CAPTURE":
        if (!t.authOnly || t.captured) return error("47", "The transaction is not an open authorization.");
        if (amt == null) amt = t.amount;
        if (amt.compareTo(t.open) > 0) return error("47", "The amount requested for settlement exceeds the amount authorized.");
        t.captured = true;
        t.open = amt;
        break;
      case "REFUND":
        // A captured sale can be refunded at once, because nothing here ever settles. The real
        // Authorize.Net gateway refuses credits against unsettled transactions, which must be
        // voided instead.
        if (!t.captured || t.type.equals("CREDIT")) return error("54", "The referenced transaction does not meet the criteria for issuing a credit.");
        if (amt == null) amt = t.open;
        if (amt.signum() <= 0 || amt.compareTo(t.open) > 0) return error("55", "The sum of credits against the referenced transaction would exceed the original debit amount.");
        t.open = t.open.subtract(amt);
        break;
      default: // VOID
        // Void is accepted at any time after approval, even after partial refunds, since no
        // settlement ever closes a transaction off.
        t.voided = true;
        amt = t.amount;
    }
    Txn f = new Txn();
    f.type = kind;
    f.amount = amt;
    return approved(f);
  }

  /** Files an approved transaction under a new id; the result carries the id and the amount. */
  static Result approved(Txn t) {
    Result r = new Result();
    r.id = String.valueOf(nextId++);
    r.amount = t.amount;
    t.approved = true;
    txns.put(r.id, t);
    return r;
  }

  // ---------------------------------------------------------------- gateway 1 name/value form

  static String nameValue(Map<String, String> f) {
    String type = f.getOrDefault("x_type", "AUTH_CAPTURE").toUpperCase();
    String[] c = card(f.get("x_track1"), f.get("x_track2"), f.get("x_card_num"), f.get("x_exp_date"));
    String number = c[0];
    int month = Integer.parseInt(c[1]), year = Integer.parseInt(c[2]);
    BigDecimal amt = f.containsKey("x_amount") ? amount(f.get("x_amount"), false) : null;
    String ref = f.get("x_trans_id");
    Result r;
    // Here, as in every other form, the login, key, terminal or store field is only checked for
    // being non-empty. A real gateway refuses credentials it does not know.
    if (isEmpty(f.get("x_login")) || isEmpty(f.get("x_tran_key"))) {
      r = error("13", "The merchant login ID or password is invalid or the account is inactive.");
    } else if (type.equals("PRIOR_AUTH_CAPTURE")) {
      r = follow("CAPTURE", ref, amt);
    } else if (type.equals("VOID")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("CREDIT") && !isEmpty(ref)) {
      r = follow("REFUND", ref, amt);
    } else if (type.equals("AUTH_CAPTURE") || type.equals("AUTH_ONLY") || type.equals("CREDIT") || type.equals("CAPTURE_ONLY")) {
      r = charge(type, number, month, year, f.get("x_card_code"), f.get("x_address"), f.get("x_zip"), amt,
          type.equals("CAPTURE_ONLY"), f.get("x_auth_code"));
    } else {
      r = error("3", "The transaction type is invalid.");
    }
    boolean cp = f.containsKey("x_cpversion");
    String[] col = new String[cp ? 26 : 41];
    java.util.Arrays.fill(col, "");
    String amount = r.amount != null ? r.amount.setScale(2).toPlainString() : f.getOrDefault("x_amount", "");
    if (cp) {
      col[0] = f.get("x_cpversion");
      col[1] = String.valueOf(r.code);
      col[2] = r.reason;
      col[3] = r.text;
      col[4] = r.auth;
      col[5] = r.avs;
      col[6] = r.cvv;
      col[7] = r.id;
      col[8] = f.getOrDefault("x_invoice_num", "");
      col[24] = amount;
    } else {
      col[0] = String.valueOf(r.code);
      col[2] = r.reason;
      col[3] = r.text;
      col[4] = r.auth;
      col[5] = r.avs;
      col[6] = r.id;
      col[7] = f.getOrDefault("x_invoice_num", "");
      col[8] = f.getOrDefault("x_description", "");
      col[9] = amount;
      col[11] = type;
      col[12] = f.getOrDefault("x_cust_id", "");
      col[38] = r.cvv;
    }
    String delim = f.getOrDefault("x_delim_char", ",");
    String encap = f.getOrDefault("x_Encap_Char", "");
    return delimited(col, delim, encap);
  }

  /** One reply line: each column in encap and split by delim (which, like quotes, it may not hold). */
  static String delimited(String[] col, String delim, String encap) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < col.length; i++) {
      if (i > 0) sb.append(delim);
      sb.append(encap).append(col[i].replace(delim, " ").replace("\"", "")).append(encap);
    }
    return sb.toString();
  }

  /** Card number and expiry (two-digit month and year) from track 1, track 2 or the keyed fields. */
  static String[] card(String t1, String t2, String number, String mmyy) {
    Matcher m;
    if (t1 != null && (m = Pattern.compile("^%?B?(\\d{12,19})\\^[^^]*\\^(\\d{2})(\\d{2})").matcher(t1)).find())
      return new String[] {m.group(1), m.group(3), m.group(2)};
    if (t2 != null && (m = Pattern.compile("^;?(\\d{12,19})=(\\d{2})(\\d{2})").matcher(t2)).find())
      return new String[] {m.group(1), m.group(3), m.group(2)};
    if (mmyy != null && mmyy.matches("\\d{4}")) return new String[] {number, mmyy.substring(0, 2), mmyy.substring(2)};
    return new String[] {number, "-1", "-1"};
  }

  // ---------------------------------------------------------------- the key form (gateway 28 and its siblings)

  static String keyForm(Map<String, String> f) {
    String type = f.getOrDefault("type", "sale").toLowerCase();
    String[] c = card(f.get("track_1"), f.get("track_2"), f.get("ccnumber"), f.get("ccexp"));
    int month = Integer.parseInt(c[1]), year = Integer.parseInt(c[2]);
    BigDecimal amt = f.containsKey("amount") ? amount(f.get("amount"), false) : null;
    String ref = f.get("transactionid");
    Result r;
    if (isEmpty(f.get("username")) || isEmpty(f.get("password"))) {
      r = error("300", "Authentication Failed");
    } else if (type.equals("capture")) {
      r = follow("CAPTURE", ref, amt);
    } else if (type.equals("refund")) {
      r = follow("REFUND", ref, amt);
    } else if (type.equals("void")) {
      r = follow("VOID", ref, null);
    } else if (type.matches("sale|auth|credit|offline|validate")) {
      String kind = type.equals("sale") ? "AUTH_CAPTURE" : type.equals("auth") ? "AUTH_ONLY"
          : type.equals("offline") ? "CAPTURE_ONLY" : type.equals("validate") ? "AVS_ONLY" : "CREDIT";
      r = charge(kind, c[0], month, year, f.get("cvv"), f.get("address1"), f.get("zip"), amt, type.equals("offline"),
          f.get("authorization_code"));
    } else {
      r = error("300", "Invalid transaction type");
    }
    StringBuilder sb = new StringBuilder();
    sb.append("response=").append(r.code);
    sb.append("&responsetext=").append(URLEncoder.encode(r.code == 1 ? "SUCCESS" : r.code == 2 ? "DECLINE" : r.text, StandardCharsets.UTF_8));
    sb.append("&authcode=").append(r.auth);
    sb.append("&transactionid=").append(r.code == 3 ? "" : r.id);
    sb.append("&avsresponse=").append(r.code == 3 ? "" : r.avs);
    sb.append("&cvvresponse=").append(r.code == 3 ? "" : r.cvv);
    sb.append("&orderid=").append(f.getOrDefault("orderid", ""));
    sb.append("&type=").append(type);
    sb.append("&response_code=").append(r.code == 1 ? "100" : r.code == 2 ? "200" : "300");
    return sb.toString();
  }

  static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  // ---------------------------------------------------------------- JetPay XML form

  static String element(String xml, String name) {
    Matcher m = Pattern.compile("<" + name + "(?:\\s[^>]*)?>([^<]*)</" + name + ">").matcher(xml);
    return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&") : null;
  }

  static String jetPay(String xml) {
    String type = String.valueOf(element(xml, "TransactionType")).toUpperCase();
    BigDecimal amt = element(xml, "TotalAmount") != null ? amount(element(xml, "TotalAmount"), true) : null;
    String ref = element(xml, "TransactionID");
    int month = -1, year = -1;
    try {
      month = Integer.parseInt(element(xml, "CardExpMonth"));
      year = Integer.parseInt(element(xml, "CardExpYear"));
    } catch (Exception ignore) {
    }
    Result r;
    if (isEmpty(element(xml, "TerminalID"))) {
      r = error("TERMINAL", "Terminal ID is required.");
    } else if (type.equals("CAPT")) {
      r = follow("CAPTURE", ref, amt);
    } else if (type.equals("VOID")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("CREDIT") && !isEmpty(ref) && txns.containsKey(ref)) {
      r = follow("REFUND", ref, amt);
    } else if (type.equals("SALE") || type.equals("AUTHONLY") || type.equals("CREDIT") || type.equals("FORCE")) {
      String kind = type.equals("SALE") ? "AUTH_CAPTURE" : type.equals("AUTHONLY") ? "AUTH_ONLY" : type.equals("FORCE") ? "CAPTURE_ONLY" : "CREDIT";
      r = charge(kind, element(xml, "CardNum"), month, year, element(xml, "CVV2"), element(xml, "BillingAddress"),
          element(xml, "BillingPostalCode"), amt, type.equals("FORCE"), element(xml, "Approval"));
    } else {
      r = error("TYPE", "Invalid transaction type.");
    }
    String action = r.code == 1 ? "000" : r.code == 2 ? "005" : "025";
    StringBuilder sb = new StringBuilder("<JetPayResponse>");
    sb.append("<TransactionID>").append(r.code == 3 ? (ref == null ? "" : ref) : r.id).append("</TransactionID>");
    sb.append("<ActionCode>").append(action).append("</ActionCode>");
    sb.append("<Approval>").append(r.auth).append("</Approval>");
    sb.append("<ResponseText>").append(r.code == 1 ? "APPROVED" : r.code == 2 ? "DECLINED" : "ERROR").append("</ResponseText>");
    sb.append("<AVS>").append(r.avs).append("</AVS>");
    sb.append("<CVV2>").append(r.cvv).append("</CVV2>");
    if (r.amount != null) sb.append("<AuthorizedAmount>").append(r.amount.movePointRight(2).setScale(0).toPlainString()).append("</AuthorizedAmount>");
    if (r.code == 3) sb.append("<ErrMsg>").append(r.text).append("</ErrMsg>");
    sb.append("</JetPayResponse>");
    return sb.toString();
  }

  // ---------------------------------------------------------------- Authorize.Net XML API (gateway 96)

  static String transactionXml(String xml) {
    String type = String.valueOf(element(xml, "transactionType"));
    String[] c = card(element(xml, "track1"), element(xml, "track2"), element(xml, "cardNumber"), element(xml, "expirationDate"));
    BigDecimal amt = element(xml, "amount") != null ? amount(element(xml, "amount"), false) : null;
    String ref = element(xml, "refTransId");
    Result r;
    if (isEmpty(element(xml, "name")) || isEmpty(element(xml, "transactionKey"))) {
      r = error("E00007", "User authentication failed due to invalid authentication values.");
    } else if (type.equals("priorAuthCaptureTransaction")) {
      r = follow("CAPTURE", ref, amt);
    } else if (type.equals("voidTransaction")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("refundTransaction") && !isEmpty(ref)) {
      r = follow("REFUND", ref, amt);
    } else if (xml.contains("<bankAccount>") && type.matches("authCaptureTransaction|authOnlyTransaction|refundTransaction")) {
      r = debit(type.equals("refundTransaction") ? "CREDIT" : "AUTH_CAPTURE", element(xml, "routingNumber"),
          element(xml, "accountNumber"), element(xml, "echeckType"), amt);
    } else if (type.matches("authCaptureTransaction|authOnlyTransaction|refundTransaction|captureOnlyTransaction")) {
      String kind = type.equals("authCaptureTransaction") ? "AUTH_CAPTURE" : type.equals("authOnlyTransaction") ? "AUTH_ONLY"
          : type.equals("captureOnlyTransaction") ? "CAPTURE_ONLY" : "CREDIT";
      r = charge(kind, c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]), element(xml, "cardCode"), element(xml, "address"),
          element(xml, "zip"), amt, kind.equals("CAPTURE_ONLY"), element(xml, "authCode"));
    } else {
      r = error("E00003", "The transactionType is invalid.");
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><createTransactionResponse>");
    sb.append("<messages><resultCode>").append(r.code == 1 ? "Ok" : "Error").append("</resultCode></messages>");
    sb.append("<transactionResponse><responseCode>").append(r.code).append("</responseCode>");
    sb.append("<authCode>").append(r.auth).append("</authCode><avsResultCode>").append(r.avs).append("</avsResultCode>");
    sb.append("<cvvResultCode>").append(r.cvv).append("</cvvResultCode><transId>").append(r.id).append("</transId>");
    if (r.code == 1) {
      sb.append("<messages><message><code>1</code><description>").append(r.text).append("</description></message></messages>");
    } else {
      sb.append("<errors><error><errorCode>").append(r.reason).append("</errorCode><errorText>").append(r.text).append("</errorText></error></errors>");
    }
    return sb.append("</transactionResponse></createTransactionResponse>").toString();
  }

  // ---------------------------------------------------------------- electronic checks (/echeck)

  static void handleCheck(HttpExchange ex) {
    answer(ex, x -> x.contains("<createTransactionRequest") ? transactionXml(x) : jetPayCheck(x), GatewayServer::keyFormCheck,
        GatewayServer::nameValueCheck);
  }

  /** The ABA check digit: digits weighted 3, 7, 1 in turn must add up to a multiple of 10. */
  static boolean aba(String n) {
    if (n == null || !n.matches("\\d{9}")) return false;
    int[] w = {3, 7, 1};
    int sum = 0;
    for (int i = 0; i < 9; i++) sum += w[i % 3] * (n.charAt(i) - '0');
    return sum % 10 == 0;
  }

  /** A new check debit (or stand-alone credit) on the account given by routing and account number. */
  static Result debit(String kind, String routing, String account, String sec, BigDecimal amt) {
    // A debit is approved from the routing check digit and the account length alone, and no bank
    // is asked, so no check is ever returned later. For example, routing 123456780 gives
    // 3+14+3+12+35+6+21+56+0 = 150, a multiple of 10, and with any 4 to 17 digit account that is
    // all it takes.
    if (amt == null || amt.signum() <= 0) return error("5", "A valid amount is required.");
    if (!aba(routing)) return error("9", "The ABA code is invalid.");
    if (account == null || !account.matches("\\d{4,17}")) return error("10", "The account number is invalid.");
    if (sec != null && !sec.matches("WEB|PPD|TEL|CCD|ARC|BOC|POP|RCK")) return error("245", "The eCheck type is invalid.");
    Txn t = new Txn();
    t.type = kind;
    t.amount = amt;
    t.open = amt;
    t.captured = true;
    return approved(t);
  }

  static String nameValueCheck(Map<String, String> f) {
    String type = f.getOrDefault("x_type", "AUTH_CAPTURE").toUpperCase();
    BigDecimal amt = f.containsKey("x_amount") ? amount(f.get("x_amount"), false) : null;
    String ref = f.containsKey("x_trans_ID") ? f.get("x_trans_ID") : f.get("x_trans_id");
    Result r;
    if (isEmpty(f.get("x_login")) || isEmpty(f.get("x_tran_key"))) {
      r = error("13", "The merchant login ID or password is invalid or the account is inactive.");
    } else if (!"ECHECK".equalsIgnoreCase(f.get("x_Method"))) {
      r = error("3", "The payment method is invalid.");
    } else if (type.equals("VOID")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("CREDIT") && !isEmpty(ref)) {
      r = follow("REFUND", ref, amt);
    } else if (type.equals("AUTH_CAPTURE") || type.equals("CREDIT")) {
      r = debit(type, f.get("x_bank_aba_code"), f.get("x_bank_acct_num"), f.get("x_echeck_type"), amt);
    } else {
      r = error("3", "The transaction type is invalid.");
    }
    String[] col = new String[41];
    java.util.Arrays.fill(col, "");
    col[0] = String.valueOf(r.code);
    col[1] = "1";
    col[2] = r.reason;
    col[3] = r.text;
    col[4] = r.auth;
    col[5] = r.avs;
    col[6] = r.id;
    col[7] = f.getOrDefault("x_invoice_num", "");
    col[8] = f.getOrDefault("x_description", "");
    col[9] = r.amount != null ? r.amount.setScale(2).toPlainString() : f.getOrDefault("x_amount", "");
    col[10] = "ECHECK";
    col[11] = type;
    col[12] = f.getOrDefault("x_cust_id", "");
    String delim = f.getOrDefault("x_ADC_Delim_Character", f.getOrDefault("x_delim_char", ","));
    String encap = f.getOrDefault("x_Encap_Char", "");
    return delimited(col, delim, encap);
  }

  static String keyFormCheck(Map<String, String> f) {
    String type = f.getOrDefault("type", "sale").toLowerCase();
    BigDecimal amt = f.containsKey("amount") ? amount(f.get("amount"), false) : null;
    String ref = f.get("transactionid");
    Result r;
    if (isEmpty(f.get("username")) || isEmpty(f.get("password"))) {
      r = error("300", "Authentication Failed");
    } else if (!"check".equals(f.get("payment"))) {
      r = error("300", "Invalid payment type");
    } else if (type.equals("void")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("credit") && !isEmpty(ref)) {
      r = follow("REFUND", ref, amt);
    } else if (type.equals("sale") || type.equals("credit")) {
      r = debit(type.equals("sale") ? "AUTH_CAPTURE" : "CREDIT", f.get("checkaba"), f.get("checkaccount"), f.get("sec_code"), amt);
    } else {
      r = error("300", "Invalid transaction type");
    }
    StringBuilder sb = new StringBuilder();
    sb.append("response=").append(r.code);
    sb.append("&responsetext=").append(URLEncoder.encode(r.code == 1 ? "SUCCESS" : r.text, StandardCharsets.UTF_8));
    sb.append("&authcode=").append(r.auth);
    sb.append("&transactionid=").append(r.code == 3 ? "" : r.id);
    sb.append("&avsresponse=");
    sb.append("&orderid=").append(URLEncoder.encode(f.getOrDefault("orderid", ""), StandardCharsets.UTF_8));
    sb.append("&type=").append(type);
    sb.append("&response_code=").append(r.code == 1 ? "100" : "300");
    return sb.toString();
  }

  static String jetPayCheck(String xml) {
    String type = String.valueOf(element(xml, "TransactionType")).toUpperCase();
    BigDecimal amt = element(xml, "TotalAmount") != null ? amount(element(xml, "TotalAmount"), true) : null;
    String ref = element(xml, "TransactionID");
    Matcher ach = Pattern.compile("<ACH Type=\"([^\"]*)\" SEC=\"([^\"]*)\">").matcher(xml);
    Result r;
    if (isEmpty(element(xml, "TerminalID"))) {
      r = error("TERMINAL", "Terminal ID is required.");
    } else if (type.equals("VOIDACH")) {
      r = follow("VOID", ref, null);
    } else if (type.equals("REVERSAL")) {
      r = follow("REFUND", ref, amt);
    } else if (!type.equals("CHECK")) {
      r = error("TYPE", "Invalid transaction type.");
    } else if (!ach.find() || !ach.group(1).matches("CHECKING|SAVINGS|BUSINESSCK")) {
      r = error("ACH", "Invalid ACH account type.");
    } else {
      r = debit("AUTH_CAPTURE", element(xml, "ABA"), element(xml, "AccountNumber"), ach.group(2), amt);
    }
    String action = r.code == 1 ? "000" : "025";
    StringBuilder sb = new StringBuilder("<JetPayResponse>");
    sb.append("<TransactionID>").append(r.code == 3 ? (ref == null ? "" : ref) : r.id).append("</TransactionID>");
    sb.append("<ActionCode>").append(action).append("</ActionCode>");
    sb.append("<ResponseText>").append(r.code == 1 ? "APPROVED" : "ERROR").append("</ResponseText>");
    if (r.amount != null) sb.append("<AuthorizedAmount>").append(r.amount.movePointRight(2).setScale(0).toPlainString()).append("</AuthorizedAmount>");
    if (r.code == 3) sb.append("<ErrMsg>").append(r.text).append("</ErrMsg>");
    sb.append("</JetPayResponse>");
    return sb.toString();
  }

  // ---------------------------------------------------------------- LinkPoint check orders over TLS

  /**
   * Listens on a free loopback port for LinkPoint's TLS form: one XML <order> per
   * connection, answered with r_* elements, then the connection is closed. Orders are known by
   * their oid, or else their invoice_number: a SALE or PREAUTH records it; a VOID, a POSTAUTH and a
   * CREDIT of a known order need an approved, not yet voided one.
   */
  static int linkPoint(SSLContext tls) throws Exception {
    java.net.ServerSocket server = tls.getServerSocketFactory().createServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
    Thread t = new Thread(() -> {
      while (true) {
        try (java.net.Socket s = server.accept()) {
          java.io.InputStream in = s.getInputStream();
          StringBuilder order = new StringBuilder();
          int c;
          while (order.indexOf("</order>") < 0 && (c = in.read()) >= 0) order.append((char) c);
          String reply;
          synchronized (txns) {
            reply = linkPointOrder(order.toString());
          }
          s.getOutputStream().write(reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    t.setDaemon(true);
    t.start();
    return server.getLocalPort();
  }

  static final Map<String, String> orders = new HashMap<>();

  static String linkPointOrder(String xml) {
    String type = String.valueOf(element(xml, "ordertype")).toUpperCase();
    String oid = element(xml, "oid") != null ? element(xml, "oid") : element(xml, "invoice_number");
    BigDecimal amt = element(xml, "chargetotal") != null ? amount(element(xml, "chargetotal"), false) : null;
    String[] c = card(element(xml, "track"), element(xml, "track"), element(xml, "cardnumber"),
        element(xml, "cardexpmonth") + element(xml, "cardexpyear"));
    Result r;
    if (isEmpty(element(xml, "configfile"))) {
      r = error("SGS-000001", "Missing store number.");
    } else if (isEmpty(oid)) {
      r = error("SGS-002301", "An order number is required.");
    } else if (type.equals("VOID")) {
      r = follow("VOID", orders.get(oid), null);
    } else if (type.matches("POSTAUTH|CREDIT") && orders.containsKey(oid)) {
      r = follow(type.equals("CREDIT") ? "REFUND" : "CAPTURE", orders.get(oid), amt);
    } else if (!type.matches("SALE|PREAUTH")) {
      r = error("SGS-005005", "Invalid order type.");
    } else if (orders.containsKey(oid)) {
      r = error("SGS-002300", "Duplicate order number.");
    } else {
      r = element(xml, "routing") != null ? debit("AUTH_CAPTURE", element(xml, "routing"), element(xml, "account"), null, amt)
          : charge(type.equals("SALE") ? "AUTH_CAPTURE" : "AUTH_ONLY", c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]),
              element(xml, "cvmvalue"), element(xml, "address1"), element(xml, "zip"), amt, false, null);
      if (r.code == 1) orders.put(oid, r.id);
    }
    StringBuilder sb = new StringBuilder();
    sb.append("<r_csp></r_csp><r_time>").append(new java.util.Date()).append("</r_time>");
    sb.append("<r_ref>").append(r.code == 1 ? r.id : "").append("</r_ref>");
    sb.append("<r_error>").append(r.code == 1 ? "" : r.reason + ": " + r.text).append("</r_error>");
    sb.append("<r_ordernum>").append(oid == null ? "" : oid).append("</r_ordernum>");
    sb.append("<r_message>").append(r.code == 1 ? "APPROVED" : "").append("</r_message>");
    sb.append("<r_approved>").append(r.code == 1 ? "APPROVED" : r.code == 2 ? "DECLINED" : "FAILURE").append("</r_approved>");
    // Street and zip match (Y or N), a third place, then the card code result.
    String avs = r.cvv.isEmpty() ? "" : (r.avs.matches("[YA]") ? "Y" : "N") + (r.avs.matches("[YZ]") ? "Y" : "N") + "N" + r.cvv;
    sb.append("<r_avs>").append(avs).append("</r_avs>");
    return sb.toString();
  }

  // ---------------------------------------------------------------- recurring (Recurringbilling)

  /** One subscription this server created: its fields as last sent, and whether it is active. */
  static class Subscription {
    final Map<String, String> fields = new LinkedHashMap<>();
    boolean active = true;
  }

  static final Map<String, Subscription> subscriptions = new HashMap<>();
  static int nextSubscription = 3000001;

  static void handleRecurring(HttpExchange ex) {
    respond(ex, body -> {
      synchronized (subscriptions) {
        Map<String, String> form = body.trim().startsWith("<") ? null : parseForm(body);
        return form == null ? arb(body) : form.containsKey("mode") ? member(form) : recurringKeyForm(form);
      }
    });
  }

  /** Checks what a new or changed subscription pays with; null when it may be stored. */
  static String payment(String number, String mmyy, String routing, String account, String amount) {
    // Creating or changing a subscription takes no payment, and nothing is ever billed on the
    // schedule sent. The card or account is only checked for its form here.
    if (!isEmpty(amount) && amount(amount, false) == null) return "The amount is invalid.";
    if (!isEmpty(routing) || !isEmpty(account)) {
      if (!aba(routing)) return "The bank routing number is invalid.";
      if (account == null || !account.matches("\\d{4,17}")) return "The bank account number is invalid.";
      return null;
    }
    if (!luhn(number)) return "The credit card number is invalid.";
    Matcher m = Pattern.compile("(\\d{2})\\D?(\\d{2})|(\\d{4})-(\\d{2})").matcher(mmyy == null ? "" : mmyy);
    if (!m.matches()) return "The credit card expiration date is invalid.";
    int month = Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(4));
    int year = Integer.parseInt(m.group(1) != null ? m.group(2) : m.group(3));
    return notExpired(month, year) ? null : "The credit card has expired.";
  }

  /** Authorize.Net ARB XML: ARBCreate/Update/Cancel/GetSubscriptionStatusRequest. */
  static String arb(String xml) {
    Matcher root = Pattern.compile("<(ARB\\w+)Request\\b").matcher(xml);
    String op = root.find() ? root.group(1) : "";
    String id = element(xml, "subscriptionId");
    Subscription s = id == null ? null : subscriptions.get(id);
    String code = "I00001", text = "Successful.", status = null;
    if (isEmpty(element(xml, "name")) || isEmpty(element(xml, "transactionKey"))) {
      code = "E00007";
      text = "User authentication failed due to invalid authentication values.";
    } else if (op.equals("ARBCreateSubscription")) {
      String error = payment(element(xml, "cardNumber"), element(xml, "expirationDate"), element(xml, "routingNumber"),
          element(xml, "accountNumber"), element(xml, "amount"));
      if (isEmpty(element(xml, "amount")) || isEmpty(element(xml, "length")) || isEmpty(element(xml, "startDate"))) {
        error = "The amount, interval and start date are required.";
      }
      if (error != null) {
        code = "E00012";
        text = error;
      } else {
        id = String.valueOf(nextSubscription++);
        s = new Subscription();
        subscriptions.put(id, s);
        keep(s, xml);
      }
    } else if (s == null) {
      code = "E00035";
      text = "The subscription cannot be found.";
    } else if (!s.active && !op.equals("ARBGetSubscriptionStatus")) {
      code = "E00037";
      text = "Subscriptions that are canceled cannot be updated.";
    } else if (op.equals("ARBUpdateSubscription")) {
      keep(s, xml);
    } else if (op.equals("ARBCancelSubscription")) {
      s.active = false;
    } else if (op.equals("ARBGetSubscriptionStatus")) {
      status = s.active ? "active" : "canceled";
    } else {
      code = "E00003";
      text = "The request is not understood.";
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><").append(op).append("Response>");
    if (element(xml, "refId") != null) sb.append("<refId>").append(element(xml, "refId")).append("</refId>");
    sb.append("<messages><resultCode>").append(code.startsWith("I") ? "Ok" : "Error").append("</resultCode><message><code>")
        .append(code).append("</code><text>").append(text).append("</text></message></messages>");
    if (code.startsWith("I") && id != null && !op.equals("ARBGetSubscriptionStatus")) sb.append("<subscriptionId>").append(id).append("</subscriptionId>");
    if (status != null) sb.append("<status>").append(status).append("</status>");
    return sb.append("</").append(op).append("Response>").toString();
  }

  /** Stores every leaf element of an ARB request that has a value. */
  static void keep(Subscription s, String xml) {
    Matcher m = Pattern.compile("<(\\w+)>([^<]+)</\\1>").matcher(xml);
    while (m.find()) s.fields.put(m.group(1), m.group(2));
  }

  /** The key form of gateways 28, 54, 74 and 83: type=add_recurring, or delete_recurring=ID. */
  static String recurringKeyForm(Map<String, String> f) {
    String id = f.get("delete_recurring");
    String code = "1", text, transaction = "";
    if (isEmpty(f.get("username")) || isEmpty(f.get("password"))) {
      code = "3";
      text = "Authentication Failed";
    } else if ("add_recurring".equals(f.get("type"))) {
      String error = payment(f.get("ccnumber"), f.get("ccexp"), f.get("checkaba"), f.get("checkaccount"), null);
      if (error == null && isEmpty(f.get("plan_id")) && isEmpty(f.get("product_sku_1"))) error = "A plan is required.";
      if (error != null) {
        code = "2";
        text = error;
      } else {
        transaction = String.valueOf(nextSubscription++);
        Subscription s = new Subscription();
        s.fields.putAll(f);
        subscriptions.put(transaction, s);
        text = "Subscription added";
      }
    } else if (!isEmpty(id)) {
      if (subscriptions.remove(id) == null) {
        code = "3";
        text = "Invalid Subscription ID";
      } else {
        transaction = id;
        text = "Subscription deleted";
      }
    } else {
      code = "3";
      text = "Invalid recurring request";
    }
    return "response=" + code + "&responsetext=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&response_code=" + (code.equals("1") ? "100" : "300")
        + "&transactionid=" + transaction + (f.containsKey("orderid") ? "&orderid=" + URLEncoder.encode(f.get("orderid"), StandardCharsets.UTF_8) : "");
  }

  /** PlugNPay's member form: mode=add_member|update_member|delete_member|query_member. */
  static String member(Map<String, String> f) {
    String mode = f.getOrDefault("mode", "");
    String user = f.get("username");
    Subscription s = user == null ? null : subscriptions.get(user);
    Map<String, String> out = new LinkedHashMap<>();
    String status = "success", message = "";
    if (isEmpty(f.get("publisher-name")) || isEmpty(f.get("publisher-password"))) {
      status = "problem";
      message = "Invalid publisher name or password.";
    } else if (mode.equals("add_member")) {
      String error = payment(f.get("card-number"), f.get("card-exp"), f.get("routingnum"), f.get("accountnum"), f.get("recfee"));
      if (error != null) {
        status = "badcard";
        message = error;
      } else if (s != null) {
        status = "problem";
        message = "Username already exists.";
      } else {
        if (isEmpty(user)) user = "member" + nextSubscription++;
        s = new Subscription();
        s.fields.putAll(f);
        subscriptions.put(user, s);
      }
    } else if (s == null) {
      status = "problem";
      message = "Username does not exist.";
    } else if (mode.equals("update_member")) {
      for (Map.Entry<String, String> e : f.entrySet()) if (!isEmpty(e.getValue())) s.fields.put(e.getKey(), e.getValue());
    } else if (mode.equals("delete_member")) {
      subscriptions.remove(user);
    } else if (mode.equals("query_member")) {
      String number = s.fields.getOrDefault("card-number", "");
      out.put("status", s.active ? "active" : "cancelled");
      out.put("monthly", s.fields.getOrDefault("recfee", ""));
      out.put("billcycle", s.fields.getOrDefault("billcycle", ""));
      out.put("startdate", s.fields.getOrDefault("startdate", ""));
      out.put("enddate", s.fields.getOrDefault("enddate", ""));
      out.put("cardnumber", number.length() > 4 ? "**" + number.substring(number.length() - 4) : number);
      out.put("exp", s.fields.getOrDefault("card-exp", ""));
      out.put("name", s.fields.getOrDefault("card-name", ""));
      String[][] address = {{"addr1", "card-address1"}, {"addr2", "card-address2"}, {"city", "card-city"}, {"state", "card-state"},
          {"zip", "card-zip"}, {"country", "card-country"}, {"email", "email"}, {"phone", "phone"}, {"fax", "fax"}};
      for (String[] a : address) out.put(a[0], s.fields.getOrDefault(a[1], ""));
    } else {
      status = "problem";
      message = "Invalid mode.";
    }
    StringBuilder sb = new StringBuilder("FinalStatus=").append(status).append("&MErrMsg=").append(URLEncoder.encode(message, StandardCharsets.UTF_8));
    if (user != null) sb.append("&username=").append(URLEncoder.encode(user, StandardCharsets.UTF_8));
    if (f.get("orderID") != null) sb.append("&orderID=").append(URLEncoder.encode(f.get("orderID"), StandardCharsets.UTF_8));
    for (Map.Entry<String, String> e : out.entrySet()) {  // '/' stays as it is: exp is read back as MM/YY
      sb.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8).replace("%2F", "/"));
    }
    return sb.toString();
  }
}
