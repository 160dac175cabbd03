/*
 * Holds four originator strings that start empty, are read and set one at a time, cleared together
 * by reset and copied by clone; each setter takes its argument as given.
 */
package SolviDor;

/**
 * The originator of a cash letter: its name, routing number and contact, written into the file
 * header (01), cash letter header (10), cash letter control (90) and file control (99) records.
 */
public class FileHeader implements Cloneable {
   private String originName = "";
   private String routingNumber = "";
   private String contactName = "";
   private String contactPhone = "";

   public FileHeader() {
   }

   public FileHeader(String originName, String routingNumber, String contactName, String contactPhone) {
      this.originName = originName;
      this.routingNumber = routingNumber;
      this.contactName = contactName;
      this.contactPhone = contactPhone;
   }

   /**
    * Puts every field back to its empty default and always returns 0, as each setter does.
    */
   public int reset() {
      originName = "";
      routingNumber = "";
      contactName = "";
      contactPhone = "";
      return 0;
   }

   public String getOriginName() {return originName;}
   public int setOriginName(String arg) throws ProcessingException {originName = arg; return 0;}
   public String getRoutingNumber() {return routingNumber;}
   public int setRoutingNumber(String arg) throws ProcessingException {routingNumber = arg; return 0;}
   public String getContactName() {return contactName;}
   public int setContactName(String arg) throws ProcessingException {contactName = arg; return 0;}
   public String getContactPhone() {return contactPhone;}
   public int setContactPhone(String arg) throws ProcessingException {contactPhone = arg; return 0;}

   /**
    * The copy comes field by field from Object.clone; since the fields are immutable strings,
    * setting a field on the copy leaves the original unchanged.
    */
   @Override
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException ex) {
         // Cannot happen because the class implements Cloneable, so it surfaces as an
         // InternalError rather than a checked exception.
         throw new InternalError(ex.toString());
      }
   }
}
