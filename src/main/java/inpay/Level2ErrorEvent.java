/*
 * Error event with public code and message fields, constructed only within package inpay.
 */
package inpay;

public class  Level2ErrorEvent extends java.util.EventObject {

    public int errorCode = 0;
    public String description = null;
    
    Level2ErrorEvent (Object source) {
        super(source);
    }
}
