package SolviDor;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The text formats, key decryption and certificate helpers of CertificateStore; the JDK does the
 * cryptography.
 */
class KeyCodec {
  private KeyCodec() {
  }

  /** A regular expression whose matches in a text are records (see RecordReader). */
  static class Parser {
    private final Pattern pattern;

    Parser(String regex) {
      pattern = Pattern.compile(regex);
    }

    RecordReader parse(String text) {
      return new RecordReader(pattern.matcher(text));
    }
  }

  /**
   * PEM blocks ("-----BEGIN RSA PRIVATE KEY-----") and SSH2 blocks ("---- BEGIN SSH2 PUBLIC KEY
   * ----"). Fields: 0 the block, 3 the label of a PEM block ("" for SSH2), 5 the label without
   * "KEY" ("RSA PRIVATE", "SSH2 ENCRYPTED PRIVATE"), 7 "PRIVATE", "PUBLIC" ("ENCRYPTED PRIVATE" in
   * SSH2) or "CERTIFICATE", 8 the header lines, 9 the Base64 data.
   */
  static final Parser pemParser = new Parser("(-----BEGIN (?=(([A-Z0-9 ]+))-----)|---- BEGIN )"
      + "((((?:[A-Z0-9]+ )*?)((?:(?<=---- BEGIN SSH2 )ENCRYPTED )?(?:PRIVATE|PUBLIC)|CERTIFICATE))(?: KEY)?) ?-{4,5}\\r?\\n"
      + "((?:[A-Za-z][A-Za-z0-9-]*:[^\\r\\n]*\\r?\\n)*)\\s*([A-Za-z0-9+/=\\s]*?)-{4,5} ?END [^\\r\\n]*?-{4,5}");

  /** A one-line SSH public key ("ssh-rsa AAAA... comment"); field 6 is the Base64 key. */
  static final Parser sshParser = new Parser("(((ssh-(rsa|dss))|(ecdsa-sha2-[a-z0-9]+))\\s+)([A-Za-z0-9+/=]+)");

  /**
   * A PuTTY key file (version 2): field 3 the encryption, 6 the public lines, 8 the private
   * lines.
   */
  static final Parser ppkParser = new Parser("PuTTY-User-Key-File-(\\d+):\\s*(\\S+)\\s+Encryption:\\s*(\\S+)\\s+"
      + "Comment:\\s*([^\\r\\n]*)\\s+Public-Lines:\\s*(\\d+)\\s+([A-Za-z0-9+/=\\s]+?)\\s*"
      + "Private-Lines:\\s*(\\d+)\\s+([A-Za-z0-9+/=\\s]+?)\\s*Private-MAC:");

  /** Header lines "Name: value": field 1 the name, 2 the value. */
  static final Parser headerParser = new Parser("(?m)^([A-Za-z0-9-]+):[ \\t]*([^\\r\\n]*)");

  /** The bytes of the store file named by path (the file store types name a file). */
  static byte[] fromPem(String path) {
    try {
      return Files.readAllBytes(Paths.get(path));
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: " + ProcessingException.describe(ex));
    }
  }

  /** Base64 text decoded; other data (DER) as it is. */
  static byte[] normalize(byte[] data) {
    for (byte b : data) {
      if (!(Character.isLetterOrDigit(b) || b == '+' || b == '/' || b == '=' || Character.isWhitespace(b))) {
        return data;
      }
    }
    try {
      return ArrayUtil.decodeBase64(ArrayUtil.bytesToString(data));
    } catch (IllegalArgumentException ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: invalid Base64 data.");
    }
  }

  /** The DER of the first PEM block of the text. */
  static byte[] toDer(byte[] pem) {
    return normalize(ArrayUtil.toBytes(pemParser.parse(ArrayUtil.bytesToString(pem)).field(9)));
  }

  static byte[] fromHex(String hex) {
    byte[] b = new byte[hex.length() / 2];
    for (int i = 0; i < b.length; i++) {
      b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return b;
  }

  static Object toRsaKeyPair(PrivateKey privateKey, PublicKey publicKey) {
    return new KeyPair(publicKey, privateKey);
  }

  static Object toDsaKeyPair(PrivateKey privateKey, PublicKey publicKey) {
    return new KeyPair(publicKey, privateKey);
  }

  static Object toEcKeyPair(PrivateKey privateKey, PublicKey publicKey) {
    return new KeyPair(publicKey, privateKey);
  }

  /**
   * A certificate for the key pair with the given name as subject and issuer, signed with the
   * pair's private key unless an issuer key is given: serial number, start in days from now,
   * validity in days, hash of the signature ("SHA1", "SHA256").
   */
  static CertificateModel createCertificate(Object keyPair, String name, int serial, int startDays, int days,
      X509Certificate issuer, PrivateKey issuerKey, String hash) throws CryptoException {
    try {
      KeyPair pair = (KeyPair) keyPair;
      PrivateKey signer = (issuerKey != null) ? issuerKey : pair.getPrivate();
      String keyAlgorithm = signer.getAlgorithm();
      String oid = signatureOid(hash + "with" + (keyAlgorithm.equals("EC") ? "ECDSA" : keyAlgorithm));
      Asn1Writer algorithm = new Asn1Writer();
      algorithm.begin();
      algorithm.writeOid(oid);
      if (keyAlgorithm.equals("RSA")) {
        algorithm.writeValue(new byte[0], 0x05);
      }
      byte[] subjectName = new javax.security.auth.x500.X500Principal(name).getEncoded();
      UtcTimeRange validity = new UtcTimeRange();
      long now = System.currentTimeMillis() + startDays * 86400000L;
      validity.start.value = utcTime(new Date(now));
      validity.end.value = utcTime(new Date(now + days * 86400000L));
      // From 2050 on, a time is written as a GeneralizedTime (four-digit year), as X.509 asks.
      validity.start.tag = (validity.start.value.length() > 13) ? 0x18 : 0x17;
      validity.end.tag = (validity.end.value.length() > 13) ? 0x18 : 0x17;

      Asn1Writer tbs = new Asn1Writer();
      tbs.begin();
      Asn1Writer version = new Asn1Writer();
      version.writeInteger(2);
      tbs.writeTagged(version.toBytes(), 0xa0);
      tbs.writeInteger(serial);
      tbs.writeRaw(algorithm.toSequence());
      tbs.writeRaw(issuer != null ? issuer.getSubjectX500Principal().getEncoded() : subjectName);
      validity.encode(tbs);
      tbs.writeRaw(subjectName);
      tbs.writeRaw(pair.getPublic().getEncoded());
      byte[] tbsBytes = tbs.toSequence();

      Signature s = Signature.getInstance(hash + "with" + (keyAlgorithm.equals("EC") ? "ECDSA" : keyAlgorithm));
      s.initSign(signer);
      s.update(tbsBytes);
      byte[] signature = s.sign();
      byte[] bits = new byte[signature.length + 1];
      System.arraycopy(signature, 0, bits, 1, signature.length);

      Asn1Writer certificate = new Asn1Writer();
      certificate.begin();
      certificate.writeRaw(tbsBytes);
      certificate.writeRaw(algorithm.toSequence());
      certificate.writeValue(bits, 0x03);
      return CertificateModel.of(certificate.toSequence());
    } catch (ProcessingException ex) {
      throw new CryptoException(ex.getMessage(), ex);
    } catch (Exception ex) {
      throw new CryptoException("Cannot create the certificate: " + ex.getMessage(), ex);
    }
  }

  private static String utcTime(Date date) {
    SimpleDateFormat f = new SimpleDateFormat((date.getTime() < 2524608000000L) ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(date);
  }

  private static final String[][] SIGNATURES = {
    {"SHA1withRSA", "1.2.840.113549.1.1.5"}, {"SHA256withRSA", "1.2.840.113549.1.1.11"},
    {"SHA384withRSA", "1.2.840.113549.1.1.12"}, {"SHA512withRSA", "1.2.840.113549.1.1.13"},
    {"MD5withRSA", "1.2.840.113549.1.1.4"}, {"SHA1withDSA", "1.2.840.10040.4.3"},
    {"SHA256withDSA", "2.16.840.1.101.3.4.3.2"}, {"SHA1withECDSA", "1.2.840.10045.4.1"},
    {"SHA256withECDSA", "1.2.840.10045.4.3.2"}, {"SHA384withECDSA", "1.2.840.10045.4.3.3"},
    {"SHA512withECDSA", "1.2.840.10045.4.3.4"}};

  private static String signatureOid(String name) throws CryptoException {
    for (String[] s : SIGNATURES) {
      if (s[0].equalsIgnoreCase(name)) {
        return s[1];
      }
    }
    throw new CryptoException("Unknown signature algorithm: " + name);
  }

  /** The name of a signature algorithm OID ("SHA256withRSA"), or the OID. */
  static String signatureAlgorithm(String oid) {
    for (String[] s : SIGNATURES) {
      if (s[1].equals(oid)) {
        return s[0];
      }
    }
    return oid;
  }

  /** Decrypts the private part of a PuTTY key file ("none" or "aes256-cbc"). */
  static byte[] decryptPpkKey(byte[] data, String password, String algorithm) {
    if (algorithm == null || algorithm.equalsIgnoreCase("none")) {
      return data;
    }
    try {
      byte[] pass = ArrayUtil.encode(password);
      MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
      byte[] key = new byte[40];
      for (int i = 0; i < 2; i++) {
        sha1.update(new byte[] {0, 0, 0, (byte) i});
        sha1.update(pass);
        System.arraycopy(sha1.digest(), 0, key, 20 * i, 20);
      }
      Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
      c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 32, "AES"), new IvParameterSpec(new byte[16]));
      return c.doFinal(data);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: cannot decrypt the PPK key: " + ProcessingException.describe(ex));
    }
  }

  /**
   * Decrypts a PEM key by its DEK-Info cipher ("DES-EDE3-CBC", "AES-128-CBC", ...; null: not
   * encrypted) with the OpenSSL key derivation (MD5, salt = the first 8 bytes of the IV), or, in
   * SSH format, an SSH.com key ("3des-cbc" or "none"; MD5 key derivation, zero IV).
   */
  static byte[] decryptKey(byte[] data, String password, String algorithm, byte[] iv, boolean sshFormat) {
    if (algorithm == null || algorithm.equalsIgnoreCase("none")) {
      return data;
    }
    String a = algorithm.toUpperCase();
    String jdk = a.startsWith("AES") ? "AES" : a.startsWith("DES-EDE3") || a.startsWith("3DES") ? "DESede" : a.startsWith("DES") ? "DES" : null;
    int keyLength = a.startsWith("AES-") ? Integer.parseInt(a.substring(4, 7)) / 8 : "DES".equals(jdk) ? 8 : 24;
    if (jdk == null || !a.endsWith("CBC")) {
      throw new ProcessingException(271, "Cannot open certificate store: unsupported key encryption " + algorithm + ".");
    }
    try {
      byte[] pass = ArrayUtil.encode(password);
      byte[] salt = sshFormat ? new byte[0] : Arrays.copyOf(iv, 8);
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] key = new byte[0];
      byte[] block = new byte[0];
      while (key.length < keyLength) {
        md5.update(sshFormat ? new byte[0] : block);
        md5.update(pass);
        md5.update(sshFormat ? key : salt);
        block = md5.digest();
        byte[] longer = Arrays.copyOf(key, key.length + block.length);
        System.arraycopy(block, 0, longer, key.length, block.length);
        key = longer;
      }
      Cipher c = Cipher.getInstance(jdk + "/CBC/" + (sshFormat ? "NoPadding" : "PKCS5Padding"));
      c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, keyLength, jdk),
          new IvParameterSpec(sshFormat ? new byte[c.getBlockSize()] : iv));
      return c.doFinal(data);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Cannot open certificate store: cannot decrypt the private key (wrong password?).");
    }
  }

  /** Decrypts a PKCS#8 (PBES2) key: PBKDF2 with the given HMAC, then the cipher in CBC mode. */
  static byte[] decryptPkcs8Key(byte[] data, String password, String algorithm, byte[] salt, boolean encrypt,
      String hmac, int rounds, byte[] iv) throws CryptoException {
    try {
      String prf = hmac.equalsIgnoreCase("hmacsha1") ? "HmacSHA1" : hmac;
      SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2With" + prf);
      byte[] key = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, rounds, 24 * 8)).getEncoded();
      Cipher c = Cipher.getInstance(algorithm.toUpperCase().startsWith("DES-EDE3") ? "DESede/CBC/PKCS5Padding" : algorithm);
      c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
      return c.doFinal(data);
    } catch (Exception ex) {
      throw new CryptoException("cannot decrypt the private key (wrong password?).", ex);
    }
  }

  /** A distinguished name with the spaces around its separators removed, for comparison. */
  static String canonicalName(String name) {
    return name.replaceAll("\\s*([,=+])\\s*", "$1").trim();
  }

  /** The hex digest of data ("MD5", "SHA1", "SHA256"). */
  static String fingerprint(String algorithm, byte[] data) {
    try {
      String a = algorithm.toUpperCase().startsWith("SHA") && algorithm.indexOf('-') < 0 ? "SHA-" + algorithm.substring(3) : algorithm;
      byte[] d = MessageDigest.getInstance(a).digest(data);
      StringBuilder s = new StringBuilder();
      for (byte b : d) {
        s.append(String.format("%02x", b & 0xff));
      }
      return s.toString();
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, ProcessingException.describe(ex));
    }
  }

  /** A UTCTime (tag 0x17) or GeneralizedTime (0x18) value. */
  static Date toDate(String value, int tag) {
    try {
      SimpleDateFormat f = new SimpleDateFormat(tag == 0x18 ? "yyyyMMddHHmmss" : "yyMMddHHmmss", Locale.US);
      f.setTimeZone(TimeZone.getTimeZone("UTC"));
      return f.parse(value);
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Invalid certificate date: " + value);
    }
  }

  /** The extensions gathered, as ByteData (OID, value, critical). */
  static Vector toVector(ExtensionCollector collector) {
    return new Vector(collector.extensions);
  }

  static String nameToString(Object name) {
    return String.valueOf(name);
  }

  static String keyAlgorithmName(PublicKey key) {
    return key.getAlgorithm();
  }

  /** "RSA", "DSA" or "ECC". */
  static String keyParameters(PublicKey key) {
    return key.getAlgorithm().equals("EC") ? "ECC" : key.getAlgorithm();
  }

  static int keySize(PublicKey key) {
    return (key instanceof RSAKey) ? ((RSAKey) key).getModulus().bitLength()
        : (key instanceof DSAKey) ? ((DSAKey) key).getParams().getP().bitLength()
        : (key instanceof ECKey) ? ((ECKey) key).getParams().getCurve().getField().getFieldSize() : 0;
  }

  static PublicKey publicKeyOf(PublicKey key) {
    return key;
  }

  /** Whether the certificate in issuer (PEM) signed certificate. */
  static boolean verifyIssuer(CertificateModel certificate, CertificateBlob issuer) throws CryptoException {
    try {
      certificateOf(certificate.der).verify(certificateOf(issuer.getBytes()).getPublicKey());
      return true;
    } catch (java.security.SignatureException | java.security.InvalidKeyException ex) {
      return false;
    } catch (Exception ex) {
      throw new CryptoException(ex.getMessage(), ex);
    }
  }

  /** A certificate from DER or PEM. */
  static X509Certificate certificateOf(byte[] data) {
    try {
      return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
    } catch (Exception ex) {
      throw new ProcessingException(ex, 271, "Invalid certificate: " + ProcessingException.describe(ex));
    }
  }
}
