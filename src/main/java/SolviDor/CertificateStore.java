/*
 * Loads keys and X.509 certificates from several text and binary encodings into one store and
 * answers lookups against what was loaded. load picks a parser by the numeric format code: PEM
 * records, raw certificate bytes, SSH public keys, XML key values, PPK records and OpenSSH private
 * keys, with legacy encrypted PEM and PKCS#8 handled through the shared key parser. Parsed
 * certificates are appended to the certificates list, and the single key slot is replaced each
 * time a key is parsed. When a load yields a private key but no certificate, a self-signed
 * certificate is generated for it. The lookup methods then read that shared state, and
 * findCertificate also records the alias and bytes that getX509Certificate reads later.
 */
package SolviDor;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECPoint;
import java.util.Vector;

public class CertificateStore extends AggregateBase implements CertificateProvider {

	/**
	 * The one key this store holds; each key record parsed overwrites it, so after a multi-record
	 * load the last key wins.
	 */
	protected KeyEntry key = null;

	protected String name = ""; // Key name
	/**
	 * Read by loadStore and parseKeyData, so load must set it before parsing starts.
	 */
	protected String password = ""; // Password of the key data
	/**
	 * Holds CertificateEntry objects; loads append to it and nothing in this class removes
	 * entries.
	 */
	protected Vector certificates = new Vector(); // The collection of
													// available certificates
	protected String alias = ""; // Subject name of the last certificate found
	protected int format = 0; // The format of the data

	/**
	 * Set by findCertificateByName from the info it returns; getX509Certificate returns null until
	 * that has run.
	 */
	protected byte[] certificateBytes = AggregateBase.EMPTY_BYTES; // The raw
																	// certificate
	protected byte[] encodedKey = AggregateBase.EMPTY_BYTES;

	/**
	 * When non-empty, findCertificateByName describes this key instead of any certificate, even
	 * one that matched.
	 */
	protected byte[] publicKeyBytes = AggregateBase.EMPTY_BYTES; // The public
																	// key, if
																	// the
																	// certificate
																	// store
																	// includes
																	// just the
																	// public
																	// key
	
	protected String encodedText = null;

	/**
	 * Creates an instance of the CertificateStore class
	 */
	protected CertificateStore() {
		super(new Object());
	}

	/**
	 * Loads certificate store data from the given bytes.
	 * 
	 * @param format
	 *            Certificate store data format.
	 * @param storeBytes Buffer with certificate store data.
	 * @param password Password of the store data.
	 */
	public void load(
			int format,
			byte[] storeBytes,
			String password) {
		// Both fields are stored before parsing because loadStore reads this.password rather than
		// taking it as a parameter.
		this.password = password;
		this.format = format;

		// Certificates are not cleared first, so calling load again adds to those already held.
		loadStore(format, storeBytes);
	}
	
	/**
	 * Drops the text kept for the file-based formats; the loaded keys and certificates stay.
	 */
	public void clearEncodedText() {
		this.encodedText = null;
	}

	/**
	 * Loads a keystore from the given keyBytes
	 * 
	 * @param format
	 *            Keystore data format.
	 * @param keyBytes Buffer with keystore data.
	 */
	private void loadStore(
			int format,
			byte[] keyBytes) {
		// This local shadows the encodedText field; only the branch below writes the field.
		String encodedText = ArrayUtil.bytesToString(keyBytes);

		// The file formats name a file: the name is kept in encodedText, and the file's bytes
		// and text are read for the parsers below.
		if (format == 6 || format == 8
				|| format == 13 || format == 14
				|| format == 16) {
			// Formats 6, 8, 13, 14 and 16 keep the given text in the field, then parse the bytes
			// KeyCodec.fromPem returns, read again as text.
			this.encodedText = encodedText;
			// read the file
			keyBytes = KeyCodec.fromPem(encodedText);
			// its bytes as text
			encodedText = ArrayUtil.bytesToString(keyBytes);
		}

		// Empty text ends the load silently: no exception, no certificates, and no self-signed
		// certificate.
		if (ArrayUtil.isEmpty(encodedText)) {
			return;
		}

		// Marks where this load's certificates begin, so the self-signed check at the end ignores
		// ones added by earlier loads.
		int originalLength = certificates.size();

		// A PEM parse is tried for every format first; the format-specific branches below run only
		// when it finds no records.
		RecordReader reader = KeyCodec.pemParser.parse(encodedText);

		if (reader.hasRecords()) {
			// Walks every PEM record; field 3 names the kind, field 9 holds the body, field 8 the
			// header lines and field 7 the public/private marker.
			for (;;) {
				String type = reader.field(0);
				String algorithm = reader.field(3);
				String ssh_algorithm = reader.field(5);
				String isPublic = reader.field(7);
				String headers = reader.field(8);
				String data = reader.field(9);

				// A record with no kind is resolved by format: 10 and 13 are treated as SSH2 data,
				// 6 to 9 are rejected, and any other format keeps field 5. The marker is then set
				// from whether a password was supplied.
				if (algorithm == null || algorithm.length() == 0) {
					switch (format) {
					case 10:
					case 13:
						// Uses the marker as read from the record, before it is overwritten just
						// below; a marker of PUBLIC gives "SSH2 PUBLIC".
						ssh_algorithm = "SSH2" + " " + isPublic;
						break;
					case 6:
					case 7:
					case 8:
					case 9:
						throw new ProcessingException(
								271,
								"Cannot open certificate store: public key encoding method is unknown.");
					}

					if (password != null && password.length() > 0) {
						isPublic = "PRIVATE";
					} else {
						isPublic = "PUBLIC";
					}
				}

				// Only the CERTIFICATE kind becomes a certificate entry; every other record is
				// parsed as a key.
				if (algorithm != null
						&& algorithm.equalsIgnoreCase("CERTIFICATE")) {
					CertificateEntry ce = new CertificateEntry();
					ce.certificate = certificateFromBytes(KeyCodec
									.normalize(ArrayUtil.toBytes(data)));
					ce.alias = getSubjectName(ce.certificate);
					certificates.add(ce);
				} else {
					// For a public-key record the text of field 0 is kept, which switches
					// findCertificateByName into key mode.
					if (ArrayUtil.equalsText(isPublic, "PUBLIC")) {
						publicKeyBytes = ArrayUtil.toBytes(type);
					}
					// Passes the store name, which is empty unless a subclass sets it, as the
					// key's name.
					key = parseKeyString(data, password, headers, isPublic,
							ssh_algorithm, name);
				}

				// The loop needs at least one record, checked by hasRecords, and stops when next
				// reports no more.
				if (!reader.next())
					break;
			}
		} else if (format == 8 || format == 9) {
			// Formats 8 and 9 without PEM records are read as one certificate from the whole
			// buffer; a parse failure is rethrown with code 271 and the cause kept.
			try {
				CertificateEntry ce = new CertificateEntry();
				ce.certificate = certificateFromBytes(KeyCodec
						.normalize(keyBytes));
				ce.alias = getSubjectName(ce.certificate);
				certificates.add(ce);
			} catch (ProcessingException ex) {
				throw new ProcessingException(ex,
						271,
						"Invalid certificate.");
			}
		} else if (format == 13
				|| format == 10) {
			// Formats 10 and 13 fall back to the SSH parser; field 6 of its first record replaces
			// the key bytes when a record is found, otherwise the input bytes are used as they
			// are.
			reader = KeyCodec.sshParser.parse(encodedText);

			if (reader.hasRecords()) {
				keyBytes = ArrayUtil.stringToBytes(reader.field(6));
			}

			// Saved so that lookups report this public key rather than a certificate.
			publicKeyBytes = keyBytes;

			key = parseKeyData(keyBytes, "", "", "PUBLIC", "SSH2 PUBLIC", name);
		} else if (format == 16 || format == 17) {
			// The text must contain at least one of the three element names before it is parsed as
			// XML.
			if (encodedText.indexOf("DSAKeyValue") < 0 &&
					encodedText.indexOf("RSAKeyValue") < 0 &&
					encodedText.indexOf("X509Data") < 0) {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: XML encoding method is unknown.");
			}

			// Lenient mode lets loosely formed XML still load.
			XmlDocumentReader xml = new XmlDocumentReader(null, new Object());
			xml.setLenient(true);
			xml.load(encodedText);

			Vector keys = new Vector();
			// Certificates go straight into the store's list; keys are gathered apart and only the
			// first one found is kept. Finding neither is an error.
			collectXmlKeys(xml.root, name, certificates, keys);
			if (certificates.size() > 0 || keys.size() > 0) {
				if (keys.size() > 0) {
					KeyEntry k = (KeyEntry) keys.get(0);
					this.key = k;
				}
			} else {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: XML encoding method is unknown.");
			}
		} else if (format == 14 || format == 15) {
			// PPK data needs at least one record from the PPK parser, otherwise the load fails.
			reader = KeyCodec.ppkParser.parse(encodedText);

			if (reader.hasRecords())
				key = readPpkKey(reader, password, name);
			else
				throw new ProcessingException(
						271,
						"Cannot open certificate store: PPK encoding method is unknown.");
		} else if (format == 7 || format == 6) {
			// Formats 6 and 7 are read as one certificate; unlike the 8/9 branch, the failure here
			// is replaced by a generic message and the cause is dropped.
			try {
				CertificateEntry ce = new CertificateEntry();
				ce.certificate = certificateFromBytes(KeyCodec
						.normalize(keyBytes));
				ce.alias = getSubjectName(ce.certificate);
				certificates.add(ce);
			} catch (ProcessingException ex) {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: could not read store data.");
			}
		} else {
			// Any format code not handled above, with no PEM records, is rejected.
			throw new ProcessingException(
					271,
					"Cannot open certificate store: could not read store data.");
		}
		
		// A self-signed certificate is added only when this load added no certificate and the key
		// can return a private key; a public-key-only load gets none.
		if (certificates.size() == originalLength
				&& this.key != null
				&& this.key.getPrivateKey() != null) {
			// add a self-signed certificate
			CertificateEntry ce = new CertificateEntry();
			ce.certificate = createSelfSignedCertificate(this.key);
			ArrayUtil.registerCertificate(getEncodedCertificate(ce.certificate));
			ce.alias = getSubjectName(ce.certificate);
			ce.selfSigned = true;
			certificates.add(ce);
		}
	}

	/**
	 * Builds a key pair from the held key by algorithm code: 2 casts to DSA, 3 to EC, and any
	 * other code to RSA. A key whose code disagrees with its real type fails with a
	 * ClassCastException.
	 */
	private static CertificateHolder createSelfSignedCertificate(KeyEntry key) {
		CertificateHolder certificate = new CertificateHolder();

		Object keyPair = null;

		if (key.getAlgorithm() == 2) {
			DSAPrivateKey dsaPrivateKey = (DSAPrivateKey) key.getPrivateKey();
			DSAPublicKey dsaPublicKey = (DSAPublicKey) key.getPublicKey();
			keyPair = KeyCodec.toDsaKeyPair(dsaPrivateKey, dsaPublicKey);
		} else if (key.getAlgorithm() == 3) {
			ECPrivateKey eccPrivateKey = (ECPrivateKey) key.getPrivateKey();
			ECPublicKey eccPublicKey = (ECPublicKey) key.getPublicKey();
			keyPair = KeyCodec.toEcKeyPair(eccPrivateKey, eccPublicKey);
		} else {
			RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) key
					.getPrivateKey();
			RSAPublicKey rsaPublicKey = (RSAPublicKey) key.getPublicKey();
			keyPair = KeyCodec.toRsaKeyPair(rsaPrivateKey, rsaPublicKey);
		}

		try {
			// The subject is a common name made from a fixed prefix and a random suffix, so each
			// call gives a distinct subject.
			certificate.certificate = KeyCodec.createCertificate(keyPair, "CN=" + "pem_key_"
					+ ArrayUtil.randomSuffix(),
					1,
					0,
					365,
					null,
					null,
					"SHA1"
			);
		} catch (CryptoException e) {
			// Signing failures surface as the store's unchecked ProcessingException.
			throw new ProcessingException(e);
		}

		return certificate;
	}

	/**
	 * Wraps already decoded certificate bytes in a new holder; parsing happens inside setEncoded.
	 */
	private static CertificateHolder certificateFromBytes(byte[] certificateBytes) {
		CertificateHolder certificate = new CertificateHolder();
		certificate.setEncoded(certificateBytes);
		return certificate;
	}

	/**
	 * Walks the XML tree depth first. A node named X509Data, RSAKeyValue or DSAKeyValue is
	 * consumed and its own children are not searched further; any other node is searched through
	 * all its children. A null node ends the branch.
	 */
	private static void collectXmlKeys(
			XmlNode xml,
			String keyName,
			Vector certificates,
			Vector keys) {
		if (xml == null) {
			return;
		}

		// An X509Data node without an X509Certificate child adds nothing.
		if (xml.hasName("X509Data")) {
			XmlNode cer = xml.child("X509Certificate");
			if (cer != null) {
				CertificateEntry ce = new CertificateEntry();
				ce.certificate = certificateFromBytes(ArrayUtil.decodeBase64(cer.text()));
				ce.alias = getSubjectName(ce.certificate);
				certificates.add(ce);
			}
		} else if (xml.hasName("RSAKeyValue")) {
			RsaKeyData rkd = new RsaKeyData();

			// Each child's base64 text fills the matching field; unknown children are ignored and
			// missing ones leave that field unset.
			for (int i = 0; i < xml.count(); i++) {
				XmlNode node = xml.at(i);

				if (node.hasName("Modulus")) {
					rkd.modulus = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("Exponent")) {
					rkd.exponent = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("D")) {
					rkd.privateExponent = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("P")) {
					rkd.prime1 = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("Q")) {
					rkd.prime2 = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("InverseQ")) {
					rkd.coefficient = ArrayUtil.decodeBase64(node.text());
				}
			}

			keys.add(new RsaKeyEntry(rkd, keyName));
		} else if (xml.hasName("DSAKeyValue")) {
			DsaKeyData dkd = new DsaKeyData();

			for (int i = 0; i < xml.count(); i++) {
				XmlNode node = xml.at(i);

				if (node.hasName("P")) {
					dkd.p = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("Q")) {
					dkd.q = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("G")) {
					dkd.g = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("Y")) {
					dkd.y = ArrayUtil.decodeBase64(node.text());
				} else if (node.hasName("X")) {
					dkd.x = ArrayUtil.decodeBase64(node.text());
				}
			}

			keys.add(new DsaKeyEntry(dkd, keyName));
		} else {
			// Recursion keeps document order, so the first key element in the document becomes
			// keys.get(0).
			for (int i = 0; i < xml.count(); i++) {
				XmlNode node = xml.at(i);
				collectXmlKeys(node, keyName, certificates, keys);
			}
		}
	}

	/**
	 * Reads a PPK record: field 3 is passed as the algorithm, field 8 goes through
	 * KeyCodec.decryptPpkKey with the password, and field 6 is only normalized. The first string
	 * of the field-6 data picks the RSA or DSA entry.
	 */
	private static KeyEntry readPpkKey(
			RecordReader enc,
			String password,
			String name) {
		String algorithm = enc.field(3);

		String priv = enc.field(6);
		String pub = enc.field(8);

		// The field-8 bytes are normalized before decryptPpkKey receives them, and the result
		// backs the second reader.
		byte[] pubBytes = KeyCodec.decryptPpkKey(KeyCodec.normalize(ArrayUtil.toBytes(pub)),
				password,
				algorithm);

		SshReader pubReader = new SshReader(pubBytes);
		SshReader keyReader = new SshReader(KeyCodec.normalize(ArrayUtil.toBytes(priv)));

		String keyType;

		try {
			keyType = keyReader.readString();
		} catch (ProcessingException pex) {
			throw new ProcessingException(pex,
					271,
					"Cannot open certificate store: unknown key structure. Please verify that the PEM data is correctly encoded.");
		}

		// Key type names are compared case-insensitively; any type other than the two below is
		// rejected.
		if (keyType.equalsIgnoreCase("ssh-rsa")) {
			RsaPpkEntry key = new RsaPpkEntry(keyReader, pubReader, name);
			return key;
		} else if (keyType.equalsIgnoreCase("ssh-dss")) {
			DsaPpkEntry key = new DsaPpkEntry(keyReader, pubReader, name);
			return key;
		} else {
			throw new ProcessingException(
					271,
					"Cannot open certificate store: unrecognized SSH public key algorithm.");
		}
	}

	private static KeyEntry parseKeyString(
			String encoded,
			String password,
			String headers,
			String isPublic,
			String ssh_algorithm,
			String name) {
		return parseKeyData(ArrayUtil.toBytes(encoded), password, headers,
				isPublic, ssh_algorithm, name);
	}

	/**
	 * Turns one encoded key into a KeyEntry. DEK-Info headers are read first for the cipher name
	 * and IV, the bytes are normalized, and then the kind string in ssh_algorithm picks the
	 * parser. Any path that leaves key null ends in the same "format is unknown" error.
	 */
	private static KeyEntry parseKeyData(
			byte[] encoded,
			String password,
			String headers,
			String isPublic,
			String ssh_algorithm,
			String name) {
		byte[] iv = null;
		String encryption = null;

		// Any marker other than PRIVATE, including null, counts as public.
		boolean privateKey = isPublic != null
				&& isPublic.equalsIgnoreCase("PRIVATE");

		KeyEntry key = null;

		if (headers != null && headers.length() > 0) {
			RecordReader headerReader = KeyCodec.headerParser.parse(headers);

			if (headerReader.hasRecords()) {
				for (;;) {
					String hname = headerReader.field(1);
					String hvalue = headerReader.field(2);

					if (hvalue != null && hvalue.length() > 0) {
						hvalue = hvalue.trim();

						// Only DEK-Info is used; other headers and empty values are skipped. For a
						// value with two parts, the first becomes the cipher name and the second
						// the IV.
						if (hname.equalsIgnoreCase("DEK-Info")) {
							String[] hparts = ArrayUtil.split(hvalue,
									",",
									true);
							encryption = hparts[0];
							// The IV is the hex text of the second DEK-Info part; a header with no
							// comma makes hparts[1] throw.
							iv = KeyCodec.fromHex(hparts[1]);
						}
					}

					if (!headerReader.next())
						break;
				}
			}
		}

		// Normalization happens after header parsing and before every branch, so each parser
		// receives the same decoded bytes.
		encoded = KeyCodec.normalize(encoded);

		// This kind must begin with the int checked below; the next int is skipped, and two
		// strings follow: the key algorithm and the cipher used to decrypt the remaining bytes.
		if (ssh_algorithm.equalsIgnoreCase("SSH2 ENCRYPTED PRIVATE")) {
			SshReader kw = new SshReader(encoded);

			if (kw.readInt() == 0x3F6FF9EB) {
				kw.readInt();
				String algo_ssh = kw.readString();
				String algo_crypt = kw.readString();
				// The decrypted bytes go to an entry chosen by the prefix of the algorithm name; a
				// name matching no prefix leaves key null.
				byte[] keyBytes = KeyCodec.decryptKey(kw.readBytes(), password, algo_crypt, null, true);
				if (algo_ssh.toLowerCase().startsWith("if-modn{sign{rsa")) {
					key = new RsaEncryptedEntry(keyBytes, name);
				} else if (algo_ssh.toLowerCase().startsWith("dl-modp{sign{dsa")) {
					key = new DsaEncryptedEntry(keyBytes, name);
				} else if (algo_ssh.toLowerCase().startsWith("ec-modp")) {
					key = new EcEncryptedEntry(keyBytes, name);
				}
			} else {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: invalid header in \""
								+ ssh_algorithm + "\" data.");
			}
		} else if (ssh_algorithm.equalsIgnoreCase("SSH2 PUBLIC")) {
			// SSH public key blobs start with a type string; a failure to read it is reported as
			// badly encoded PEM.
			SshReader kr = new SshReader(encoded);

			String keyType;

			try {
				keyType = kr.readString();
			} catch (ProcessingException pex) {
				throw new ProcessingException(pex,
						271,
						"Cannot open certificate store: unknown key structure. Please verify that the PEM data is correctly encoded.");
			}

			if (keyType.equalsIgnoreCase("ssh-rsa")) {
				key = new RsaSshPublicEntry(kr, name);
			} else if (keyType.equalsIgnoreCase("ssh-dss")) {
				key = new DsaSshPublicEntry(kr, name);
			} else if (keyType.startsWith("ecdsa-sha2-")) {
				key = new EcSshPublicEntry(kr, name);
			} else {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: unrecognized SSH public key algorithm.");
			}
		} else if (privateKey) {
			// PKCS#8 is used only when there was no DEK-Info header; the ENCRYPTED kind asks
			// parsePkcs8Key to decrypt first.
			if (encryption == null
					&& iv == null
					&& (ssh_algorithm
							.equalsIgnoreCase("ENCRYPTED PRIVATE") 
						|| ssh_algorithm
							.equalsIgnoreCase("PRIVATE"))) {
				/* PKCS#8 private key format */
				key = parsePkcs8Key(encoded,
						false,
						ssh_algorithm.equalsIgnoreCase("ENCRYPTED PRIVATE"),
						password,
						name);
			} else if (ssh_algorithm.equalsIgnoreCase("OPENSSH PRIVATE")) {
				byte[] keyBytes = encoded;
				key = parseOpenSshKey(keyBytes, password, name);
			} else {
				// Remaining private kinds go through decryptKey with the DEK-Info cipher and IV,
				// which stay null when no header was present.
				byte[] keyBytes = KeyCodec.decryptKey(encoded,
						password,
						encryption,
						iv,
						false);

				if (ssh_algorithm.equalsIgnoreCase("RSA PRIVATE")) {
					key = new RsaPrivateKeyEntry(keyBytes, name);
				} else if (ssh_algorithm.equalsIgnoreCase("DSA PRIVATE")) {
					key = new DsaPrivateKeyEntry(keyBytes, name);
				} else if (ssh_algorithm.equalsIgnoreCase("EC PRIVATE")) {
					key = new EcPrivateKeyEntry(keyBytes, name);
				}
			}
		} else if (ssh_algorithm.equalsIgnoreCase("RSA PUBLIC")) {
			key = new RsaPublicKeyEntry(encoded, name);
		} else if (ssh_algorithm.equalsIgnoreCase("DSA PUBLIC")) {
			key = new DsaPublicKeyEntry(encoded, name);
		} else if (ssh_algorithm.equalsIgnoreCase("EC PUBLIC")) {
			key = new EcPublicKeyEntry(encoded, name);
		} else if (ssh_algorithm.equalsIgnoreCase("PUBLIC")) {
			key = parsePublicKey(encoded, name);
		}

		if (key == null) {
			throw new ProcessingException(
					271,
					"Cannot open certificate store: the private key format is unknown.");
		}

		return key;
	}

	/**
	 * Derives 48 bytes from the password and salt, and does nothing unless encryption equals
	 * "bcrypt". Each block hashes salt plus counter with SHA-512, passes the password hash and
	 * that digest to MacUtil.compute, then repeats rounds-1 times, XOR-folding each result into
	 * temp. The output fills key from its start and iv from offset 32.
	 */
	static void deriveBcryptKey(
			String password,
			String encryption,
			byte[] salt,
			int rounds,
			byte[] key,
			byte[] iv)
			throws CryptoException {
		if (ArrayUtil.equalsText(encryption, "bcrypt")) {
			byte[] output = new byte[48];

			byte[] temp = new byte[32];
			byte[] cnts = new byte[32];

			// With amt 48: stride = (48+31)/32 = 2 and cnt = (48+1)/2 = 24, so two blocks each
			// give 24 bytes.
			int amt = 48;
			int stride = (amt + 32 - 1) / 32;
			int cnt = (amt + stride - 1) / stride;
			int keyLength = amt;

			DigestEngine sha512 = CryptoFactory.digest("sha512");

			// The password hash is computed once and reused for every block and round.
			sha512.reset();
			byte[] passbytes = ArrayUtil.toBytes(password);
			sha512.update(passbytes, 0, passbytes.length);

			byte[] pwhash = CryptoFactory.finish(sha512);

			// salt followed by a 4-byte big-endian block counter
			byte[] saltpassext = new byte[salt.length + 4];
			ByteUtil.copy(salt, 0, saltpassext, 0, salt.length);

			int count = 1;
			while (amt > 0) {
				// Writes the counter big-endian after the salt; for count 2 the four bytes are 0,
				// 0, 0, 2.
				saltpassext[salt.length + 0] = (byte) ((count & ~0xFFFFFF) >> 24);
				saltpassext[salt.length + 1] = (byte) ((count & 0xFF0000) >> 16);
				saltpassext[salt.length + 2] = (byte) ((count & 0xFF00) >> 8);
				saltpassext[salt.length + 3] = (byte) ((count & 0xFF));
				sha512.reset();
				sha512.update(saltpassext, 0, saltpassext.length);

				byte[] countsalt = CryptoFactory.finish(sha512);
				MacUtil.compute(pwhash, countsalt, temp);

				System.arraycopy(temp, 0, cnts, 0, cnts.length);
				// With rounds of 0 or 1 the loop body never runs and the first result is used as
				// it is.
				for (int pass = 1; pass < rounds; pass++) {
					sha512.reset();
					sha512.update(cnts, 0, cnts.length);
					countsalt = CryptoFactory.finish(sha512);
					MacUtil.compute(pwhash, countsalt, cnts);
					for (int j = 0; j < 32; j++) {
						temp[j] ^= cnts[j];
					}
				}

				// spread the block's bytes over the output, one every stride bytes
				int consumed = cnt;
				// Bytes are interleaved: block 1 (count 1) writes offsets 0, 2, ..., 46 and block
				// 2 writes 1, 3, ..., 47; amt falls 48 to 24 to 0 and the loop ends.
				cnt = cnt > amt ? amt : cnt;
				for (int j = 0; j < cnt; j++) {
					int offset = j * stride + (count - 1);
					if (offset >= keyLength) {
						consumed = j;
						break;
					}
					output[offset] = temp[j];
				}

				amt -= consumed;
				count++;
			}

			// Callers must pass key and iv whose lengths fit: key at most 48 bytes and iv at most
			// 16, here 32 and 16.
			System.arraycopy(output, 0, key, 0, key.length);
			System.arraycopy(output, 32, iv, 0, iv.length);
		}
	}

	/**
	 * Reads a key whose raw header string must be "openssh-key-v1". The reads below must keep
	 * exactly this order, since every field is consumed positionally from one SshReader.
	 */
	private static KeyEntry parseOpenSshKey(
			byte[] keyBytes,
			String password,
			String comment) {
		byte[] salt = new byte[0];
		byte[] iv = null;
		String algorithm_crypt = null;

		KeyEntry key = null;

		try {
			int count = 0;
			byte[] pbk = new byte[32];
			iv = new byte[16];
			String algorithm_ssh = null;
			SshReader ke = new SshReader(keyBytes);

			String header = ke.readRawString();
			if (!header.equalsIgnoreCase("openssh-key-v1")) {
				throw new ProcessingException("Error decoding MAGIC.");
			} else {
				// The first string is discarded; the second names the derivation scheme. With
				// "none" one more string is skipped, otherwise an int is skipped and the salt and
				// round count are read.
				ke.readString();
				algorithm_crypt = ke.readString();
				if(algorithm_crypt.equalsIgnoreCase("none")) {
					ke.readString();
				} else {
					ke.readInt();
					salt = ke.readBytes();
					count = ke.readInt();
				}
				
				// Two ints are skipped here before the public key section.
				ke.readInt();
				ke.readInt();

				// Called even for "none"; then pbk and iv are left as allocated.
				deriveBcryptKey(password,
						algorithm_crypt,
						salt,
						count,
						pbk,
						iv);

				// Only the public key fields of the four listed types are skipped; other types
				// skip nothing here.
				algorithm_ssh = ke.readString();

				// skip the public key
				if (algorithm_ssh.equalsIgnoreCase("ssh-rsa")) {
					ke.readBytes(); // e
					ke.readBytes(); // n
				} else if (algorithm_ssh.equalsIgnoreCase("ssh-dss")) {
					ke.readBytes(); // p
					ke.readBytes(); // q
					ke.readBytes(); // g
					ke.readBytes(); // y
				} else if (algorithm_ssh.equalsIgnoreCase("ecdsa-sha2-nistp256")) {
					ke.readString(); // curve name
					ke.readBytes(); // pub
				} else if(algorithm_ssh.equalsIgnoreCase("ssh-ed25519")) {
					ke.readBytes();
				}

				// The next int is the length of the private section; for bcrypt those bytes are
				// AES-decrypted with pbk and iv, and the plain bytes are appended back into the
				// reader so the reads below see decrypted data.
				int sizeofkb = ke.readInt();
				if (ArrayUtil.equalsText(algorithm_crypt, "bcrypt")) {
					CipherEngine cipher;
					try {
						cipher = CryptoFactory.cipher("aes");
					} catch (Exception ce) {
						throw new ProcessingException(
								271,
								ProcessingException.describe(ce));
					}

					CryptoFactory.init(cipher, 1);
					CryptoFactory.mode(cipher, 1);

					// decrypt the private section
					byte[] allTheRestDeHexed = cipher.process(pbk, iv).doFinal(ke.readRawBytes(sizeofkb),
							0,
							sizeofkb);

					ke.skip();
					ke.appendRaw(allTheRestDeHexed,
							0,
							allTheRestDeHexed.length);
				}

				// Two ints are read and not used before the private key type string.
				sizeofkb = ke.readInt();
				sizeofkb = ke.readInt();
				// RSA, DSA and the P-256 curve build an entry; any other type, including
				// ssh-ed25519, leaves key null.
				String algo_i1 = ke.readString();

				if (algo_i1.equalsIgnoreCase("ssh-rsa")) {
					RsaKeyData rkd = new RsaKeyData();
					rkd.modulus = ke.readBytes(); // n
					rkd.exponent = ke.readBytes(); // e
					rkd.privateExponent = ke.readBytes(); // d
					rkd.coefficient = ke.readBytes(); // iqmp
					rkd.prime1 = ke.readBytes(); // p
					rkd.prime2 = ke.readBytes(); // q
					key = new RsaKeyEntry(rkd, comment);
				} else if (algo_i1.equalsIgnoreCase("ssh-dss")) {
					DsaKeyData dkd = new DsaKeyData();
					dkd.p = ke.readBytes();
					dkd.q = ke.readBytes();
					dkd.g = ke.readBytes();
					dkd.y = ke.readBytes();
					dkd.x = ke.readBytes();
					key = new DsaKeyEntry(dkd, comment);
				} else if (algo_i1.equalsIgnoreCase("ecdsa-sha2-nistp256")) {
					String id = ke.readString(); // curve name
					String curveName = EcUtil.curveName(id);
					ECPoint point = EcUtil.decodePoint(ke.readBytes(),
							curveName);
					BigInteger privateKey = new BigInteger(1, ke.readBytes());
					key = new EcKeyEntry(curveName, point, privateKey, comment);
				} else if(algo_i1.equalsIgnoreCase("ssh-ed25519")) {
					ke.readBytes();
					ke.readBytes();
					ke.readBytes();
				}
			}
		} catch (ProcessingException ex) {
			// Rethrown as it is so the generic handler below does not wrap it again.
			throw ex;
		} catch (CryptoException cex) {
			throw new ProcessingException(
					271,
					"Failed to decode OpenSSH private key: "
							+ ProcessingException.describe(cex));
		} catch (Exception ex) {
			throw new ProcessingException(
					271,
					"Failed to decode OpenSSH private key: "
							+ ProcessingException.describe(ex));
		}

		return key;
	}

	/**
	 * Parses PKCS#8 key bytes, decrypting them first when asked. The third parameter is passed to
	 * the entry constructors as the key name.
	 */
	private static KeyEntry parsePkcs8Key(
			byte[] keyBytes,
			boolean der,
			boolean decrypt,
			String password,
			String headers) {
		try {
			if (der) {
				keyBytes = KeyCodec.normalize(keyBytes);
			}

			// Reads the salt, the two algorithm OIDs, the derivation salt and round count, and the
			// cipher OID with its IV from fixed positions in the DER tree.
			if (decrypt) {
				// decrypt private key
				DerReader r = new DerReader(keyBytes);
				byte[] salt = r.sequence(0).bytesAt(1);
				String kdf = r.sequence(0).sequence(0).oid();
				String enc = r.sequence(0).sequence(0).sequence(1).sequence(0).oid();
				DerReader kdfParams = r.sequence(0).sequence(0).sequence(1).sequence(0).sequence(1);
				byte[] kdfSalt = kdfParams.bytes();
				int kdfRounds = kdfParams.integer();
				DerReader cipherParams = r.sequence(0).sequence(0).sequence(1).sequence(1);
				String cipher = cipherParams.oid();
				byte[] encryptionIV = cipherParams.bytes();

				// Both OIDs must equal the pair the error message names, and the cipher must be
				// DES-EDE3-CBC; anything else is rejected before any decryption.
				if (!enc.equals("1.2.840.113549.1.5.12")
						|| !kdf.equals("1.2.840.113549.1.5.13")) {
					throw new ProcessingException(
							271,
							"Failed to decode PKCS8 private key: we only support pkcs5PBKDF2 & pkcs5PBES2.");
				}

				if (!cipher.equals("1.2.840.113549.3.7")) {
					throw new ProcessingException(
							271,
							"Failed to decode PKCS8 private key: we only support DES-EDE3-CBC encryption schema.");
				}

				keyBytes = KeyCodec.decryptPkcs8Key(salt,
						password,
						"DES-EDE3-CBC",
						kdfSalt,
						false,
						"hmacsha1",
						kdfRounds,
						encryptionIV);
			}

			// read algorithm parameter
			DerReader r = new DerReader(keyBytes);
			// Inside the decrypted key, the algorithm OID is at sequence 1 after the outer header.
			r.skipHeader();
			String algo = r.sequence(1).oid();

			// get parsed key
			KeyEntry key;
			// Each supported OID picks a key entry type; an unknown OID is rejected with that OID
			// in the message.
			if (algo.equals("1.2.840.113549.1.1.1"))
				key = new RsaPrivateKeyEntry(keyBytes, headers);
			else if (algo.equals("1.2.840.10040.4.1"))
				key = new DsaPrivateKeyEntry(keyBytes, headers);
			else if (algo.equals("1.2.840.10045.2.1"))
				key = new EcPkcs8KeyEntry(keyBytes, headers);
			else {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: unknown algorithm OID: "
								+ algo);
			}

			return key;
		} catch (ProcessingException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ProcessingException(
					271,
					"Failed to decode PKCS8 private key: "
							+ ProcessingException.describe(ex));
		}
	}

	/**
	 * Reads the algorithm OID from the first sequence of a DER public key and builds the matching
	 * entry; other parse failures are wrapped with code 271.
	 */
	private static KeyEntry parsePublicKey(byte[] keyData, String headers) {
		try {
			DerReader r = new DerReader(keyData);
			r.skipHeader();
			String algo = r.sequence(0).oid();
			KeyEntry key;

			if (algo.equals("1.2.840.113549.1.1.1"))
				key = new RsaPublicKeyEntry(keyData, headers);
			else if (algo.equals("1.2.840.10040.4.1"))
				key = new DsaPublicKeyEntry(keyData, headers);
			else if (algo.equals("1.2.840.10045.2.1"))
				key = new EcPublicKeyEntry(keyData, headers);
			else {
				throw new ProcessingException(
						271,
						"Cannot open certificate store: unknown algorithm OID: "
								+ algo);
			}

			return key;
		} catch (ProcessingException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ProcessingException(
					271,
					"Failed to decode public key: "
							+ ProcessingException.describe(ex));
		}
	}

	/**
	 * Looks up by alias and fingerprint only; the issuer and serial filter is disabled by passing
	 * empty strings.
	 */
	public CertificateInfo findCertificate(
			String certificateAlias,
			byte[] fingerprint) {
		return findCertificateByName("", "", certificateAlias, fingerprint);
	}

	/**
	 * Selects a certificate and describes it in a new CertificateInfo. If a bare public key was
	 * loaded, that key is described instead, and the info's encoding is saved in certificateBytes.
	 */
	protected CertificateInfo findCertificateByName(
			String issuerName,
			String serialNumber,
			String certificateAlias,
			byte[] fingerprint) {
		CertificateEntry certificate = null;

		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry ce = (CertificateEntry) certificates.get(i);
			// The issuer and serial search runs only when both are non-empty; the serial is
			// compared ignoring case, and the last matching entry wins.
			if (issuerName.length() > 0 && serialNumber.length() > 0) {
				String currentIssuer = getIssuerName(ce.certificate);
				String currentSerial = getSerialNumberHex(ce.certificate);
				if (currentIssuer.equals(issuerName)
						&& currentSerial.toUpperCase().equals(serialNumber.toUpperCase())) {
					certificate = ce;
				}
			} else {
				String name = getSubjectName(ce.certificate);
				// "*" takes the first entry. An exact or canonical name match takes the first such
				// entry and stops the scan.
				if (certificateAlias.equals("*")) {
					certificate = ce;
					break;
				} else if (ArrayUtil.equalsText(name, certificateAlias)) {
					certificate = ce;
					break;
				} else if (ArrayUtil.equalsText(KeyCodec.canonicalName(name),
						KeyCodec.canonicalName(certificateAlias))) {
					certificate = ce;
					break;
				} else if (certificate == null && (name.toLowerCase().indexOf(certificateAlias.toLowerCase()) > -1
						|| KeyCodec.canonicalName(name).toLowerCase().indexOf(KeyCodec.canonicalName(certificateAlias.toLowerCase())) > -1)) {
					// A substring match, tried both raw and canonical and ignoring case, keeps
					// only the first such entry, and a later fingerprint match can still replace
					// it.
					certificate = ce;
				}

				// The fingerprint is compared with the whole decoded certificate bytes.
				if (ArrayUtil.sameBytes(fingerprint, getEncodedCertificate(ce.certificate))) {
					certificate = ce;
				}
			}
		}

		CertificateInfo info = new CertificateInfo();
		// Key mode: the digests are taken over the DER form, from PEM text when the stored bytes
		// parse as PEM and from normalized bytes otherwise.
		if (publicKeyBytes != null && publicKeyBytes.length > 0) {
			info.setEncoded(publicKeyBytes);
			if (key != null && key.getAlgorithm() == 1) {
				info.setAlgorithm("RSA");
			} else if (key != null && key.getAlgorithm() == 2) {
				info.setAlgorithm("DSA");
			} else if (key != null && key.getAlgorithm() == 3) {
				info.setAlgorithm("ECC");
			}
			byte[] encodedBytes = AggregateBase.EMPTY_BYTES;
			RecordReader reader = KeyCodec.pemParser.parse(ArrayUtil
					.toText(publicKeyBytes));
			if (!reader.hasRecords()) {
				encodedBytes = KeyCodec.normalize(publicKeyBytes);
			} else {
				encodedBytes = KeyCodec.toDer(publicKeyBytes);
			}

			info.setMd5(KeyCodec.fingerprint("MD5", encodedBytes));
			info.setSha1(KeyCodec.fingerprint("SHA1", encodedBytes));
			info.setSha256(KeyCodec.fingerprint("SHA256", encodedBytes));
			if (key != null) {
				info.setAlias(key.getKeyId());
			}
		} else if (certificate != null) {
			// Sets the store's alias as a side effect of the lookup.
			alias = getSubjectName(certificate.certificate);
			byte[] encodedCertificate = getEncodedCertificate(certificate.certificate);
			info.setEncoded(encodedCertificate);
			info.setValidFrom(getValidFrom(certificate.certificate));
			info.setValidTo(getValidTo(certificate.certificate));
			info.setExtensions(getExtensions(certificate.certificate));
			info.setIssuer(getIssuerName(certificate.certificate));
			info.setSubject(certificate.alias);
			info.setAlgorithm(getKeyParameters(certificate.certificate));
			info.setKeySize(getKeySize(certificate.certificate));
			info.setSerialNumber(getSerialNumberHex(certificate.certificate));
			info.setSignatureAlgorithm(getSignatureAlgorithm(certificate.certificate));
			info.setName(alias);
			info.setMd5(KeyCodec.fingerprint("MD5", encodedCertificate));
			info.setSha1(KeyCodec.fingerprint("SHA1", encodedCertificate));
			info.setSha256(KeyCodec.fingerprint("SHA256", encodedCertificate));
			info.setVersion(getVersion(certificate.certificate));
			info.setFriendlyName(certificate.friendlyName);
			info.setSelfSigned(certificate.selfSigned);
		} else if (key == null) {
			// Fails only when nothing matched and no key is held; a key with no certificate
			// returns an empty info.
			throw new ProcessingException(272,
					"Cannot find specified certificate.");
		}

		certificateBytes = info.getEncoded();

		return info;

	}

	/**
	 * The holder's encoding is base64-decoded to raw certificate bytes before hashing, comparing
	 * or PEM wrapping.
	 */
	protected byte[] getEncodedCertificate(CertificateHolder certificate) {
		return ArrayUtil.decodeBase64(certificate.getEncoded());
	}

	protected String getValidFrom(CertificateHolder certificate) {
		return DateUtil.formatDate(KeyCodec
				.toDate(certificate.certificate.tbs.validity.start.value,
						certificate.certificate.tbs.validity.start.tag),
				"dd-MMM-yyyy HH:mm:ss");
	}

	protected String getValidTo(CertificateHolder certificate) {
		return DateUtil
				.formatDate(KeyCodec
						.toDate(certificate.certificate.tbs.validity.end.value,
								certificate.certificate.tbs.validity.end.tag),
						"dd-MMM-yyyy HH:mm:ss");
	}

	/**
	 * Returns an empty Vector when the certificate has no extensions.
	 */
	protected Vector getExtensions(CertificateHolder certificate) {
		if (certificate.certificate.tbs.extensions.present) {
			ExtensionCollector result = new ExtensionCollector();
			result.add(certificate.certificate.tbs.extensions.value);
			return KeyCodec.toVector(result);
		}

		return new Vector();
	}

	protected String getIssuerName(CertificateHolder certificate) {
		return KeyCodec
				.nameToString(certificate.certificate.tbs.issuer.name);
	}

	protected static String getKeyAlgorithmName(CertificateHolder certificate) {
		return KeyCodec
				.keyAlgorithmName(certificate.certificate.tbs.subjectPublicKey);
	}
	
	protected String getKeyParameters(CertificateHolder certificate) {
		return KeyCodec
				.keyParameters(certificate.certificate.tbs.subjectPublicKey);
	}

	protected int getKeySize(CertificateHolder certificate) {
		return KeyCodec.keySize(certificate.certificate.tbs.subjectPublicKey);
	}

	/**
	 * Pads to two hex digits per serial byte, so leading zero bytes survive: bytes 00 0A give
	 * BigInteger 10, "A", then "000A".
	 */
	protected String getSerialNumberHex(CertificateHolder certificate) {
		byte[] serial = certificate.certificate.tbs.serialNumber.value;
		BigInteger sn = new BigInteger(1, serial);
		String result = sn.toString(16).toUpperCase();
		for (int i = result.length(); i < (serial.length * 2); i++) {
			result = "0" + result;
		}
		return result;
	}
	
	protected String getSignatureAlgorithm(CertificateHolder certificate) {
		return KeyCodec.signatureAlgorithm(certificate.certificate.signature.algorithm.oid);
	}
	
	protected static String getSubjectName(CertificateHolder certificate) {
		return KeyCodec
				.nameToString(certificate.certificate.tbs.subject.name);
	}

	/**
	 * Maps the stored version number 0, 1 or 2 to V1, V2 or V3; any other value gives an empty
	 * string.
	 */
	protected String getVersion(CertificateHolder certificate) {
		int v = ((VersionField) certificate.certificate.tbs.version.content).value;
		
		switch (v) {
		case 0: return "V1";
		case 1: return "V2";
		case 2: return "V3";
		default: return ""; 
		}
	}

	/**
	 * Both arguments are ignored; the single held key answers every alias.
	 */
	public PrivateKey getPrivateKey(
			String certificateAlias,
			String passpharse) {
		if (key != null) {
			return key.getPrivateKey();
		}

		return null;
	}

	/**
	 * A held key always takes precedence. Otherwise "*" keeps the last entry, an exact match
	 * overwrites, the first substring match counts, and a fingerprint match overrides. Name
	 * matching here is case-sensitive.
	 */
	public PublicKey getPublicKey(
			String certificateAlias,
			byte[] fingerprint) {
		if (key != null) {
			return key.getPublicKey();
		}

		CertificateEntry certificate = null;

		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry ce = (CertificateEntry) certificates.get(i);
			if (certificateAlias.equals("*")) {
				certificate = ce;
			} else if (getSubjectName(ce.certificate).equals(certificateAlias)) {
				certificate = ce;
			} else if (certificate == null && getSubjectName(ce.certificate).indexOf(certificateAlias) > -1) {
				certificate = ce;
			}
			if (ArrayUtil.sameBytes(fingerprint, getEncodedCertificate(ce.certificate))) {
				certificate = ce;
			}
		}

		return getPublicKeyOf(certificate == null ? null : certificate.certificate);
	}

	protected PublicKey getPublicKeyOf(CertificateHolder certificate) {
		if (certificate == null) {
			return null;
		}
		return KeyCodec
				.publicKeyOf(certificate.certificate.tbs.subjectPublicKey);
	}

	/**
	 * Returns the base64 of the PEM text of the public key. Unlike getPublicKey, a matched
	 * certificate is preferred over the held key.
	 */
	public String getPublicKeyString(
			String certificateAlias,
			byte[] fingerprint) {
		CertificateEntry certificate = null;

		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry ce = (CertificateEntry) certificates.get(i);
			if (certificateAlias.equals("*")) {
				certificate = ce;
			} else if (getSubjectName(ce.certificate).equals(certificateAlias)) {
				certificate = ce;
			} else if (certificate == null && getSubjectName(ce.certificate).indexOf(certificateAlias) > -1) {
				certificate = ce;
			}
			if (ArrayUtil.sameBytes(fingerprint, getEncodedCertificate(ce.certificate))) {
				certificate = ce;
			}
		}

		byte[] encoded = AggregateBase.EMPTY_BYTES;
		PublicKey publicKey = null;
		String keyType = "";

		if (certificate != null && certificate.certificate != null) {
			publicKey = getPublicKeyOf(certificate.certificate);
			keyType = getKeyParameters(certificate.certificate);
		} else if (key != null) {
			publicKey = key.getPublicKey();
			if (key.getAlgorithm() == 1) {
				keyType = "RSA";
			} else if (key.getAlgorithm() == 2) {
				keyType = "DSA";
			} else if (key.getAlgorithm() == 3) {
				keyType = "ECC";
			}
		}

		if (publicKey != null) {
			encoded = publicKey.getEncoded();
		}

		// Only the three known type names are PEM wrapped; for any other type the DER bytes are
		// base64-encoded directly.
		if (keyType.equals("RSA")) {
			encoded = ArrayUtil.toPem(encoded, "PUBLIC KEY");
		} else if (keyType.equals("DSA")) {
			encoded = ArrayUtil.toPem(encoded, "PUBLIC KEY");
		} else if (keyType.equals("ECC")) {
			encoded = ArrayUtil.toPem(encoded, "PUBLIC KEY");
		}

		return ArrayUtil.encodeBase64(encoded);
	}

	/**
	 * Wraps the private key's encoded bytes as "PRIVATE KEY" PEM for algorithm codes 1 to 3, then
	 * base64-encodes the result; any failure returns null.
	 */
	public String getPrivateKeyString(
			String certificateAlias,
			String passpharse) {
		try {
			if (key == null) {
				return null;
			}

			PrivateKey privateKey = key.getPrivateKey();

			byte[] encoded = AggregateBase.EMPTY_BYTES;

			if (privateKey != null) {
				encoded = privateKey.getEncoded();
			}

			switch (getKeyAlgorithmCode()) {
			case 1: encoded = ArrayUtil.toPem(encoded, "PRIVATE KEY"); break;
			case 2: encoded = ArrayUtil.toPem(encoded, "PRIVATE KEY"); break;
			case 3: encoded = ArrayUtil.toPem(encoded, "PRIVATE KEY"); break;
			}

			return ArrayUtil.encodeBase64(encoded);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Any exception from the key is treated as having no private key.
	 */
	public boolean hasPrivateKey(String certificateAlias) {
		try {
			if (key == null) {
				return false;
			}

			PrivateKey privateKey = key.getPrivateKey();

			return privateKey != null;
		} catch (Exception ex) {
			return false;
		}
	}

	public String getPassphrase(String certificateAlias) {
		return "";
	}

	/**
	 * Returns the held key's algorithm code, -1 when only certificates are held, and 0 when the
	 * store is empty.
	 */
	public int getKeyAlgorithmCode() {
		if (this.key == null) {
			if (certificates.size() > 0) {
				return -1;
			} else {
				return 0;
			}
		} else {
			return this.key.getAlgorithm();
		}
	}

	/**
	 * Returns the leaf as PEM, followed by each verified issuer found in the store.
	 */
	public CertificateBlob[] getCertificateChain(
			String alias) {
		CertificateHolder ch = null;
		Vector chain = new Vector();

		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry ce = (CertificateEntry) certificates.get(i);
			// Alias matching is exact and case-sensitive, and the last matching entry wins; with
			// no match the first entry is used.
			if (ce.alias.equals(alias)) {
				ch = ce.certificate;
			}
		}

		if (ch == null && certificates.size() > 0) {
			ch = ((CertificateEntry) certificates.get(0)).certificate;
		}

		if (ch != null) {
			chain.add(new CertificateBlob(ArrayUtil.toPem(
					getEncodedCertificate(ch),
					"CERTIFICATE")));
			addIssuerChain(ch, chain);
		}

		return (CertificateBlob[]) chain
				.toArray(new CertificateBlob[0]);
	}

	/**
	 * Appends issuers to the chain one level at a time. A certificate whose subject equals its
	 * issuer ends the chain.
	 */
	private void addIssuerChain(CertificateHolder ch, Vector chain) {
		String subjectName = getSubjectName(ch);
		String issuerName = getIssuerName(ch);
		if (subjectName.equals(issuerName)) {
			return;
		}

		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry cr = (CertificateEntry) certificates.get(i);
			if (issuerName.equals(getSubjectName(cr.certificate))) {
				CertificateBlob cb = new CertificateBlob(ArrayUtil.toPem(getEncodedCertificate(cr.certificate),
												"CERTIFICATE"));
				try {
					// A candidate is added only when verifyIssuer confirms it; a CryptoException
					// moves on to the next candidate with the same subject.
					if (KeyCodec.verifyIssuer(ch.certificate, cb)) {
						chain.add(cb);
						addIssuerChain(cr.certificate, chain);
						break;
					}
				} catch (CryptoException e) {
				}
			}
		}
	}

	/**
	 * Passes every held certificate to the sink in list order, with its PEM bytes, subject, issuer
	 * and serial, and false as the last argument.
	 */
	public void exportCertificates(CertificateSink exporter) throws Exception {
		for (int i = 0; i < certificates.size(); i++) {
			CertificateEntry ce = (CertificateEntry) certificates.get(i);
			exporter.accept(
					ArrayUtil.toPem(getEncodedCertificate(ce.certificate),
							"CERTIFICATE"),
					getSubjectName(ce.certificate),
					getIssuerName(ce.certificate),
					getSerialNumberHex(ce.certificate),
					false);
		}
	}

	/**
	 * Converts each PEM blob of getCertificateChain into a Certificate through KeyCodec.
	 */
	public Certificate[] getCertificates(String alias) {
		CertificateBlob[] chain = getCertificateChain(alias);
		Certificate[] out = new Certificate[chain.length];

		for (int i = 0; i < chain.length; i++) {
			out[i] = KeyCodec.certificateOf(chain[i].getBytes());
		}

		return out;
	}

	/**
	 * Reads the bytes saved by the last findCertificateByName call, not the certificate list.
	 */
	public X509Certificate getX509Certificate() {
		if (this.certificateBytes != null && this.certificateBytes.length > 0) {
			return KeyCodec.certificateOf(this.certificateBytes);
		}

		return null;
	}

	/**
	 * Always throws with code 702; certificates can enter the store only through load.
	 */
	public void setCertificate(X509Certificate certificate) {
		throw new ProcessingException(702,
				"Functionality not available");
	}

}
