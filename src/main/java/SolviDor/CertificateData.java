/*
 * Holds one X.509 certificate, the text properties derived from it and, when a store supplies one,
 * its private key. Data enters either as encoded bytes, which parse reads as DER, PEM or Base64
 * text, or from a store described by storeType, store and storePassword, where loadFromStore opens
 * the store and picks a certificate by name or by equality. Both routes end in load, which
 * rewrites the certificate, the key and every derived field in one pass. A few setters, such as
 * setExtendedKeyUsage, overwrite a single field without touching the certificate. Failures surface
 * as ProcessingException with code 270, 271 or 272.
 */
package SolviDor;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One X.509 certificate, read from its encoded form or loaded from a certificate store, with the
 * private key when the store holds one. inpay.Certificate wraps it; the beans and the SSL layer
 * hand it on also as Certificate2 and CertificateHandle.
 * <p>Store types are those of inpay.Certificate: 2/3 PFX file/blob, 4/5 JKS file/blob, 11/12 P7B
 * file/blob; the PEM, public key, SSH, PuTTY and XML types are read by CertificateStore. The
 * encoded form is the Base64 text of the DER certificate.</p>
 */
public class CertificateData implements Cloneable {

	public CertificateData() {
	}

	public CertificateData(String text) throws ProcessingException {
		// ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so Base64 or PEM text
		// passes through unchanged. A null string becomes null data, which setEncoded treats as
		// empty and clears.
		this(text == null ? null : text.getBytes(StandardCharsets.ISO_8859_1));
	}

	public CertificateData(byte[] encoded) throws ProcessingException {
		setEncoded(encoded);
	}

	public CertificateData(int storeType, String store, String storePassword, String subject) throws ProcessingException {
		// The string store is turned into UTF-8 bytes. For the file store types (2, 4 and 11),
		// open later reads those bytes back as the file path.
		this(storeType, store == null ? null : store.getBytes(StandardCharsets.UTF_8), storePassword, subject);
	}

	public CertificateData(int storeType, String store, String storePassword, byte[] encoded) throws ProcessingException {
		this(storeType, store == null ? null : store.getBytes(StandardCharsets.UTF_8), storePassword, encoded);
	}

	public CertificateData(int storeType, byte[] store, String storePassword, String subject) throws ProcessingException {
		// Type, store and password must be set before setSubject. setSubject opens the store at
		// once when both store and subject are non-empty, so any other order would open it with
		// the wrong type or an empty password.
		setStoreType(storeType);
		setStore(store);
		setStorePassword(storePassword);
		setSubject(subject);
	}

	/**
	 * Selects from the store the certificate whose encoded form is given.
	 */
	public CertificateData(int storeType, byte[] store, String storePassword, byte[] encoded) throws ProcessingException {
		setStoreType(storeType);
		setStore(store);
		setStorePassword(storePassword);
		// Null or empty encoded data parses to null, so no lookup happens and every field keeps
		// its empty default. Otherwise the store must hold an equal certificate, or error 272 is
		// thrown.
		X509Certificate wanted = parse(encoded);
		if (wanted != null) {
			loadFromStore(null, wanted);
		}
	}

	public String getEffectiveDate() { return effectiveDate; }
	public byte[] getEncoded() { return encoded; }
	public String getExpirationDate() { return expirationDate; }
	public String getExtendedKeyUsage() { return extendedKeyUsage; }
	public Vector getExtensions() { return extensions; }
	/** The MD5 thumbprint. */
	public String getFingerprint() { return thumbprintMD5; }
	public String getIssuer() { return issuer; }
	public String getKeyPassword() { return keyPassword; }
	public String getPrivateKey() { return privateKeyText; }
	public boolean isPrivateKeyAvailable() { return privateKey != null; }
	public String getPrivateKeyContainer() { return privateKeyContainer; }
	public String getPublicKey() { return publicKey; }
	public String getPublicKeyAlgorithm() { return publicKeyAlgorithm; }
	public int getPublicKeyLength() { return publicKeyLength; }
	public String getSerialNumber() { return serialNumber; }
	public String getSignatureAlgorithm() { return signatureAlgorithm; }
	public byte[] getStore() { return store; }
	public String getStorePassword() { return storePassword; }
	public int getStoreType() { return storeType; }
	public String getSubject() { return subject; }
	public String getSubjectAltNames() { return subjectAltNames; }
	public String getThumbprintMD5() { return thumbprintMD5; }
	public String getThumbprintSHA1() { return thumbprintSHA1; }
	public String getThumbprintSHA256() { return thumbprintSHA256; }
	public String getUsage() { return usage; }
	public int getUsageFlags() { return usageFlags; }
	public String getVersion() { return version; }

	/** The certificate itself, or null when none is loaded. */
	public X509Certificate getX509Certificate() { return certificate; }

	/**
	 * Reads the certificate from DER, PEM or Base64 text; of several, the first is taken. Empty
	 * data clears the certificate.
	 */
	public int setEncoded(byte[] data) throws ProcessingException {
		// A null parse result makes load clear every field. The return value is always 0; errors
		// arrive only as exceptions.
		load(parse(data), null, "");
		return 0;
	}

	public int setEncoded(byte[] data, int offset, int length) throws ProcessingException {
		// The slice is copied first, so an offset or length outside data fails in the allocation
		// or in arraycopy before any state changes.
		byte[] part = new byte[length];
		System.arraycopy(data, offset, part, 0, length);
		return setEncoded(part);
	}

	public int setExtendedKeyUsage(String value) throws ProcessingException {
		extendedKeyUsage = text(value);
		return 0;
	}

	public int setKeyPassword(String value) throws ProcessingException {
		keyPassword = text(value);
		return 0;
	}

	public int setPublicKeyAlgorithm(String value) throws ProcessingException {
		publicKeyAlgorithm = text(value);
		return 0;
	}

	public int setStore(byte[] value) throws ProcessingException {
		// Null becomes an empty array, so store is never null; setSubject reads store.length and
		// clone calls store.clone().
		store = (value != null) ? value : new byte[0];
		return 0;
	}

	public int setStore(byte[] value, int offset, int length) throws ProcessingException {
		byte[] part = new byte[length];
		System.arraycopy(value, offset, part, 0, length);
		return setStore(part);
	}

	public int setStorePassword(String value) throws ProcessingException {
		storePassword = text(value);
		return 0;
	}

	public int setStoreType(int value) throws ProcessingException {
		storeType = value;
		return 0;
	}

	/**
	 * With a store set, selects the certificate by subject ("*" takes the first; otherwise the
	 * alias, the whole subject or a CN equal to the value, else the first subject containing it);
	 * with no store, only records the name.
	 */
	public int setSubject(String value) throws ProcessingException {
		// With an empty store or an empty value, only the name is recorded. With a loaded store,
		// load then overwrites subject with the selected certificate's DN; for example, "*" on a
		// PFX yields the first entry's DN.
		if (store.length > 0 && text(value).length() > 0) {
			loadFromStore(text(value), null);
		} else {
			subject = text(value);
		}
		return 0;
	}

	public int setUsage(String value) throws ProcessingException {
		usage = text(value);
		return 0;
	}

	public int setUsageFlags(int value) throws ProcessingException {
		usageFlags = value;
		return 0;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies references. store, encoded and extensions are duplicated so that
		// edits on the copy stay out of the original, while certificate and privateKey remain
		// shared by both objects.
		CertificateData copy = (CertificateData) super.clone();
		copy.store = store.clone();
		copy.encoded = encoded.clone();
		copy.extensions = new Vector(extensions);
		return copy;
	}

	private static X509Certificate parse(byte[] data) throws ProcessingException {
		// Null and empty data yield null, which callers take as "no certificate" rather than as an
		// error.
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			// CertificateFactory accepts binary DER and also PEM text between BEGIN and END lines.
			return (X509Certificate) factory().generateCertificate(new ByteArrayInputStream(data));
		} catch (Exception notDer) {
			// Base64 text, possibly several certificates one per line: then the first line is read.
			String text = new String(data, StandardCharsets.ISO_8859_1).trim();
			int end = text.indexOf('\n');
			// If that fails, the whole text is tried as MIME Base64, then only its first line, for
			// a list with one certificate per line. The error reported is the whole-text failure,
			// not the first-line one.
			try {
				return fromBase64(text);
			} catch (Exception ex) {
				try {
					return fromBase64(end < 0 ? text : text.substring(0, end));
				} catch (Exception firstLine) {
					throw new ProcessingException(ex, 271, "Invalid certificate data: " + ProcessingException.describe(ex));
				}
			}
		}
	}

	private static X509Certificate fromBase64(String text) throws Exception {
		// The MIME decoder skips characters outside the Base64 alphabet, such as line breaks.
		byte[] der = Base64.getMimeDecoder().decode(text.trim());
		return (X509Certificate) factory().generateCertificate(new ByteArrayInputStream(der));
	}

	private static CertificateFactory factory() throws Exception {
		return CertificateFactory.getInstance("X.509");
	}

	/**
	 * Opens the store by type and takes the certificate that matches the name, or the given one.
	 */
	private void loadFromStore(String name, X509Certificate wanted) throws ProcessingException {
		List aliases = new ArrayList();
		List certificates = new ArrayList();
		KeyStore keyStore = null;
		try {
			switch (storeType) {
			case 2: case 3: case 4: case 5:
				// Types 2 and 3 are PKCS12, and types 4 and 5 are JKS. The even type of each pair
				// reads store as a file path, the odd type as the store bytes themselves.
				keyStore = KeyStore.getInstance(storeType <= 3 ? "PKCS12" : "JKS");
				try (InputStream in = open(storeType == 2 || storeType == 4)) {
					keyStore.load(in, storePassword.toCharArray());
				}
				for (Enumeration e = keyStore.aliases(); e.hasMoreElements();) {
					String alias = (String) e.nextElement();
					// Entries without an X.509 certificate are skipped, so aliases and
					// certificates stay index-aligned for the matching loops.
					if (keyStore.getCertificate(alias) instanceof X509Certificate) {
						aliases.add(alias);
						certificates.add(keyStore.getCertificate(alias));
					}
				}
				break;
			case 6: case 7: case 8: case 9: case 10: case 13: case 14: case 15: case 16: case 17:
				// PEM, public key, SSH, PuTTY and XML stores: CertificateStore reads them (the file
				// types name the file) and selects the certificate.
				CertificateProvider provider = new CertificateStore();
				provider.load(storeType, store, storePassword);
				// For a lookup by certificate, the name passed is empty and the wanted DER is
				// given instead. The selection is then compared with wanted, and a mismatch or a
				// missing result throws 272.
				provider.findCertificate(wanted != null ? "" : name, wanted != null ? wanted.getEncoded() : null);
				X509Certificate selected = provider.getX509Certificate();
				if (selected == null || (wanted != null && !wanted.equals(selected))) {
					throw new ProcessingException(272, "Cannot find specified certificate.");
				}
				load(selected, provider.getPrivateKey(name, storePassword), selected.getSubjectX500Principal().toString());
				// This branch does its own load and returns early, skipping the matching loops
				// below; its aliases list stays empty.
				return;
			case 11: case 12:
				byte[] bytes;
				// Type 11 reads store as a file path, type 12 as bytes. generateCertificates
				// yields every certificate in the data, and each one is aliased by its subject DN.
				try (InputStream in = open(storeType == 11)) {
					bytes = in.readAllBytes();
				}
				Collection all = factory().generateCertificates(new ByteArrayInputStream(bytes));
				for (Iterator i = all.iterator(); i.hasNext();) {
					X509Certificate c = (X509Certificate) i.next();
					aliases.add(c.getSubjectX500Principal().toString());
					certificates.add(c);
				}
				break;
			default:
				throw new ProcessingException(270, "Certificate store type " + storeType + " is not supported.");
			}
		} catch (ProcessingException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ProcessingException(ex, 271, "Cannot open certificate store: " + ProcessingException.describe(ex));
		}

		// The first pass takes the earliest exact match. For example, name "test" matches
		// "CN=Test, O=Org" through the case-folded CN pattern, but "tes" does not; the second loop
		// then accepts "tes" as a substring of the lowercased DN.
		int found = -1;
		for (int i = 0; i < certificates.size() && found < 0; i++) {
			X509Certificate c = (X509Certificate) certificates.get(i);
			String dn = c.getSubjectX500Principal().toString();
			// When wanted is set, only certificate equality is tested and name is never read, so a
			// null name causes no dereference here.
			if (wanted != null ? c.equals(wanted)
					: name.equals("*") || name.equalsIgnoreCase((String) aliases.get(i))
					|| name.equalsIgnoreCase(dn) || dn.toLowerCase().matches("(^|.*, )cn=" + Pattern.quote(name.toLowerCase()) + "(,.*|$)")) {
				found = i;
			}
		}
		// The substring fallback applies only to lookups by name. A lookup by certificate throws
		// 272 unless an equal certificate is present.
		for (int i = 0; i < certificates.size() && found < 0 && wanted == null; i++) {
			if (((X509Certificate) certificates.get(i)).getSubjectX500Principal().toString().toLowerCase().contains(name.toLowerCase())) {
				found = i;
			}
		}
		if (found < 0) {
			throw new ProcessingException(272, "Cannot find specified certificate.");
		}

		String alias = (String) aliases.get(found);
		PrivateKey key = null;
		if (keyStore != null) {
			try {
				// An empty keyPassword falls back to storePassword. A non-private key, or a
				// certificate-only alias, leaves key null. Only PFX and JKS stores set keyStore,
				// so a P7B list never yields a key.
				Key k = keyStore.getKey(alias, (keyPassword.length() > 0 ? keyPassword : storePassword).toCharArray());
				key = (k instanceof PrivateKey) ? (PrivateKey) k : null;
			} catch (Exception ex) {
				throw new ProcessingException(ex, 271, "Cannot read the private key: " + ProcessingException.describe(ex));
			}
		}
		load((X509Certificate) certificates.get(found), key, alias);
	}

	private InputStream open(boolean file) throws Exception {
		// For the file types, store holds the path as UTF-8 bytes; the caller closes the stream
		// through try-with-resources.
		return file ? new FileInputStream(new String(store, StandardCharsets.UTF_8)) : new ByteArrayInputStream(store);
	}

	/**
	 * Fills every property from the certificate; null clears them.
	 */
	private void load(X509Certificate c, PrivateKey key, String alias) throws ProcessingException {
		// Certificate and key are assigned before the null check, so load(null, ...) also drops
		// any earlier certificate and key.
		certificate = c;
		privateKey = key;
		// A key whose getEncoded is null leaves the text empty while privateKey stays set, so
		// isPrivateKeyAvailable can be true while getPrivateKey is empty.
		privateKeyText = (key != null && key.getEncoded() != null) ? Base64.getEncoder().encodeToString(key.getEncoded()) : "";
		privateKeyContainer = (key != null) ? alias : "";
		extensions = new Vector();
		if (c == null) {
			encoded = new byte[0];
			subject = issuer = serialNumber = effectiveDate = expirationDate = "";
			signatureAlgorithm = publicKey = publicKeyAlgorithm = version = subjectAltNames = "";
			extendedKeyUsage = usage = thumbprintMD5 = thumbprintSHA1 = thumbprintSHA256 = "";
			publicKeyLength = usageFlags = 0;
			return;
		}
		try {
			byte[] der = c.getEncoded();
			// encoded keeps the Base64 text bytes, not the DER itself; der is kept for the
			// thumbprints below.
			encoded = Base64.getEncoder().encode(der);
			subject = c.getSubjectX500Principal().toString();
			issuer = c.getIssuerX500Principal().toString();
			// The serial is upper-case hex without leading zeros; for example, serial 255 gives
			// "FF".
			serialNumber = c.getSerialNumber().toString(16).toUpperCase();
			// The US locale fixes English month abbreviations whatever the default locale is; the
			// default time zone still applies.
			SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);
			effectiveDate = format.format(c.getNotBefore());
			expirationDate = format.format(c.getNotAfter());
			signatureAlgorithm = c.getSigAlgName();
			version = String.valueOf(c.getVersion());
			PublicKey pk = c.getPublicKey();
			publicKey = Base64.getEncoder().encodeToString(pk.getEncoded());
			publicKeyAlgorithm = pk.getAlgorithm().equals("EC") ? "ECC" : pk.getAlgorithm();
			// Key length is the RSA modulus bits, the DSA prime p bits or the EC field size (256
			// for a P-256 key). Any other key type reports 0.
			publicKeyLength = (pk instanceof RSAKey) ? ((RSAKey) pk).getModulus().bitLength()
					: (pk instanceof DSAKey) ? ((DSAKey) pk).getParams().getP().bitLength()
					: (pk instanceof ECKey) ? ((ECKey) pk).getParams().getCurve().getField().getFieldSize() : 0;
			subjectAltNames = "";
			if (c.getSubjectAlternativeNames() != null) {
				for (Iterator i = c.getSubjectAlternativeNames().iterator(); i.hasNext();) {
					// Each subject alternative name entry is a list of type and value. Only the
					// value is kept, and the values are joined with ", ".
					Object value = ((List) i.next()).get(1);
					subjectAltNames += (subjectAltNames.length() > 0 ? ", " : "") + value;
				}
			}
			extendedKeyUsage = (c.getExtendedKeyUsage() != null) ? String.join(", ", c.getExtendedKeyUsage()) : "";
			// Key usage bits as in the DER bit string: digitalSignature 0x80 ... encipherOnly 0x01,
			// decipherOnly 0x8000.
			usage = "";
			usageFlags = 0;
			boolean[] bits = c.getKeyUsage();
			// The loop stops at the length of USAGE_NAMES, so bits past decipherOnly are ignored.
			// For example, bits 0 and 2 give 0x80 | 0x20 = 0xA0 and usage "digitalSignature,
			// keyEncipherment".
			for (int i = 0; bits != null && i < bits.length && i < USAGE_NAMES.length; i++) {
				if (bits[i]) {
					usageFlags |= (i < 8) ? (0x80 >> i) : 0x8000;
					usage += (usage.length() > 0 ? ", " : "") + USAGE_NAMES[i];
				}
			}
			// Critical extensions are added first, then non-critical ones, each as ByteData
			// holding the OID, the raw extension value and the critical flag.
			addExtensions(c, c.getCriticalExtensionOIDs(), true);
			addExtensions(c, c.getNonCriticalExtensionOIDs(), false);
			thumbprintMD5 = hex(MessageDigest.getInstance("MD5").digest(der));
			thumbprintSHA1 = hex(MessageDigest.getInstance("SHA-1").digest(der));
			thumbprintSHA256 = hex(MessageDigest.getInstance("SHA-256").digest(der));
		} catch (Exception ex) {
			throw new ProcessingException(ex, 271, "Invalid certificate data: " + ProcessingException.describe(ex));
		}
	}

	private void addExtensions(X509Certificate c, java.util.Set oids, boolean critical) {
		if (oids != null) {
			for (Iterator i = oids.iterator(); i.hasNext();) {
				String oid = (String) i.next();
				extensions.add(new ByteData(oid, c.getExtensionValue(oid), critical));
			}
		}
	}

	private static String hex(byte[] data) {
		// BigInteger with signum 1 reads the digest as unsigned but drops leading zero digits. The
		// padding restores two lower-case hex digits per byte, so a digest starting 0x0A keeps its
		// leading "0a".
		String digits = new BigInteger(1, data).toString(16);
		while (digits.length() < data.length * 2) {
			digits = "0" + digits;
		}
		return digits;
	}

	/**
	 * Null is normalized to "", so the string fields are never null.
	 */
	private static String text(String value) {
		return (value != null) ? value : "";
	}

	/**
	 * The index order follows the KeyUsage bit positions that getKeyUsage returns, from 0 to 8.
	 */
	private static final String[] USAGE_NAMES = {"digitalSignature", "nonRepudiation", "keyEncipherment",
			"dataEncipherment", "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"};

	/** The loaded certificate and private key; the SSL layer reads them for client certificates. */
	protected X509Certificate certificate = null;
	protected PrivateKey privateKey = null;

	private int storeType = 0;
	/**
	 * Holds the raw store bytes, or for file types the UTF-8 path; empty means no store, which
	 * setSubject checks.
	 */
	private byte[] store = new byte[0];
	private String storePassword = "";
	/**
	 * When this is empty, storePassword unlocks the private key.
	 */
	private String keyPassword = "";
	private byte[] encoded = new byte[0];
	private String subject = "";
	private String issuer = "";
	private String serialNumber = "";
	private String effectiveDate = "";
	private String expirationDate = "";
	private String signatureAlgorithm = "";
	private String publicKey = "";
	private String publicKeyAlgorithm = "";
	private int publicKeyLength = 0;
	private String version = "";
	private String subjectAltNames = "";
	private String extendedKeyUsage = "";
	private String usage = "";
	private int usageFlags = 0;
	private String thumbprintMD5 = "";
	private String thumbprintSHA1 = "";
	private String thumbprintSHA256 = "";
	private String privateKeyText = "";
	private String privateKeyContainer = "";
	private Vector extensions = new Vector();
}
