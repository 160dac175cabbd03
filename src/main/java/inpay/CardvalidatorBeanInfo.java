/*
 * Describes the Cardvalidator bean to visual builders: an icon for each requested kind, and eleven
 * property descriptors that bind each shown name to Cardvalidator's getters and setters. Read-only
 * results get no setter. The two coded int properties are hidden and shown through tag editors.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class CardvalidatorBeanInfo extends SimpleBeanInfo {

    /**
     * Every descriptor resolves its method names against this class; a name with no matching
     * method makes the constructor throw IntrospectionException.
     */
    Class beanClass = inpay.Cardvalidator.class;

/**
 * Loads the images shown in the IDE to represent this bean.
 */
    public Image getIcon(int type) {
        if (type == BeanInfo.ICON_COLOR_16x16) {
            return loadImage("img/gif16c/cardvalidator.gif");
        }
        if (type == BeanInfo.ICON_COLOR_32x32) {
            return loadImage("img/gif32c/cardvalidator.gif");
        }
        // Mono requests reuse the colour images, so each size maps to a single file whatever
        // colour kind is asked for.
        if (type == BeanInfo.ICON_MONO_16x16) {
            return loadImage("img/gif16c/cardvalidator.gif");
        }
        if (type == BeanInfo.ICON_MONO_32x32) {
            return loadImage("img/gif32c/cardvalidator.gif");
        }
        // Any other icon kind returns null, which SimpleBeanInfo callers read as no icon.
        return null;
    }

/**
 * Describes the design-time properties of the bean.
 */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Stays null if any descriptor fails, and a null result tells the Introspector to fall
        // back to its own reflection-based analysis.
        PropertyDescriptor[] desc = null;
        try {

            // About and RuntimeLicense use capitalised names and custom editors; setAbout ignores
            // its argument, so About only displays text.
            PropertyDescriptor pd_About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
            pd_About.setPropertyEditorClass(CardvalidatorAboutPropertyEditor.class);

            PropertyDescriptor pd_RuntimeLicense = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");
            pd_RuntimeLicense.setPropertyEditorClass(CardvalidatorRuntimeLicensePropertyEditor.class);

            PropertyDescriptor pd_CardExpMonth = new PropertyDescriptor("cardExpMonth", beanClass, "getCardExpMonth", "setCardExpMonth");
            pd_CardExpMonth.setShortDescription("Expiration month of the credit card specified in CardNumber .");
            PropertyDescriptor pd_CardExpYear = new PropertyDescriptor("cardExpYear", beanClass, "getCardExpYear", "setCardExpYear");
            pd_CardExpYear.setShortDescription("Expiration year of the credit card specified in CardNumber .");
            PropertyDescriptor pd_CardNumber = new PropertyDescriptor("cardNumber", beanClass, "getCardNumber", "setCardNumber");
            pd_CardNumber.setShortDescription("Credit card number to be validated.");
            // A null write-method name makes the property read-only; cardType is hidden, and its
            // int code is shown through the tag editor.
            PropertyDescriptor pd_CardType = new PropertyDescriptor("cardType", beanClass, "getCardType", null);
            pd_CardType.setShortDescription("Type of the credit card specified in CardNumber .");
            pd_CardType.setHidden(true);
            pd_CardType.setPropertyEditorClass(CardvalidatorCardTypePropertyEditor.class);

            PropertyDescriptor pd_CardTypeDescription = new PropertyDescriptor("cardTypeDescription", beanClass, "getCardTypeDescription", null);
            pd_CardTypeDescription.setShortDescription("Human-readable description of the CardType .");
            // Boolean results are read through is-prefixed getters, matching isDateCheckPassed and
            // isDigitCheckPassed on Cardvalidator.
            PropertyDescriptor pd_DateCheckPassed = new PropertyDescriptor("dateCheckPassed", beanClass, "isDateCheckPassed", null);
            pd_DateCheckPassed.setShortDescription("Indicates whether the card is expired or not.");
            PropertyDescriptor pd_DigitCheckPassed = new PropertyDescriptor("digitCheckPassed", beanClass, "isDigitCheckPassed", null);
            pd_DigitCheckPassed.setShortDescription("Indicates the results of the Luhn Digit Check algorithm.");
            PropertyDescriptor pd_TrackData = new PropertyDescriptor("trackData", beanClass, "getTrackData", "setTrackData");
            pd_TrackData.setShortDescription("Magnetic stripe data read off the credit card.");
            PropertyDescriptor pd_TrackType = new PropertyDescriptor("trackType", beanClass, "getTrackType", null);
            pd_TrackType.setShortDescription("Indicates the type of the specified TrackData .");
            pd_TrackType.setHidden(true);
            pd_TrackType.setPropertyEditorClass(CardvalidatorTrackTypePropertyEditor.class);

            desc = new PropertyDescriptor[] {pd_CardExpMonth, pd_CardExpYear, pd_CardNumber, pd_CardType, pd_CardTypeDescription,pd_DateCheckPassed, pd_DigitCheckPassed, pd_TrackData, pd_TrackType, pd_About, pd_RuntimeLicense,
                                 };
        } catch (IntrospectionException ex) {
            // Printed rather than rethrown, so a single bad method name drops every descriptor and
            // the method returns null.
            ex.printStackTrace();
        }
        return desc;
    }

}
