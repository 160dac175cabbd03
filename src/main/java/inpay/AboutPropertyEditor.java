/*
 * Supplies the About text and build number. A request for the custom editor becomes a browser
 * launch: license details from the subclass's loadLicenseInfo are packed into a query string,
 * hex-encoded and appended to an about-page address. The component returned is only a fixed
 * message pane.
 */
package inpay;

import SolviDor.LicenseBase;
import SolviDor.PropertyEditorBase;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JEditorPane;

/*
 * Property editor for the About property. Its custom editor opens the
 * product's about page in the system browser.
 */

public abstract class AboutPropertyEditor extends PropertyEditorBase {

  public static final String VERSION = "16.0.0.6588";

  public static String getVersion() {
    return VERSION;
  }

  public static String getAboutText() {
    return "E-Payment Integrator 2016 [Build 6588]";
  }

  AboutPropertyEditor() {
    super(true);
  }

  private static char[] hexDigits =
      {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
      'e', 'f'};

  // Hex-encodes the bytes of the string, low nibble first.
  private static String hexEncode(String s) {
    // getBytes uses the platform default charset, so non-ASCII text can encode differently on
    // different machines.
    byte[] b = s.getBytes();
    char[] bhexs = new char[b.length * 2];
    for (int i = 0; i < b.length; i++) {
      bhexs[i * 2] = hexDigits[b[i] & 0xf];
      // Masking after the shift undoes sign extension. Byte 0xC3 is -61, which shifts to -4, and &
      // 0xf gives 0xC, so the pair written is "3c".
      bhexs[i * 2 + 1] = hexDigits[ (b[i] >> 4) & 0xf];
    }
    return new String(bhexs);
  }

  @Override
  public String getAsText() {
    return getAboutText();
  }

  @Override
  public boolean supportsCustomEditor() {
    return true;
  }

  @Override
  public Component getCustomEditor() {
    int[] key = new int[1];
    String[] cust = new String[1];

    // get some info for the about url
    loadLicenseInfo(key, cust);
    // key and cust are one-element out-parameters. If loadLicenseInfo leaves key[0] at 0 the code
    // is 'A'; key[0] == 2 gives 'C'.
    char pkcode = (char) ('A' + key[0]);
    String pack = "prod=BPJBV&code=" + pkcode + "&build=6588";
    pack += "&nodeid=" + LicenseBase.LIC_GETNODEID();
    pack += "&sno=" + ( (cust[0] != null) ? cust[0] : "");
    String url =
        "http://www.vendor.example/about/?s=" + hexEncode(pack);
    String os = System.getProperty("os.name").toLowerCase();
    Runtime rt = Runtime.getRuntime();
    try {
      // Only Windows and macOS names launch a browser. On other systems, or if exec fails, nothing
      // opens and the same pane is still returned.
      if (os.indexOf("win") >= 0) {
        String[] pArr = {"cmd.exe", "/C", "start", url};
        rt.exec(pArr);
      }
      else if (os.indexOf("mac") >= 0) {
        rt.exec("open " + url);
      }
    }
    catch (IOException e) {
    }

    JEditorPane jep = new JEditorPane();
    jep.setEditable(false);
    jep.setText("Contacting www.vendor.example for more information...");
    jep.setSize(325, 100);

    return jep;
  }

  protected abstract void loadLicenseInfo(int[] key, String[] cust);
}
