/*
 * Runs GatewayBase2 against a throwaway HTTP server on a loopback socket. start launches a daemon
 * thread that records each raw request and answers with text that a per-test handler builds from
 * it. Each test then checks both what the client parsed and what it sent. The tests cover form
 * posts with basic authentication, length and chunked bodies, error statuses, malformed and
 * truncated replies, refused and silent servers, and redirects. Requests are recorded in arrival
 * order, so tests read them by position.
 */
package SolviDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

/**
 * The HTTP layer of the gateway engines (GatewayBase2 over BaseConnection and TcpConnection)
 * against a small server this test runs on a loopback socket; TLS, proxies and client
 * certificates are tried through the beans (IchargeTest, ProxyCertTest).
 */
public class HttpClientTest {
  private ServerSocket server;
  private final List<String> requests = new ArrayList<String>();

  /**
   * Closing the socket makes the blocked accept throw, which ends the server thread.
   */
  @After
  public void stop() throws Exception {
    if (server != null)
      server.close();
  }

  /** Serves each connection: reads one request (headers and Content-Length body), answers it. */
  private String start(Function<String, String> handler) throws Exception {
    // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
    server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    Thread t = new Thread(() -> {
      while (true) {
        try (Socket s = server.accept()) {
          String request = readRequest(s.getInputStream());
          synchronized (requests) {
            requests.add(request);
          }
          String reply = handler.apply(request);
          // A null reply means stay silent: the thread waits 3000 ms without writing and then
          // closes the connection, so the client sees a server that never answers.
          if (reply == null) {
            Thread.sleep(3000);
            continue;
          }
          OutputStream out = s.getOutputStream();
          // ISO-8859-1 maps each char to one byte, so Content-Length values match the reply text.
          out.write(reply.getBytes(StandardCharsets.ISO_8859_1));
          out.flush();
        } catch (Exception e) {
          // A failure on one connection is ignored and the loop goes on; only a closed server
          // socket stops the thread.
          if (server.isClosed())
            return;
        }
      }
    });
    t.setDaemon(true);
    t.start();
    return "http://127.0.0.1:" + server.getLocalPort();
  }

  private static String readRequest(InputStream in) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) != -1) {
      b.write(c);
      String s = b.toString("ISO-8859-1");
      if (s.endsWith("\r\n\r\n")) {
        int i = s.toLowerCase().indexOf("content-length:");
        // 15 is the length of "content-length:", so "Content-Length: 11" means 11 body bytes are
        // read after the blank line. Without the header, no body is read.
        int n = i < 0 ? 0 : Integer.parseInt(s.substring(i + 15, s.indexOf("\r\n", i)).trim());
        return s + new String(in.readNBytes(n), StandardCharsets.ISO_8859_1);
      }
    }
    return b.toString("ISO-8859-1");
  }

  private static GatewayBase2 client(String url) {
    GatewayBase2 c = new GatewayBase2(null, new Object());
    c.setUrl(url);
    c.setTimeout(5);
    return c;
  }

  @Test
  public void submitPostsTheFormAndReadsALengthBody() throws Exception {
    // The X-Echo header sends the request body back, so the test can check the form encoding: "a
    // b" becomes a+b and "&" becomes %26.
    String url = start(r -> "HTTP/1.1 200 OK\r\nContent-Length: 11\r\nSet-Cookie: sid=42; Path=/\r\n"
        + "X-Echo: " + r.substring(r.indexOf("\r\n\r\n") + 4) + "\r\n\r\nhello world");
    GatewayBase2 c = client(url + "/gw/transact");
    c.addParameter("x_login", "a b");
    c.addParameter("x_card", "4&1");
    c.setAuthUser("merchant");
    c.setAuthPassword("pw");
    c.submit();
    assertEquals("HTTP/1.1 200 OK", c.getStatusLine());
    assertEquals("hello world", c.getResponseText());
    assertEquals("x_login=a+b&x_card=4%261", c.getResponseHeader("X-Echo"));
    assertEquals("sid", ((Cookie) c.responseCookies.get(0)).getName());
    String req = requests.get(0);
    assertTrue(req, req.startsWith("POST /gw/transact HTTP/1.1\r\n"));
    assertTrue(req, req.contains("Content-Type: application/x-www-form-urlencoded\r\n"));
    assertTrue(req, req.contains("Host: 127.0.0.1:" + server.getLocalPort() + "\r\n"));
    // The expected Basic header for the user and password set above.
    assertTrue(req, req.contains("Authorization: Basic bWVyY2hhbnQ6cHc=\r\n"));
  }

  @Test
  public void chunkedBodyIsJoinedAndErrorStatusThrowsWithTheBodyKept() throws Exception {
    String url = start(r -> r.startsWith("GET /bad")
        ? "HTTP/1.1 500 Server Error\r\nContent-Length: 4\r\n\r\noops"
        : "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5;x=y\r\nhello\r\n6\r\n world\r\n0\r\nT: 1\r\n\r\n");
    GatewayBase2 c = client(url + "/ok");
    c.sendRequest(1);
    assertEquals("hello world", c.getResponseText());
    c.setUrl(url + "/bad");
    try {
      c.sendRequest(1);
      fail();
    } catch (ProcessingException e) {
      // A 500 status raises 151, yet the status code and body can still be read afterwards.
      assertEquals(151, e.getCode());
    }
    assertEquals(500, c.getStatusCode());
    assertEquals("oops", c.getResponseText());
  }

  @Test
  public void malformedRepliesAreErrors() throws Exception {
    // Content-Length promises 10 bytes, but only 3 arrive before the connection closes; "ICY" is
    // not an HTTP status line.
    String url = start(r -> r.startsWith("GET /short")
        ? "HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nabc"
        : "ICY 200 OK\r\n\r\n");
    GatewayBase2 c = client(url + "/short");
    try {
      c.sendRequest(1);
      fail();
    } catch (ProcessingException e) {
      assertEquals(151, e.getCode());
    }
    c.setUrl(url + "/status");
    try {
      c.sendRequest(1);
      fail();
    } catch (ProcessingException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("status line"));
    }
  }

  @Test
  public void refusedConnectionAndSilentServerAreErrors() throws Exception {
    int closedPort;
    // Binds a free port and closes it at once, leaving a port with no listener.
    try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      closedPort = probe.getLocalPort();
    }
    try {
      client("http://127.0.0.1:" + closedPort + "/").sendRequest(1);
      fail();
    } catch (ProcessingException e) {
      assertTrue(e.getMessage(), e.getMessage().toLowerCase().contains("refused"));
    }

    String url = start(r -> null);
    GatewayBase2 c = client(url);
    c.setTimeout(1);
    long t0 = System.currentTimeMillis();
    try {
      c.sendRequest(1);
      fail();
    } catch (ProcessingException e) {
      assertEquals(301, e.getCode());
    }
    // An elapsed time under the server's 3000 ms wait shows that the client's timeout ended the
    // read, not the server closing the connection.
    assertTrue(System.currentTimeMillis() - t0 < 2900);
  }

  @Test
  public void redirectIsFollowedAsGetOnlyWhenAsked() throws Exception {
    String url = start(r -> r.contains(" /old ")
        ? "HTTP/1.1 302 Found\r\nLocation: /new\r\nContent-Length: 0\r\n\r\n"
        : "HTTP/1.1 200 OK\r\nContent-Length: 3\r\n\r\nnew");
    GatewayBase2 c = client(url + "/old");
    c.setPostData("a=1".getBytes());
    c.setFollowRedirects(true);
    c.sendRequest(2);
    assertEquals("new", c.getResponseText());
    // The redirected request is a GET even though post data was set.
    assertTrue(requests.get(1), requests.get(1).startsWith("GET /new "));
    c.setFollowRedirects(false);
    try {
      c.sendRequest(2);
      fail();
    } catch (ProcessingException e) {
      assertEquals(302, c.getStatusCode());
    }
  }

  @Test
  public void queryWithoutPathIsSentOnTheRootPath() throws Exception {
    String url = start(r -> "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok");
    client(url + "?a=1").sendRequest(1);
    assertTrue(requests.get(0), requests.get(0).startsWith("GET /?a=1 HTTP/1.1\r\n"));
  }

  @Test
  public void redirectResolvesRelativeLocationAndKeepsCredentialsToTheirOrigin() throws Exception {
    String url = start(r -> r.startsWith("GET /a ")
        ? "HTTP/1.1 302 Found\r\nLocation: /b?back=http://x/\r\nContent-Length: 0\r\n\r\n"
        : r.startsWith("GET /b")
        ? "HTTP/1.1 302 Found\r\nLocation: http://localhost:" + server.getLocalPort() + "/c\r\nContent-Length: 0\r\n\r\n"
        : "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok");
    GatewayBase2 c = client(url + "/a");
    c.setAuthUser("merchant");
    c.setAuthPassword("pw");
    c.setFollowRedirects(true);
    c.sendRequest(1);
    assertTrue(requests.get(1), requests.get(1).startsWith("GET /b?back=http://x/ ") && requests.get(1).contains("Authorization: "));
    // The Authorization header goes to /b on the same host but not to /c, whose host name differs.
    assertTrue(requests.get(2), requests.get(2).startsWith("GET /c ") && !requests.get(2).contains("Authorization: "));
  }
}
