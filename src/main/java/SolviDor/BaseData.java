package SolviDor;

/**
 * Base of the small value records (key/value pairs, cookies, byte data); copies are made with
 * clone().
 */
public class BaseData implements Cloneable {
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
