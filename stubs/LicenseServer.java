/*
 * Stand-in for the licence server that inpay.InPayV16LicenseInstaller asks for licence data
 * (tests and tries only). It ALWAYS REFUSES and never sends licence data.
 * Usage: java stubs/LicenseServer.java PORT
 * Listens on 127.0.0.1 only. The installer reaches it as its HTTP proxy:
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT -cp target/classes inpay.InPayV16LicenseInstaller
 * An activation request is a GET of /lic/?prod=..&nodeid=..&name=..&email=..&a=itrial|xset[&sno=..]&setup=true.
 * It is answered as the installer reads a refusal: the first line is the address for manual
 * activation (the request's own address without setup=true), the lines after it are the refusal
 * text, naming the product, node id and kind of request. Any other request gets 400 or 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LicenseServer {

  public static void main(String[] args) throws Exception {
    InetAddress lo = InetAddress.getByName("127.0.0.1");
    HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.parseInt(args[0])), 16);
    http.createContext("/", LicenseServer::handle);
    http.start();
    System.out.println("LicenseServer ready");
  }

  static void handle(HttpExchange ex) {
    try {
      URI uri = ex.getRequestURI();
      String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
      Map<String, String> params = new LinkedHashMap<>();
      StringBuilder manual = new StringBuilder();
      for (String pair : query.split("&")) {
        if (pair.isEmpty()) continue;
        int eq = pair.indexOf('=');
        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
        params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        if (!name.equals("setup")) manual.append(manual.length() == 0 ? "?" : "&").append(pair);
      }
      if (!uri.getPath().startsWith("/lic")) {
        reply(ex, 404, "Not found: " + uri.getPath() + "\r\n");
        return;
      }
      String action = params.get("a");
      String prod = params.get("prod");
      if (prod == null || prod.isEmpty() || !("itrial".equals(action) || "xset".equals(action))) {
        reply(ex, 400, "Not an activation request: prod and a=itrial or a=xset are required.\r\n");
        return;
      }
      String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
      String address = "http://" + host + uri.getRawPath() + manual;
      String what = "itrial".equals(action) ? "trial licence" : "licence for product key " + params.get("sno");
      String text = "Activation refused: no " + what + " is issued for product " + prod
          + " on node " + params.get("nodeid") + ".\r\n"
          + "This licence server issues no licence data.\r\n";
      reply(ex, 200, address + "\r\n" + text);
    } catch (Exception e) {
      try {
        reply(ex, 500, "Bad request: " + e + "\r\n");
      } catch (Exception ignored) {
        ex.close();
      }
    }
  }

  static void reply(HttpExchange ex, int status, String body) throws Exception {
    byte[] b = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
    ex.sendResponseHeaders(status, b.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(b);
    }
  }
}
