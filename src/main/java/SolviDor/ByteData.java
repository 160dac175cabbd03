/*
 * Holds a named byte array with a boolean flag. The constructor keeps the caller's array
 * reference, and getData returns the stored array, while setData stores whatever ArrayUtil.copy
 * returns for the given array.
 */
package SolviDor;

public class ByteData extends BaseData
{
   private String name = "";
   private byte[] data = new byte[0];
   private boolean flag = false;

   public ByteData(String name, byte[] data, boolean flag)
   {
      super();
      this.name = name;
      this.data = data;
      this.flag = flag;
   }

   public String getName() {
      return name;
   }

   public byte[] getData() {
      return data;
   }

   public boolean isFlag() {
      return flag;
   }

   public void setData(byte[] data) {
      this.data = ArrayUtil.copy(data);
   }

   @Override
   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }
}
