/*
 * Encodes and decodes a start time followed by an end time as one value under tag 0x30.
 */
package SolviDor;

class UtcTimeRange
  extends Asn1Value
{

  UtcTimeValue start = new UtcTimeValue();
  UtcTimeValue end = new UtcTimeValue();

  public UtcTimeRange()
  {
    tag = 0x30;
  }

  @Override
  public void encode(Asn1Writer out)
  {
    Asn1Writer temp = new Asn1Writer();
    start.encode(temp);
    end.encode(temp);
    // Both encoded times go inside a single wrapper under this object's tag.
    temp.wrap(tag);
    out.writeRaw(temp.toSequence());
  }

  @Override
  protected int decodeValue(byte[] packet, int offset)
  {
    // Decoding stops at the first time that fails and returns the offset reached, so decodeEnd
    // runs only after both times decode.
    offset = start.decode(packet, offset);
    if (!start.decoded)
      return offset;
    offset =  end.decode(packet, offset);
    if (!end.decoded)
      return offset;
    return decodeEnd(packet, offset);
  }
}
