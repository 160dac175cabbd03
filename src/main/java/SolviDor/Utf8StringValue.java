/*
 * Encodes its raw content bytes unchanged under tag 0x0c.
 */
package SolviDor;

class Utf8StringValue extends Asn1Value
{
  public Utf8StringValue()
  {
    tag = 0x0c;
  }

  @Override
  public void encode(Asn1Writer out) throws ProcessingException
  {
    out.writeValue(content, tag);
  }
}
