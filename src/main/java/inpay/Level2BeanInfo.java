/*
 * Describes the Level2 bean to JavaBeans introspection and visual builders. getIcon picks one of
 * two GIF resources by the requested size. getPropertyDescriptors builds an explicit list of ten
 * properties from Level2's accessor names and attaches custom editors to About, RuntimeLicense and
 * taxExempt. Because an explicit array is returned, these are the only properties the Introspector
 * reports for Level2. If creating a descriptor fails, the method returns null, which makes the
 * Introspector fall back to its own reflection-based discovery.
 */
package inpay;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Level2BeanInfo extends SimpleBeanInfo {

    /**
     * Class against which every descriptor's getter and setter names are resolved; a name not
     * found on it raises IntrospectionException.
     */
    Class beanClass = Level2.class;

    //icon info
    public java.awt.Image getIcon(int iconKind) {
        // Monochrome requests reuse the colour images. loadImage returns null when the resource
        // cannot be found, and unknown kinds also give null, meaning no icon.
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            return loadImage("img/gif16c/level2.gif");
        case BeanInfo.ICON_COLOR_32x32:
            return loadImage("img/gif32c/level2.gif");
        case BeanInfo.ICON_MONO_16x16:
            return loadImage("img/gif16c/level2.gif");
        case BeanInfo.ICON_MONO_32x32:
            return loadImage("img/gif32c/level2.gif");
        default:
            return null;
        }
    }

    //property descriptors
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor _About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
            _About.setPropertyEditorClass(Level2AboutPropertyEditor.class);
            PropertyDescriptor _RuntimeLicense = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");
            _RuntimeLicense.setPropertyEditorClass(Level2RuntimeLicensePropertyEditor.class);
            PropertyDescriptor dutyAmount = new PropertyDescriptor("dutyAmount", beanClass, "getDutyAmount", "setDutyAmount" );
            dutyAmount.setShortDescription("Duty fees (if any) for imported goods.");
            PropertyDescriptor freightAmount = new PropertyDescriptor("freightAmount", beanClass, "getFreightAmount", "setFreightAmount" );
            freightAmount.setShortDescription("Shipping charges associated with this transaction.");
            PropertyDescriptor pONumber = new PropertyDescriptor("PONumber", beanClass, "getPONumber", "setPONumber" );
            pONumber.setShortDescription("Purchase order number assigned by the merchant.");
            PropertyDescriptor shipFromZip = new PropertyDescriptor("shipFromZip", beanClass, "getShipFromZip", "setShipFromZip" );
            shipFromZip.setShortDescription("Zip code the goods are being shipped from.");
            PropertyDescriptor shipToZip = new PropertyDescriptor("shipToZip", beanClass, "getShipToZip", "setShipToZip" );
            shipToZip.setShortDescription("Zip code the goods are being shipped TO.");
            // A null setter name makes specialFields read-only, and setHidden keeps it off builder
            // property sheets while it is still reported.
            PropertyDescriptor specialFields = new PropertyDescriptor("specialFields", beanClass, "getSpecialFields", null );
            specialFields.setShortDescription("A list of additional fields to send in the request.");
            specialFields.setHidden(true);
            PropertyDescriptor taxAmount = new PropertyDescriptor("taxAmount", beanClass, "getTaxAmount", "setTaxAmount" );
            taxAmount.setShortDescription("Sales tax charged in addition to the original TransactionAmount.");
            PropertyDescriptor taxExempt = new PropertyDescriptor("taxExempt", beanClass, "getTaxExempt", "setTaxExempt" );
            taxExempt.setShortDescription("Specifies the tax exempt status of the transaction.");
            taxExempt.setPropertyEditorClass(Level2TaxExemptPropertyEditor.class);

            PropertyDescriptor rv[] = {dutyAmount, freightAmount, pONumber, shipFromZip, shipToZip, specialFields, taxAmount, taxExempt, _About, _RuntimeLicense};

            return rv;
        }
        catch(IntrospectionException e) {
            // One bad accessor name discards all ten descriptors, not just the failing one.
            e.printStackTrace();
            return null;
        }
    }
}
