/*
 * Tests start the licence installer in a child JVM on this test's class path, feed it answers on
 * stdin and match its combined output. They cover the node id and build number, product keys
 * refused before any download, and a trial request sent through a local stub used as HTTP proxy.
 * The last test runs in this JVM and checks that a Cardvalidator bean is refused with no runtime
 * key or with a made-up one.
 */
package inpay;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs inpay.InPayV16LicenseInstaller as a user would (a new JVM, input on stdin, output read from
 * stdout), and checks that a bean without a key is refused by its runtime licence check.
 */
public class LicenseInstallerTest {

    /**
     * The java launcher of the JVM running the tests, so the child runs under the same Java.
     */
    private static final String JAVA = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

    /** Runs the installer with the given JVM options and arguments, feeding stdin; returns stdout. */
    private static String install(String stdin, List<String> jvmOptions, String... args) throws Exception {
        // The command is java -cp with this class path, then the JVM options, the main class and
        // its arguments. Options must come before the class name to reach the JVM.
        List<String> cmd = new ArrayList<>(Arrays.asList(JAVA, "-cp", System.getProperty("java.class.path")));
        cmd.addAll(jvmOptions);
        cmd.add("inpay.InPayV16LicenseInstaller");
        cmd.addAll(Arrays.asList(args));
        // stderr is merged into stdout so error messages are part of the returned text.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing stdin after the write gives the installer end of input once its answers run out.
        try (OutputStream in = p.getOutputStream()) {
            in.write(stdin.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is read to the end before waitFor, so a child that fills its pipe cannot stall
        // waiting for a reader.
        try (InputStream s = p.getInputStream()) {
            s.transferTo(out);
        }
        assertTrue("installer did not end", p.waitFor(60, TimeUnit.SECONDS));
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void nodeidIsTheSameOnEveryRun() throws Exception {
        String first = install("", List.of(), "nodeid").trim();
        String second = install("", List.of(), "nodeid").trim();
        // The id is eight uppercase hex digits and is equal across two separate JVMs, so it does
        // not change from run to run.
        assertTrue(first, first.matches("[0-9A-F]{8}"));
        assertEquals(first, second);
    }

    @Test
    public void buildPrintsTheBuildNumber() throws Exception {
        assertEquals("6588", install("", List.of(), "build").trim());
    }

    @Test
    public void trialInstallIsRefusedByTheLicenceServer() throws Exception {
        int port;
        // Binding port 0 on loopback asks the system for a free port. The socket is closed again
        // so the stub can take the port.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        Process server = new ProcessBuilder(JAVA, "stubs/LicenseServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        // the installer writes what the server sends to inpay.lic beside its classes; remove it if it was not there
        File licenseFile = new File(new InPayV16LicenseInstaller().getLicenseFile());
        boolean hadLicenseFile = licenseFile.exists();
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            // Blocks until the stub prints its ready line, so the installer never connects before
            // the stub listens.
            assertEquals("LicenseServer ready", r.readLine());
            // The answers are a name, an e-mail, the key TRIAL and an empty line. http.proxyHost
            // and http.proxyPort send the installer's HTTP download to the stub.
            String out = install("Ann Lee\nann@example.com\nTRIAL\n\n",
                    List.of("-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + port));
            assertTrue(out, out.contains("Error downloading license: Activation refused: no trial licence is issued"
                    + " for product BPJBV on node " + nodeId()));
            assertTrue(out, out.contains("Please try to activate manually by going to: \n"
                    + "http://lic.vendor.example/lic/?prod=BPJBV&nodeid="));
            assertFalse(out, out.contains("License installation succeeded"));
        } finally {
            server.destroy();
            // The licence file is deleted only if it did not exist before the test, so an earlier
            // installed licence survives.
            if (!hadLicenseFile) licenseFile.delete();
        }
    }

    private static String nodeId() {
        return SolviDor.LicenseInfo.LIC_GETNODEID();
    }

    @Test
    public void productKeysAreRefusedBeforeAnyDownload() throws Exception {
        // The key ABC fails the format check with its own message. The next, longer key passes
        // that check and fails on its signature with code B.
        String out = install("Ann Lee\nann@example.com\nABC\n\n", List.of());
        assertTrue(out, out.contains("Error validating user input: You must enter a valid Product Key in order to continue."));

        // a key of valid length has no valid signature
        out = install("Ann Lee\nann@example.com\nABCD-EFGH-JKLM\n\n", List.of());
        assertTrue(out, out.contains("Error validating user input: Invalid product key [code: B nodeid: "
                + nodeId() + "]."));
        // Neither refusal reaches the download step.
        assertFalse(out, out.contains("Downloading license data"));
    }

    @Test
    public void beanRuntimeCheckRefusesWithoutKey() throws Exception {
        Cardvalidator bean = new Cardvalidator();
        assertEquals("", bean.getRuntimeLicense());   // no machine key: the getter's own empty answer
        bean.setCardNumber("4111111111111111");
        bean.setCardExpMonth(12);
        bean.setCardExpYear(2030);           // a card the engine itself would pass
        assertRefused(bean);
        bean.setRuntimeLicense("ABCDEFGHIJKLMNOP");
        assertRefused(bean);                 // a made-up runtime key does not verify either
    }

    /**
     * Passes only when validateCard throws a RuntimeException whose message names the bean class
     * and the missing licence. A normal return fails the test, and any other exception type
     * propagates.
     */
    private static void assertRefused(Cardvalidator bean) throws InPayException {
        try {
            bean.validateCard();
        } catch (RuntimeException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("(inpay.Cardvalidator bean). Could not find a valid license"));
            return;
        }
        fail("validateCard passed the licence check");
    }
}
