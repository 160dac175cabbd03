package SolviDor;

import java.util.Vector;

/**
 * Holds the Level II fields and special fields and converts them to and from a Level2Aggregate XML
 * element.
 */
public class Level2Data extends BaseController {

	// Level2Data stores the fields of Level II data and converts them
	// to and from XML.
	private Level2Listener errorListener;
	TextBuffer dutyAmount = new TextBuffer();
	TextBuffer freightAmount = new TextBuffer();
	int taxExempt;
	TextBuffer poNumber = new TextBuffer();
	TextBuffer shipFromZip = new TextBuffer();
	TextBuffer shipToZip = new TextBuffer();
	TextBuffer taxAmount = new TextBuffer();

	
	/**
	 * Parallel lists: a name and its value share an index. appendXml rebuilds both from fields,
	 * and parseXml fills them from the XML.
	 */
	IntList specialFieldNames   = new IntList();
	IntList specialFieldValues  = new IntList();
	/**
	 * KeyValue entries added through addField. At write time this is where special fields come
	 * from.
	 */
	protected Vector fields = new Vector();
	
	TextFormatter xmlWriter = new TextFormatter();

	// Creates the Level II data object.
   public Level2Data(Object level2Listener, Object parentObject) {
	   super(parentObject);
      // Any other object, null included, leaves errorListener null, so reportError then does
      // nothing.
      if (level2Listener instanceof Level2Listener) {
         errorListener = (Level2Listener) level2Listener;
      }
   }


   @Override
   public void reportError( int errorCode, String errorDesc ) {
      // Passes errors on to the listener, if one was given.
      if (errorListener != null) {
         errorListener.fireError(errorCode, errorDesc);
      }
   }
   // Returns the duty amount.
   public String getDutyAmount() {
       return dutyAmount.getText();
   }
   // Returns the freight amount.
   public String getFreightAmount() {
       return freightAmount.getText();
   }
   // Returns the tax exemption value (0 to 2).
   public int getTaxExempt() {
       return taxExempt;
   }
   // Returns the purchase order number.
   public String getPoNumber() {
       return poNumber.getText();
   }
   // Returns the zipcode from which the merchandise will be shipped.
   public String getShipFromZip() {
       return shipFromZip.getText();
   }
   // Returns the zipcode to which the merchandise is to be shipped.
   public String getShipToZip() {
       return shipToZip.getText();
   }
   // Returns the tax amount.
   public String getTaxAmount() {
       return taxAmount.getText();
   }
   
   
   // Returns the number of Special Fields that have been set
	public int getSpecialFieldCount()
	{
		return specialFieldNames.size();
	}
	
	// Returns the name of a Special Field at a given index
	public String getSpecialFieldName( int fieldIndex )
	{
		return specialFieldNames.get(fieldIndex);
	}
	
	// Returns the value of a Special Field at a given index
	public String getSpecialFieldValue( int fieldIndex )
	{
		return specialFieldValues.get(fieldIndex);
	}
	
	//Returns the value of a specific Special Field
	public String getSpecialFieldValueByName( String name )
	{
		// Linear scan. The first matching name wins.
		for ( int i=0; i<specialFieldNames.size(); i++ )
		{
			if ( compareText(specialFieldNames.get(i), name) == 0 )
			{
				return specialFieldValues.get(i);
			}		
		}
		// A name that is not present gives "", not null.
		return "";
	}
	

	public Vector getFields() {
		return fields;
	}

   // Sets the duty amount.
   public int setDutyAmount( String duty ) throws ProcessingException {
      return dutyAmount.setText( duty );
   }
   // Sets the freight amount.
   public int setFreightAmount( String amount ) throws ProcessingException {
      return freightAmount.setText( amount );
   }
   // Sets the tax exemption value; only 0 to 2 are accepted.
   public int setTaxExempt( int exemptions ) throws ProcessingException  {
      // Only 0, 1 and 2 are stored. Anything else, such as -1 or 3, throws 503 and keeps the
      // previous value.
      if (exemptions >= 0 && exemptions <= 2) {
          taxExempt = exemptions;
          return 0;
       } 
      throw new ProcessingException(503,
              "Invalid TaxExempt value (Please see help file for valid values).");
   }
   // Sets the purchase order number.
   public int setPoNumber( String orderCode ) throws ProcessingException {
      return poNumber.setText( orderCode );
   }
   // Sets the zipcode from which the merchandise will be shipped.
   public int setShipFromZip( String fromZip ) throws ProcessingException {
      return shipFromZip.setText( fromZip );
   }
   // Sets the zipcode to which the merchandise is to be shipped.
   public int setShipToZip( String toZip ) throws ProcessingException {
      return shipToZip.setText( toZip );
   }
   // Sets the tax amount.
   public int setTaxAmount( String tax ) throws ProcessingException {
      return taxAmount.setText( tax );
   }
   // Resets to the default values.
   public int reset() throws ProcessingException {
	      int rc = 0;
	      dutyAmount.clear();
	      freightAmount.clear();
	      poNumber.clear();
	      // Goes through the setter. 0 is inside the accepted range, so this call cannot throw.
	      setTaxExempt(0);
	      shipFromZip.clear();
	      shipToZip.clear();
	      taxAmount.clear();
	      specialFieldNames.clear();
	      specialFieldValues.clear();
	      fields.clear();
	      return rc;
	   }
	   
   @Override
   public String getProperty( ParameterRequest req ) throws ProcessingException {
	      return "";
   }
   
   // Adds or replaces a named special field.
	public int addField ( String name, String value ) throws ProcessingException
	{
		int rc = 0;

		if ( fields == null )
		{
			fields = new Vector();
		}
		// An existing entry is replaced in place when indexOf finds one equal to a KeyValue with
		// this name. Otherwise the entry is appended, so first-insertion order is kept.
		int i = fields.indexOf(new KeyValue(name,""));

		if ( i >= 0 )
		{
			fields.setElementAt( new KeyValue(name,value), i );
		} else
		{
			fields.addElement( new KeyValue(name,value) );
		}

		return rc;
	}
	   
   // Returns an XML representation of this object
	public String toXml() throws ProcessingException
    {
		TextBuffer returnVal = new TextBuffer();
		appendXml(returnVal);
		return returnVal.getText();
    }
	
  // Appends an XML representation of this object to the given buffer
  public int appendXml (TextBuffer xmlData) throws ProcessingException
  {
	int rc = 0;
	// Elements are written with no newlines between them.
	xmlWriter.setNewlineEnabled(false);

	// load the fields from the array back into the special field lists
	loadSpecialFields(fields);

    // Write out the XML
	xmlData.append("<Level2Aggregate>");
	// The element order here is the order parseXml reads back by path. TaxExempt is written as a
	// number.
	xmlWriter.writeElement(xmlData,"DutyAmount",  getDutyAmount() );
	xmlWriter.writeElement(xmlData,"FreightAmount",  getFreightAmount() );
	xmlWriter.writeElement(xmlData,"TaxExempt",  getTaxExempt() );
	xmlWriter.writeElement(xmlData,"PONumber",  getPoNumber() );
	xmlWriter.writeElement(xmlData,"ShipFromZip",  getShipFromZip() );
	xmlWriter.writeElement(xmlData,"ShipToZip",  getShipToZip() );
	xmlWriter.writeElement(xmlData,"TaxAmount",  getTaxAmount() );

	// Write out the SpecialFields
	if ( specialFieldNames.size() > 0 )
	{
		xmlData.append("<SpecialFields>");
		for ( int ii = 0; ii < specialFieldNames.size(); ii++ )
			xmlWriter.writeElement(xmlData,specialFieldNames.get(ii),specialFieldValues.get(ii));
		xmlData.append("</SpecialFields>");
	}

	// Write out closing tag
	xmlData.append("</Level2Aggregate>");
    
	return rc;
  }
   
   /*
    * Parses an XML representation of this object
    * 
    * @param xmlRequest
    * @throws ProcessingException
    */
 public int parseXml( String xmlRequest ) throws ProcessingException
  {
	int rc = 0;
	XmlDocumentReader xmlReader = new XmlDocumentReader(this, new Object());
	xmlReader.setBuildDom(true);
	// The old special fields are cleared only after a successful parse. If parse throws, the
	// earlier lists stay.
	xmlReader.parse(xmlRequest);

	// Initialize
	XPathEvaluator xpath = new XPathEvaluator();
	specialFieldNames.clear();
	specialFieldValues.clear();
	fields.clear();

	// Get parameters
	setDutyAmount(xpath.evaluate(xmlReader,"/Level2Aggregate/DutyAmount"));
	setFreightAmount(xpath.evaluate(xmlReader,"/Level2Aggregate/FreightAmount"));
	// TaxExempt goes through setTaxExempt. A parsed value outside 0 to 2 throws 503 partway
	// through, after DutyAmount and FreightAmount are already set.
	setTaxExempt(parseNumber(xpath.evaluate(xmlReader,"/Level2Aggregate/TaxExempt")));
	setPoNumber(xpath.evaluate(xmlReader,"/Level2Aggregate/PONumber"));
	setShipFromZip(xpath.evaluate(xmlReader,"/Level2Aggregate/ShipFromZip"));
	setShipToZip(xpath.evaluate(xmlReader,"/Level2Aggregate/ShipToZip"));
	setTaxAmount(xpath.evaluate(xmlReader,"/Level2Aggregate/TaxAmount"));
	
	// Get Special Fields
	if ( xmlReader.pathExists("/Level2Aggregate/SpecialFields") )
	{
		xmlReader.setXPath("/Level2Aggregate/SpecialFields/");
		int specialFieldsCount = xmlReader.childCount();
		TextBuffer xPath = new TextBuffer();
		// XPath child positions are 1-based, so the loop runs from 1 to count inclusive.
		for ( int ii = 1; ii <= specialFieldsCount; ii++ )
		{
			xPath.setText("/Level2Aggregate/SpecialFields/[");
			xPath.append(ii);
			xPath.append("]");
			xmlReader.setXPath(xPath.getText());
			specialFieldNames.add(xmlReader.elementName());
			specialFieldValues.add(xmlReader.elementText());
			fields.addElement( new KeyValue(xmlReader.elementName(), xmlReader.elementText()) );
		}
	}


	return rc;
  }

 
 /**
  * Clears both lists and copies each KeyValue key and value across in the same order, so the
  * indexes stay paired.
  */
 private void loadSpecialFields( Vector fields ) throws ProcessingException
 {
	 this.specialFieldNames.clear();
	 this.specialFieldValues.clear();
	 
	 for ( int i = 0; i < fields.size(); i++ )
		{
		  KeyValue tmp = (KeyValue)fields.elementAt(i);
		  this.specialFieldNames.add(tmp.getKey());
		  this.specialFieldValues.add(tmp.getValue());
		}	 
 }
 
 }
