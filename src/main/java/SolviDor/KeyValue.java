/*
 * Pairs a text key with a text value, with equality decided by the key alone.
 */
package SolviDor;

public class KeyValue
extends BaseData{
    private String key = "";
    private String value = "";

    public KeyValue(){
        this("", "");
    }

    public KeyValue(final String s, final String s1){
        setKey(s);
        setValue(s1);
    }

    public void setKey(final String s){
        key = s;
    }

    public void setValue(final String s){
        value = s;
    }

    public String getKey(){
        return key;
    }

    public String getValue(){
        return value;
    }

    /**
     * A String matches when it equals the key, and a KeyValue matches when its key equals this
     * key, values aside; for example ("a", "1") equals "a" and also equals ("a", "2"). Null and
     * other types give false.
     */
    public boolean equals(final Object obj){
        if(obj instanceof String)
            return getKey().equals((String)obj);
        if(obj instanceof KeyValue){
            final KeyValue keyvalue = (KeyValue)obj;
            return getKey().equals(keyvalue.getKey());
        }else{
            return false;
        }
    }

    public Object clone()
    throws CloneNotSupportedException{
        return super.clone();
    }
}
