/*
 * Encodes a curve OID and public key bytes as one SEQUENCE. It holds version 0, an algorithm
 * SEQUENCE with a fixed OID then curveOid, and a SEQUENCE of version 1 and publicKey written under
 * tag 4.
 */
package SolviDor;

class EcKeyParameters extends Asn1Value
{
  String curveOid;
  byte[] publicKey;
  
  public EcKeyParameters()
  {
    tag = 0x30;
  }

  @Override
  public void encode(Asn1Writer out) throws ProcessingException
  {
    Asn1Writer algOid = new Asn1Writer();
    algOid.begin();
    algOid.writeOid("1.2.840.10045.2.1");
    algOid.writeOid(curveOid);

    Asn1Writer pubKey = new Asn1Writer();
    pubKey.begin();
    pubKey.writeInteger(1);
    pubKey.writeTagged(publicKey, 4);

    Asn1Writer compound = new Asn1Writer();
    compound.begin();
    compound.writeInteger(0);
    compound.writeRaw(algOid.toSequence());
    // The inner structure (a SEQUENCE) is wrapped again under tag 4.
    compound.writeTagged(pubKey.toSequence(), 4);

    out.writeRaw(compound.toSequence());
  }
}
