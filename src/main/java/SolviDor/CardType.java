package SolviDor;

/**
 * One entry of the CardTypes table: a card type id and name, the number prefixes and exact lengths
 * that identify it, and the priority used when several entries match.
 */
public class CardType
{
   public int typeId;
   public String typeName;
   public String[] prefixes;
   public int[] lengths;
   public int priority;

   public CardType(int typeId, String typeName, String[] prefixes, int[] lengths, int priority)
   {
      this.typeId = typeId;
      this.typeName = typeName;
      this.prefixes = prefixes;
      this.lengths = lengths;
      this.priority = priority;
   }
}
