/*
 * Stand-in for an HTTP proxy server between the gateway engines and a gateway (tests and tries only).
 * Usage: java stubs/HttpProxy.java PORT [USER:PASSWORD]
 * Listens on 127.0.0.1 only. It takes absolute-URI requests ("POST http://host:port/path HTTP/1.1"),
 * which it forwards to the host in origin form with "Connection: close", and CONNECT host:port
 * tunnels, whose bytes it relays both ways (https). With USER:PASSWORD every request must carry
 * "Proxy-Authorization: Basic" with those credentials; others get 407. It forwards to loopback
 * hosts only (403 otherwise). Each request is logged on stdout as "METHOD target".
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class HttpProxy {
  private static String credentials = null;

  public static void main(String[] args) throws Exception {
    if (args.length > 1) {
      credentials = args[1];
    }
    ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
    System.out.println("HttpProxy listening on 127.0.0.1:" + server.getLocalPort());
    System.out.flush();
    while (true) {
      Socket client = server.accept();
      Thread t = new Thread(() -> serve(client));
      t.setDaemon(true);
      t.start();
    }
  }

  /** The request head up to the empty line, as ISO-8859-1 text; null at end of stream. */
  private static String readHead(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) != -1) {
      b.write(c);
      int n = b.size();
      byte[] a = b.toByteArray();
      if (n >= 4 && a[n - 4] == 13 && a[n - 3] == 10 && a[n - 2] == 13 && a[n - 1] == 10) {
        return new String(a, StandardCharsets.ISO_8859_1);
      }
    }
    return null;
  }

  private static void reply(OutputStream out, String status, String extra) throws IOException {
    String body = status + "\r\n";
    out.write(("HTTP/1.1 " + status + "\r\n" + extra + "Content-Length: " + body.length()
        + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
  }

  private static void serve(Socket client) {
    try (Socket c = client) {
      InputStream in = c.getInputStream();
      OutputStream out = c.getOutputStream();
      String head = readHead(in);
      if (head == null) {
        return;
      }
      String[] lines = head.split("\r\n");
      String[] requestLine = lines[0].split(" ");
      if (requestLine.length != 3) {
        reply(out, "400 Bad Request", "");
        return;
      }
      String method = requestLine[0];
      String target = requestLine[1];
      System.out.println(method + " " + target);
      System.out.flush();

      if (credentials != null) {
        String given = null;
        for (int i = 1; i < lines.length; i++) {
          if (lines[i].toLowerCase().startsWith("proxy-authorization:")) {
            String v = lines[i].substring(20).trim();
            if (v.regionMatches(true, 0, "Basic ", 0, 6)) {
              given = new String(Base64.getDecoder().decode(v.substring(6).trim()), StandardCharsets.UTF_8);
            }
          }
        }
        if (!credentials.equals(given)) {
          reply(out, "407 Proxy Authentication Required", "Proxy-Authenticate: Basic realm=\"proxy\"\r\n");
          return;
        }
      }

      String host;
      int port;
      String originLine;
      if (method.equals("CONNECT")) {
        int colon = target.lastIndexOf(':');
        host = target.substring(0, colon).replace("[", "").replace("]", "");
        port = Integer.parseInt(target.substring(colon + 1));
        originLine = null;
      } else {
        URI uri = new URI(target);
        if (!"http".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
          reply(out, "400 Bad Request", "");
          return;
        }
        host = uri.getHost().replace("[", "").replace("]", "");
        port = uri.getPort() < 0 ? 80 : uri.getPort();
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
          path += "?" + uri.getRawQuery();
        }
        originLine = method + " " + path + " " + requestLine[2];
      }
      if (!InetAddress.getByName(host).isLoopbackAddress()) {
        reply(out, "403 Forbidden", "");
        return;
      }

      Socket upstream;
      try {
        upstream = new Socket(host, port);
      } catch (IOException e) {
        reply(out, "502 Bad Gateway", "");
        return;
      }
      try (Socket up = upstream) {
        if (originLine == null) {
          out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
          out.flush();
        } else {
          StringBuilder sb = new StringBuilder(originLine).append("\r\n");
          for (int i = 1; i < lines.length; i++) {
            String l = lines[i].toLowerCase();
            if (!l.startsWith("proxy-authorization:") && !l.startsWith("proxy-connection:")
                && !l.startsWith("connection:")) {
              sb.append(lines[i]).append("\r\n");
            }
          }
          sb.append("Connection: close\r\n\r\n");
          up.getOutputStream().write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
          up.getOutputStream().flush();
        }
        Thread toServer = new Thread(() -> relay(in, up));
        toServer.setDaemon(true);
        toServer.start();
        relay(up.getInputStream(), c);
      }
    } catch (Exception e) {
      System.out.println("error: " + e);
    }
  }

  /** Copies until the input ends, then half-closes the output side. */
  private static void relay(InputStream from, Socket to) {
    byte[] buf = new byte[16384];
    try {
      OutputStream out = to.getOutputStream();
      int n;
      while ((n = from.read(buf)) > 0) {
        out.write(buf, 0, n);
        out.flush();
      }
      to.shutdownOutput();
    } catch (IOException e) {
      // the other side closed
    }
  }
}
