/*
 * Error event with public code and message fields, constructed only within package inpay.
 */
package inpay;

public class  Level3ErrorEvent extends java.util.EventObject {

    public int errorCode = 0;
    public String description = null;
    
    Level3ErrorEvent (Object source) {
        super(source);
    }
}
