/*
 * Holds a UTC time as text and encodes it as a primitive value under tag 0x17.
 */
package SolviDor;

class UtcTimeValue extends Asn1Value
{
  String value = "";

  public UtcTimeValue()
  {
    tag = 0x17;
    setConstructed(false);
  }

  @Override
  public void encode(Asn1Writer out)
    throws ProcessingException
  {
    out.writeValue(ArrayUtil.getBytes(value), tag);
  }

  @Override
  protected void onDecoded()
  {
    value = ArrayUtil.asString(content);
    // Keeps the tag actually read, so a later encode writes that tag back.
    tag = decodedTag;
  }
}
