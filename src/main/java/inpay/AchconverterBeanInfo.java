/*
 * Describes the Achconverter bean to builder tools: which icons to show and which properties
 * exist, with their accessors, descriptions and editors. Properties given a null setter appear
 * read-only, schema is hidden, and About, RuntimeLicense and verifyMode get custom property
 * editors.
 */
package inpay;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AchconverterBeanInfo
    extends SimpleBeanInfo {

  Class beanClass = Achconverter.class;

  @Override
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/achconverter.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/achconverter.gif");
      // Monochrome requests reuse the colour GIFs of the same size; any other icon kind gets null.
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/achconverter.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/achconverter.gif");
    }
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Each PropertyDescriptor finds the named getter and setter on Achconverter by reflection
      // and throws IntrospectionException if either is missing.
      PropertyDescriptor pAbout = new PropertyDescriptor("About",
          beanClass, "getAbout", "setAbout");

      // This editor shows the about text, and opening its custom editor launches the about page in
      // a browser.
      pAbout.setPropertyEditorClass(AchconverterAboutPropertyEditor.class);

      PropertyDescriptor pRuntimeLicense = new PropertyDescriptor(
          "RuntimeLicense", beanClass, "getRuntimeLicense", "setRuntimeLicense");

      pRuntimeLicense.setPropertyEditorClass(
          AchconverterRuntimeLicensePropertyEditor.class);

      // A null write method name makes the property read-only in tools, as for all the engine
      // totals below.
      PropertyDescriptor pFileBatchCount = new PropertyDescriptor(
          "fileBatchCount",
          beanClass, "getFileBatchCount", null);
      pFileBatchCount.setShortDescription(
          "Total number of batches contained in the file.");

      PropertyDescriptor pFileBlockCount = new PropertyDescriptor(
          "fileBlockCount",
          beanClass, "getFileBlockCount", null);
      pFileBlockCount.setShortDescription(
          "Total number of blocks in a file.");

      PropertyDescriptor pFileCreditTotal = new PropertyDescriptor(
          "fileCreditTotal",
          beanClass, "getFileCreditTotal", null);
      pFileCreditTotal.setShortDescription(
          "Total amount credited to the merchant's bank account.");

      PropertyDescriptor pFileDebitTotal = new PropertyDescriptor(
          "fileDebitTotal",
          beanClass, "getFileDebitTotal", null);
      pFileDebitTotal.setShortDescription(
          "Total amount debited from the merchant's bank account.");

      PropertyDescriptor pFileEntryCount = new PropertyDescriptor(
          "fileEntryCount",
          beanClass, "getFileEntryCount", null);
      pFileEntryCount.setShortDescription(
          "Total number of entries in a file.");

      PropertyDescriptor pFileEntryHash = new PropertyDescriptor("fileEntryHash",
          beanClass, "getFileEntryHash", null);
      pFileEntryHash.setShortDescription(
          "Hash of the routing numbers from each detail record in the file.");

      PropertyDescriptor pInputFile = new PropertyDescriptor("inputFile",
          beanClass, "getInputFile", "setInputFile");
      pInputFile.setShortDescription(
          "Specifies the file to read data from when calling ConvertXML or ConvertACH .");

      PropertyDescriptor pInputString = new PropertyDescriptor("inputString",
          beanClass, "getInputString", "setInputString");
      pInputString.setShortDescription(
          "Data in memory to read from when calling ConvertXML or ConvertACH .");

      PropertyDescriptor pOutputFile = new PropertyDescriptor("outputFile",
          beanClass, "getOutputFile", "setOutputFile");
      pOutputFile.setShortDescription(
          "Specifies the file data is written to when calling ConvertXML or ConvertACH .");

      PropertyDescriptor pOutputString = new PropertyDescriptor("outputString",
          beanClass, "getOutputString", null);
      pOutputString.setShortDescription(
          "Contains the results from ConvertXML or ConvertACH .");

      PropertyDescriptor pSchema = new PropertyDescriptor("schema",
          beanClass, "getSchema", null);
      pSchema.setShortDescription(
          "Returns the XSD Schema used to create XML from ACH files.");
      // Hidden properties are left out of normal property sheets, but getSchema itself stays
      // callable.
      pSchema.setHidden(true);

      PropertyDescriptor pVerifyMode = new PropertyDescriptor("verifyMode",
          beanClass, "getVerifyMode", "setVerifyMode");
      pVerifyMode.setShortDescription(
          "Determines how the totals in the Batch and File control records are validated.");
      // Lets the property sheet show and accept the vm constant names instead of raw integers.
      pVerifyMode.setPropertyEditorClass(AchconverterVerifyModePropertyEditor.class);

      // Tools receive the properties in this array order, so About and RuntimeLicense come last.
      PropertyDescriptor pd[] = {
          pFileBatchCount,
          pFileBlockCount,
          pFileCreditTotal,
          pFileDebitTotal,
          pFileEntryCount,
          pFileEntryHash,
          pInputFile,
          pInputString,
          pOutputFile,
          pOutputString,
          pSchema,
          pVerifyMode,
          pAbout,
          pRuntimeLicense};
      return pd;

    }
    catch (IntrospectionException e) {
      e.printStackTrace();
      // Returning null tells the Introspector to fall back to discovering the bean's properties by
      // reflection.
      return null;
    }
  }

}
