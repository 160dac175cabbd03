package inpay;

import SolviDor.LicenseChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class InPayV16LicenseInstaller extends LicenseChecker {
  private BufferedReader responseReader = null;
  private Writer licenseWriter = null;


  public static void main(String[] args) {
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equalsIgnoreCase("nodeid")) {
        System.out.println(LIC_GETNODEID());
        return;
      }

      if (args[i].equalsIgnoreCase("build")) {
        System.out.println("6588");
        return;
      }
    }

    InPayV16LicenseInstaller installer = new InPayV16LicenseInstaller();
    installer.setResponseReader(new InputStreamReader(System.in));
    installer.install();
  }



  public void setResponseReader(Reader r)
  {
    responseReader = new BufferedReader(r);
  }

  public void setLicenseWriter(Writer w) {
    licenseWriter = w;
  }

  public String getLicenseFile() {
    Class cls = InPayV16LicenseInstaller.class;
    String urlstr = '/' + cls.getName().replace('.', '/') + ".class";
    String licenseFile = cls.getResource(urlstr).getFile();

    int startIndex = 0;
    if (licenseFile.startsWith("file:")) {
      startIndex = "file:".length();
    }

    int endIndex = licenseFile.indexOf("!");

    if (endIndex > -1) {
      licenseFile = licenseFile.substring(startIndex, endIndex).replaceAll("inpay.jar", "inpay.lic");
    } else {
      licenseFile = licenseFile.substring(startIndex).replaceAll(urlstr, "/inpay.lic");
    }

    return URLDecoder.decode(licenseFile);
  }

  public void install()
  {
    BufferedReader callbackReader = null;
    try {
      File jarFile = null;
      try {
        jarFile = new File(getLicenseFile());
      } catch (Exception ex) {
        System.out.println("Could not find inpay.jar.");
        return;
      }

      String prodId = "BPJBV";
      String url = "http://lic.vendor.example/lic/?prod=" + prodId;
      try {
        String nid = LIC_GETNODEID();
        url = url + trimChars("nodeid", nid);

        System.out.println("Please enter your name and email address:");
        String name = prompt("Name");
        String email = prompt("Email Address");

        System.out.println();
        System.out.println("Please enter your Product Key:");
        System.out.println("  (you may use \"TRIAL\" as the product key to activate a trial license)");
        String pKey = prompt("Product Key");

        url = url + trimChars("name", name);
        url = url + trimChars("email", email);
        if (pKey.equalsIgnoreCase("TRIAL")) {
          url = url + trimChars("a", "itrial");
        } else {
          url = url + trimChars("sno", pKey);

          boolean subscription = false;
          byte[] regInfo = "\000".getBytes();
          byte[] password = "lldikt9T0B1EtcN9\u0000".getBytes();
          unscramble(password, (byte)prodId.charAt(2), (byte)prodId.charAt(4));

          byte[] sno = (pKey+'\u0000').getBytes();
          normalizeKey(sno, 0);

          String noseS = new String(sno);
          int len = noseS.trim().length();
          if (len < 7) {
            throw new Exception("You must enter a valid Product Key in order to continue.");
          }

          if ((regInfo[0] == 0) && (sno[0] == 88)) {
            regInfo = new byte[7];
            System.arraycopy(sno, len - 6, regInfo, 0, 6);

            byte[] newSno = new byte[len - 6];
            newSno[newSno.length - 1] = 0;
            System.arraycopy(sno, 1, newSno, 0, len - 6 - 1);
            sno = newSno;
            if (noseS.length()>=1)
              noseS = noseS.substring(1);
          }

          String pnos = noseS;

          byte[] subPassword = null;
          if (pnos.indexOf("1SUBR") > -1) {
            byte[] accessKey = null;
            String accessCode = "";
            if (regInfo[0] == 0) {
              System.out.println("Please enter the Subscription Access Code you received when you purchased the product:");
              accessCode = prompt("Access Code");
              accessKey = (accessCode+'\u0000').getBytes();
              normalizeKey(accessKey, 0);
              url = url + trimChars("key", accessCode);
              regInfo = accessKey;
            }

            subPassword = "Aredcarpetsub045\u0000".getBytes();
            unscramble(subPassword, (byte)"UR".charAt(0), (byte)"UR".charAt(1));
            if (LIC_VERSIG(sno, new byte[0], regInfo, subPassword) == 0) {
              subscription = true;
            }
          }

          int nLicenseValid = 0;
          if (!subscription) {
            nLicenseValid = LIC_VERSIG(sno, new byte[0], regInfo, password);
            if (nLicenseValid == 0) {
              nLicenseValid = LIC_CHECK_DTKEY_VERSION(sno, 'B');
            }
          }

          if (nLicenseValid != 0) {
            throw new Exception("Invalid product key [code: " + (char)('A' + nLicenseValid) + " nodeid: " + nid + "].");
          }

          url = url + trimChars("a", "xset");
        }
      } catch (Exception ex) {
        System.out.println("Error validating user input: " + ex.getMessage());
        System.out.println("Contact support@vendor.example for further help.");

        return;
      }

      PrintWriter jarWriter = null;
      try {
        System.out.println();
        System.out.println("Downloading license data...");

        URL licenseUrl = new URL(url + trimChars("setup", "true"));
        callbackReader = new BufferedReader(new InputStreamReader(licenseUrl.openStream()));
        if (licenseWriter != null) {
          jarWriter = new PrintWriter(licenseWriter);
        } else {
          jarWriter = new PrintWriter(new FileWriter(jarFile));
        }

        StringBuffer error = new StringBuffer();
        String line = null;
        while ((line = callbackReader.readLine()) != null) {
          jarWriter.println(line);
          error.append("\r\n");
          error.append(line);
        }

        System.out.println("Verifying license data...");

        if ((error.length() > 0) && (error.indexOf("REGEDIT4") == -1)) {
          int index = 0;
          char ch = error.charAt(index);
          while ((ch == '\r') || (ch == '\n') || (ch == '\t') || (ch == ' ')) {
            ch = error.charAt(++index);
          }
          int crIndex = index;
          while ((ch != '\r') && (ch != '\n')) {
            ch = error.charAt(++crIndex);
          }
          // the first line of the response is shown in place of the activation address
          url = error.substring(index, crIndex);
          ch = error.charAt(crIndex);
          while ((ch == '\r') || (ch == '\n')) {
            ch = error.charAt(++crIndex);
          }
          String text = error.substring(crIndex);
          throw new Exception(text);
        }
      } catch (Exception ex) {
        System.out.println("Error downloading license: " + ex.getMessage());
        System.out.println("\r\nPlease try to activate manually by going to: ");
        System.out.println(url);
        System.out.println("Contact support@vendor.example for further help.");

        return;
      } finally {
        if (callbackReader != null) {
          try {
            callbackReader.close();
          }
          catch (IOException e) {
          }
        }

        if (jarWriter != null) {
          jarWriter.flush();
          jarWriter.close();
        }
      }

      int[] nFlag = new int[1];
      try {
        LicenseChecker.checkMachineKey(0, null, nFlag, new String[1], false);
        System.out.println("License installation succeeded.");
      } catch (Exception ex) {
        char code = (char)('A' + nFlag[0]);
        System.out.println("License verification failed [code: " + code + "]. Please try again.");
        System.out.println("Contact support@vendor.example for further help.");
        if (jarFile.exists())
          jarFile.delete();
      }
    }
    finally
    {
      try
      {
        System.out.println();
        System.out.println("Press any key to exit...");
        responseReader.read();
      }
      catch (IOException e) {
      }
    }
  }

  private String prompt(String s) throws IOException {
    System.out.print(s + ": ");
    return responseReader.readLine();
  }

  private String trimChars(String key, String text) throws IOException {
    return '&' + key + '=' + URLEncoder.encode(text, "UTF-8");
  }

}
