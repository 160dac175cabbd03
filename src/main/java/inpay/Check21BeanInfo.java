/*
 * Describes Check21 to JavaBeans tools by icon kind and by property. Each property gets a
 * descriptor that names its accessors and gives a short description, and the enumerated and
 * license properties also get a property editor. Descriptors are resolved by reflection against
 * Check21, so the accessor names here must match its methods exactly.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class Check21BeanInfo extends SimpleBeanInfo
{
/**
 * Every descriptor resolves its getter and setter against this class.
 */
Class beanClass = Check21.class;

/**
 * The mono kinds return the colour images from the same paths; any other kind gives null.
 */
public Image getIcon(int iconKind) {
	switch ( iconKind ) {
	case BeanInfo.ICON_COLOR_16x16:
		return loadImage("img/gif16c/check21.gif");
	case BeanInfo.ICON_COLOR_32x32:
		return loadImage("img/gif32c/check21.gif");
	case BeanInfo.ICON_MONO_16x16:
		return loadImage("img/gif16c/check21.gif");
	case BeanInfo.ICON_MONO_32x32:
		return loadImage("img/gif32c/check21.gif");
	default: return null;
	}
}


/**
 * If any named accessor is missing, the descriptor constructor throws IntrospectionException. The
 * trace is then printed and null is returned, which tells an introspector to fall back to
 * automatic analysis of Check21.
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
try{
// About and RuntimeLicense use custom editors that query the license checker.
PropertyDescriptor pd0 = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
pd0.setPropertyEditorClass(Check21AboutPropertyEditor.class);
PropertyDescriptor pdL = new PropertyDescriptor("RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");
pdL.setPropertyEditorClass(Check21RuntimeLicensePropertyEditor.class);
PropertyDescriptor pd1 = new PropertyDescriptor("businessDate", beanClass, "getBusinessDate", "setBusinessDate");
pd1.setShortDescription("The year, month, and day that designates the business date at the Bank of First Deposit.");
PropertyDescriptor pd2 = new PropertyDescriptor("cashLetterId", beanClass, "getCashLetterId", "setCashLetterId");
pd2.setShortDescription("A code used to uniquely identify the cash letter inside the file.");
// A null write method makes checks, fileData and SSLServerCert read-only. checks, fileData, FTP
// and origin are also marked hidden for property sheets.
PropertyDescriptor pd3 = new PropertyDescriptor("checks", beanClass, "getChecks", null);
pd3.setShortDescription("Collection of checks to be written to the file.");pd3.setHidden(true);
PropertyDescriptor pd4 = new PropertyDescriptor("collectionType", beanClass, "getCollectionType", "setCollectionType");
pd4.setShortDescription("A code that indicates the type of cash letter and bundle contained in the file.");
// Enumerated int properties get editors that display the constant names; those editors keep their
// own copies of the Check21 constants.
pd4.setPropertyEditorClass(Check21CollectionTypePropertyEditor.class);
PropertyDescriptor pd5 = new PropertyDescriptor("cycleNumber", beanClass, "getCycleNumber", "setCycleNumber");
pd5.setShortDescription("Denotes the cycle under which the file is created.");
PropertyDescriptor pd6 = new PropertyDescriptor("destinationName", beanClass, "getDestinationName", "setDestinationName");
pd6.setShortDescription("The short name that identifies the institution that receives the file.");
PropertyDescriptor pd7 = new PropertyDescriptor("destinationRoutingNumber", beanClass, "getDestinationRoutingNumber", "setDestinationRoutingNumber");
pd7.setShortDescription("This number identifies the institution that receives the file.");
PropertyDescriptor pd8 = new PropertyDescriptor("documentationType", beanClass, "getDocumentationType", "setDocumentationType");
pd8.setShortDescription("A code that indicates the type of documentation that supports all Checks records in the file.");
PropertyDescriptor pd9 = new PropertyDescriptor("fileData", beanClass, "getFileData", null);
pd9.setShortDescription("Contains the binary contents of the X9.37 file created by the BuildFile method.");pd9.setHidden(true);
PropertyDescriptor pd10 = new PropertyDescriptor("filename", beanClass, "getFilename", "setFilename");
pd10.setShortDescription("Path and name of the file to be written to disk by the BuildFile method.");
PropertyDescriptor pd11 = new PropertyDescriptor("FTP", beanClass, "getFTP", "setFTP");
pd11.setShortDescription("Information about the FTP or FTPS server you're uploading to.");pd11.setHidden(true);
PropertyDescriptor pd12 = new PropertyDescriptor("origin", beanClass, "getOrigin", "setOrigin");
pd12.setShortDescription("Contains information about the originator of this file and the checks contained within.");
pd12.setHidden(true);
PropertyDescriptor pd13 = new PropertyDescriptor("recordType", beanClass, "getRecordType", "setRecordType");
pd13.setShortDescription("A code that indicates the type of records contained in this file.");
pd13.setPropertyEditorClass(Check21RecordTypePropertyEditor.class);
PropertyDescriptor pd14 = new PropertyDescriptor("returnRoutingNumber", beanClass, "getReturnRoutingNumber", "setReturnRoutingNumber");
pd14.setShortDescription("A routing number indicating the location to which returns and return notifications should be sent.");
PropertyDescriptor pd15 = new PropertyDescriptor("settlementDate", beanClass, "getSettlementDate", "setSettlementDate");
pd15.setShortDescription("The date that the institution that created the file expects settlement.");
PropertyDescriptor pd16 = new PropertyDescriptor("SSLAcceptServerCert", beanClass, "getSSLAcceptServerCert", "setSSLAcceptServerCert");
pd16.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.");
PropertyDescriptor pd17 = new PropertyDescriptor("SSLCert", beanClass, "getSSLCert", "setSSLCert");
pd17.setShortDescription("The certificate to be used during SSL negotiation.");
PropertyDescriptor pd18 = new PropertyDescriptor("SSLServerCert", beanClass, "getSSLServerCert", null);
pd18.setShortDescription("The server certificate for the last established connection.");
PropertyDescriptor pd19 = new PropertyDescriptor("SSLStartMode", beanClass, "getSSLStartMode", "setSSLStartMode");
pd19.setShortDescription("Determines how the component starts the SSL negotiation.");
pd19.setPropertyEditorClass(Check21SSLStartModePropertyEditor.class);


// About and RuntimeLicense come after the file properties, so tools that list in array order show
// them last.
PropertyDescriptor rv[] = { pd1, pd2, pd3, pd4, pd5, pd6, pd7, pd8, pd9, pd10, pd11, pd12, pd13, pd14, pd15, pd16, pd17, pd18, pd19, pd0, pdL };
return rv;
} catch(IntrospectionException e) { e.printStackTrace(); return null; }
}
}
