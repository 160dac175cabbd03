/*
 * Describes the Level3 bean to JavaBeans builders. getIcon chooses a 16- or 32-pixel GIF for
 * colour and monochrome alike, and getPropertyDescriptors reports exactly four properties.
 * lineItems and specialFields have no setter and so are read-only, with specialFields also hidden
 * from property sheets, while About and RuntimeLicense get dedicated editors. If any accessor name
 * fails to resolve on Level3, the method returns null and the Introspector falls back to
 * reflection-based discovery.
 */
package inpay;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Level3BeanInfo extends SimpleBeanInfo {

    Class beanClass = Level3.class;

    //icon info
    public java.awt.Image getIcon(int iconKind) {
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            return loadImage("img/gif16c/level3.gif");
        case BeanInfo.ICON_COLOR_32x32:
            return loadImage("img/gif32c/level3.gif");
        case BeanInfo.ICON_MONO_16x16:
            return loadImage("img/gif16c/level3.gif");
        case BeanInfo.ICON_MONO_32x32:
            return loadImage("img/gif32c/level3.gif");
        default:
            // Unknown icon kinds return null, meaning no icon is available.
            return null;
        }
    }

    //property descriptors
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor _About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
            _About.setPropertyEditorClass(Level3AboutPropertyEditor.class);
            PropertyDescriptor _RuntimeLicense = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");
            _RuntimeLicense.setPropertyEditorClass(Level3RuntimeLicensePropertyEditor.class);
            PropertyDescriptor lineItems = new PropertyDescriptor("lineItems", beanClass, "getLineItems", null);
            lineItems.setShortDescription("A collection of line items to be included in the Level 3 addendum.");
            PropertyDescriptor specialFields = new PropertyDescriptor("specialFields", beanClass, "getSpecialFields", null);
            specialFields.setShortDescription("A list of additional fields to send in the request.");
            specialFields.setHidden(true);

            PropertyDescriptor rv[] = {lineItems, specialFields, _About, _RuntimeLicense};

            return rv;
        }
        catch(IntrospectionException e) {
            e.printStackTrace();
            return null;
        }
    }
}
