/*
 * Static table describing card brands by number prefix and length. Each entry gives a numeric
 * code, a display name, its prefixes, up to four accepted lengths with -1 filling unused slots,
 * and one further int.
 */
package SolviDor;

public class CardTypes
{
   /**
    * Codes repeat: 5 covers both Diners entries and 8 both Maestro entries. Maestro is split in
    * two because an entry holds only four lengths (12 to 15, then 16 to 19). Prefixes also overlap
    * across entries, such as '4' with the Visa Electron prefixes and '62' with '622', so which
    * entry a number matches depends on how the reading code orders and compares them.
    */
   public static final CardType[] CARD_TYPES = {
         new CardType(1, "Visa", new String[] {
               "4"
         }, new int[] {
               13, 16, 19, -1
         }, 0),
         new CardType(7, "Visa Electron", new String[] {
               "4026", "417500", "4405", "4508", "4844", "4913", "4917"
         }, new int[] {
               16, -1, -1, -1
         }, 1),
         new CardType(2, "MasterCard", new String[] {
               "51", "52", "53", "54", "55", "2"
         }, new int[] {
               16, 17, 18, 19
         }, 0),
         new CardType(3, "American Express", new String[] {
               "34", "37"
         }, new int[] {
               15, -1, -1, -1
         }, 0),
         new CardType(4, "Discover", new String[] {
               "6011", "65", "64", "622"
         }, new int[] {
               16, 19, -1, -1
         }, 2),
         new CardType(6, "Japan Credit Bureau (JCB)", new String[] {
               "35"
         }, new int[] {
               16, -1, -1, -1
         }, 0),
         new CardType(5, "Diners Club Carte Blanche", new String[] {
               "300", "301", "302", "303", "304", "305"
         }, new int[] {
               14, -1, -1, -1
         }, 0),
         new CardType(5, "Diners Club International", new String[] {
               "36"
         }, new int[] {
               14, -1, -1, -1
         }, 0),
         new CardType(9, "China UnionPay", new String[] {
               "62", "88"
         }, new int[] {
               16, 17, 18, 19
         }, 1),
         new CardType(10, "Irish Laser Card", new String[] {
               "6304", "6706", "6709", "6771"
         }, new int[] {
               16, 17, 18, 19
         }, 1),
         new CardType(8, "Maestro International", new String[] {
               "50", "5612", "5893", "0604", "60", "63", "67"
         }, new int[] {
               12, 13, 14, 15
         }, 0),
         new CardType(8, "Maestro International", new String[] {
               "50", "5612", "5893", "0604", "60", "63", "67"
         }, new int[] {
               16, 17, 18, 19
         }, 0)
   };
}
