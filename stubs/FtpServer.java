// Stand-in for the FTP/FTPS server that Check21 uploads its cash letter to (not a real FTP server).
// Serves on 127.0.0.1 only: USER/PASS (a wrong password is refused with 530), TYPE, CWD, PWD, PASV,
// EPSV, SIZE (the existence check the engine makes), STOR, QUIT, and TLS: explicit (AUTH TLS,
// PBSZ, PROT) on PORT and, when IMPLICIT_PORT is given, implicit (TLS from the first byte) there.
// The TLS key pair and a self-signed certificate are made at start with the JDK's keytool; the
// certificate is written to a temporary file whose path is printed. Uploaded files are kept in DIR.
//
// Usage: java stubs/FtpServer.java PORT DIR [USER PASSWORD [IMPLICIT_PORT]]
//        (defaults: USER ftpuser, PASSWORD ftppass, no implicit listener)

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import javax.net.ssl.*;

public class FtpServer {
    static File root;
    static String user = "ftpuser";
    static String password = "ftppass";
    static SSLContext tls;
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        root = new File(args[1]).getCanonicalFile();
        root.mkdirs();
        if (args.length >= 4) { user = args[2]; password = args[3]; }
        int implicitPort = (args.length >= 5) ? Integer.parseInt(args[4]) : -1;
        File cert = makeTls();
        ServerSocket plain = new ServerSocket(port, 50, LOOPBACK);
        if (implicitPort >= 0) {
            ServerSocket implicit = new ServerSocket(implicitPort, 50, LOOPBACK);
            start(() -> serve(implicit, true));
            System.out.println("implicit TLS on 127.0.0.1:" + implicit.getLocalPort());
        }
        System.out.println("certificate " + cert.getAbsolutePath());
        System.out.println("FtpServer listening on 127.0.0.1:" + plain.getLocalPort() + ", files in " + root);
        System.out.flush();
        serve(plain, false);
    }

    static void start(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    static void serve(ServerSocket server, boolean implicit) {
        while (true) {
            try {
                Socket s = server.accept();
                start(() -> new Session(s, implicit).run());
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A new RSA key pair and self-signed certificate (keytool), loaded into the TLS context. */
    static File makeTls() throws Exception {
        File dir = Files.createTempDirectory("ftpserver").toFile();
        File ks = new File(dir, "server.p12");
        File cer = new File(dir, "server.cer");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        run(keytool, "-genkeypair", "-alias", "ftp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
            "-dname", "CN=localhost, O=FtpServer stand-in", "-storetype", "PKCS12",
            "-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit");
        run(keytool, "-exportcert", "-rfc", "-alias", "ftp", "-keystore", ks.getPath(),
            "-storepass", "changeit", "-file", cer.getPath());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return cer;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + new String(out));
    }

    static SSLSocket secure(Socket s) throws IOException {
        SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        return ssl;
    }

    static class Session {
        Socket socket;
        boolean implicit;
        BufferedReader in;
        Writer out;
        String pendingUser;
        boolean loggedIn;
        boolean protectData;
        File cwd = root;
        ServerSocket passive;

        Session(Socket socket, boolean implicit) {
            this.socket = socket;
            this.implicit = implicit;
        }

        void streams() throws IOException {
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void reply(String line) throws IOException {
            out.write(line + "\r\n");
            out.flush();
        }

        void run() {
            try {
                socket.setSoTimeout(120000);
                if (implicit) {
                    socket = secure(socket);
                    protectData = true;
                }
                streams();
                reply("220 FtpServer stand-in ready.");
                String line;
                while ((line = in.readLine()) != null) {
                    int sp = line.indexOf(' ');
                    String cmd = (sp < 0 ? line : line.substring(0, sp)).toUpperCase();
                    String arg = (sp < 0) ? "" : line.substring(sp + 1);
                    if (!handle(cmd, arg)) break;
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                try { socket.close(); } catch (IOException e) { }
                closePassive();
            }
        }

        boolean handle(String cmd, String arg) throws IOException {
            switch (cmd) {
                case "AUTH":
                    if (!arg.equalsIgnoreCase("TLS") && !arg.equalsIgnoreCase("SSL")) { reply("504 Unsupported AUTH type."); return true; }
                    if (socket instanceof SSLSocket) { reply("503 TLS already active."); return true; }
                    reply("234 Proceed with negotiation.");
                    socket = secure(socket);
                    streams();
                    return true;
                case "USER":
                    pendingUser = arg;
                    loggedIn = false;
                    reply("331 Password required.");
                    return true;
                case "PASS":
                    if (pendingUser != null && pendingUser.equals(user) && arg.equals(password)) {
                        loggedIn = true;
                        reply("230 User logged in.");
                    } else {
                        reply("530 Login incorrect.");
                    }
                    return true;
                case "QUIT":
                    reply("221 Goodbye.");
                    return false;
                case "PBSZ":
                    reply("200 PBSZ=0");
                    return true;
                case "PROT":
                    if (!(socket instanceof SSLSocket) && arg.equalsIgnoreCase("P")) { reply("503 PROT P needs TLS."); return true; }
                    protectData = arg.equalsIgnoreCase("P");
                    reply("200 Protection level set.");
                    return true;
                case "SYST":
                    reply("215 UNIX Type: L8");
                    return true;
                case "NOOP":
                    reply("200 OK.");
                    return true;
                case "FEAT":
                    reply("211-Features:");
                    reply(" AUTH TLS");
                    reply(" PBSZ");
                    reply(" PROT");
                    reply(" SIZE");
                    reply(" EPSV");
                    reply("211 End");
                    return true;
            }
            if (!loggedIn) {
                reply("530 Please login with USER and PASS.");
                return true;
            }
            switch (cmd) {
                case "TYPE":
                    // TYPE A is accepted, but store writes the bytes exactly as received. There is
                    // none of the end-of-line conversion a standard FTP server makes in ASCII
                    // type. Any argument starting with L is accepted as well.
                    if (arg.equalsIgnoreCase("I") || arg.equalsIgnoreCase("A") || arg.toUpperCase().startsWith("L")) reply("200 Type set to " + arg + ".");
                    else reply("504 Type not supported.");
                    return true;
                case "PWD":
                    reply("257 \"" + display(cwd) + "\" is the current directory.");
                    return true;
                case "CWD": {
                    File d = resolve(arg);
                    if (d != null && d.isDirectory()) { cwd = d; reply("250 Directory changed to " + display(d) + "."); }
                    else reply("550 No such directory.");
                    return true;
                }
                case "SIZE": {
                    File f = resolve(arg);
                    if (f != null && f.isFile()) reply("213 " + f.length());
                    else reply("550 No such file.");
                    return true;
                }
                case "PASV":
                case "EPSV": {
                    closePassive();
                    passive = new ServerSocket(0, 1, LOOPBACK);
                    passive.setSoTimeout(30000);
                    int p = passive.getLocalPort();
                    if (cmd.equals("PASV")) reply("227 Entering Passive Mode (127,0,0,1," + (p / 256) + "," + (p % 256) + ").");
                    else reply("229 Entering Extended Passive Mode (|||" + p + "|)");
                    return true;
                }
                case "STOR":
                    store(arg);
                    return true;
            }
            // After login, every command not handled above gets 502, among them PORT, EPRT, RETR,
            // LIST, MODE and STRU. A standard FTP server must accept PORT, RETR, MODE and STRU,
            // but here only passive uploads work.
            reply("502 Command not implemented.");
            return true;
        }

        void store(String name) throws IOException {
            File f = resolve(name);
            if (f == null || name.length() == 0 || f.isDirectory()) { reply("553 File name not allowed."); return; }
            if (passive == null) { reply("425 Use PASV first."); return; }
            Socket data;
            try {
                data = passive.accept();
            } catch (IOException e) {
                reply("425 Cannot open data connection.");
                closePassive();
                return;
            }
            closePassive();
            reply("150 Opening " + (protectData ? "protected " : "") + "data connection for " + name + ".");
            File tmp = new File(f.getParentFile(), f.getName() + ".part");
            try {
                if (protectData) data = secure(data);
                try (InputStream is = data.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
                    is.transferTo(os);
                }
                Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                reply("226 Transfer complete (" + f.length() + " bytes).");
            } catch (IOException e) {
                tmp.delete();
                reply("426 Transfer aborted: " + e.getMessage());
            } finally {
                try { data.close(); } catch (IOException e) { }
            }
        }

        void closePassive() {
            if (passive != null) {
                try { passive.close(); } catch (IOException e) { }
                passive = null;
            }
        }

        /** A path under the root, relative to the current directory; null when it leaves the root. */
        File resolve(String path) throws IOException {
            File f = path.startsWith("/") ? new File(root, path.substring(1)) : new File(cwd, path);
            f = f.getCanonicalFile();
            return f.toPath().startsWith(root.toPath()) ? f : null;
        }

        String display(File d) {
            String rel = root.toPath().relativize(d.toPath()).toString().replace(File.separatorChar, '/');
            return "/" + rel;
        }
    }
}
