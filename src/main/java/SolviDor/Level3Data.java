package SolviDor;

import java.util.Vector;

/**
 * Holds Level III line items as parallel per-field lists, plus special fields. Converts them to
 * and from a Level3Aggregate XML element.
 */
public class Level3Data extends BaseController {

/**
 * Level3Data stores the line items and special fields of Level III data
 * and converts them to and from XML.
 */

	   // Listener
	   private Level3Listener listener;

	   // Internal Storage
	   private int maxLineItems;  // Maximum number of lines allowed for storage

	   /**
	    * Every per-line list has the same length, kept in step by setLineItemCount. A line number
	    * indexes all of them.
	    */
	   private IntList commodityCodes = new IntList();

	   private IntList descriptions = new IntList();

	   private IntList discountAmounts = new IntList();

	   private IntList discountRates = new IntList();

	   private IntList itemNames = new IntList();

	   private IntList productCodes = new IntList();

	   private IntList taxAmounts = new IntList();

	   private IntList taxRates = new IntList();

	   private IntList taxTypes = new IntList();

	   private IntList totals = new IntList();

	   private IntList unitCosts = new IntList();

	   private IntList units = new IntList();

	   private IntList specialFieldNames   = new IntList();  // List of special fields
	   private IntList specialFieldValues  = new IntList();  // Values for special fields.

	   private IntList quantities = new IntList();	 // purchase quantity of the item line
	   /**
	    * Stored as the strings "true" or "false", not as booleans.
	    */
	   private IntList taxable = new IntList();	     // taxable flag for each item line

	   /**
	    * PaymentRequest objects, one per line. appendXml rebuilds the per-line lists from these
	    * before writing.
	    */
	   private Vector lineItems = new Vector();

	   protected Vector fields = new Vector();

	   TextFormatter xmlWriter = new TextFormatter();

	   // Access Methods
	   // Get individual values for LineItems by index
	   public int getLineItemCount() { return totals.size(); }
	   public String getCommodityCode(int lineNum ) { return commodityCodes.get(lineNum); }
	   public String getDescription(int lineNum ) { return descriptions.get(lineNum); }
	   public String getDiscountAmount(int lineNum ) { return discountAmounts.get(lineNum); }
	   public String getDiscountRate(int lineNum ) { return discountRates.get(lineNum); }
	   public String getItemName(int lineNum ) { return itemNames.get(lineNum); }
	   public String getProductCode(int lineNum ) { return productCodes.get(lineNum); }
	   public int getQuantity(int lineNum ) { return quantities.getInt(lineNum); }
	   public boolean isTaxable(int lineNum) {
		 // Only the exact stored string "true" counts as taxable.
		 if (compareStrings(taxable.get(lineNum),"true") == 0)
			 return true;
		 else
		    return false;
	   }
	   public String getTaxAmount(int lineNum ) { return taxAmounts.get(lineNum); }
	   public String getTaxRate(int lineNum ) { return taxRates.get(lineNum); }
	   public String getTaxType(int lineNum ) { return taxTypes.get(lineNum); }
	   public String getTotal(int lineNum ) { return totals.get(lineNum); }
	   public String getUnits(int lineNum ) { return units.get(lineNum); }
	   public String getUnitCost(int lineNum ) { return unitCosts.get(lineNum); }
	   public int getSpecialFieldCount() { return specialFieldNames.size(); }
	   public String getSpecialFieldName(int fieldIndex ) { return specialFieldNames.get(fieldIndex); }
	   public String getSpecialFieldValue(int fieldIndex ) { return specialFieldValues.get(fieldIndex); }
	   public int getMaxLineItems() { return maxLineItems; }
	   public Vector getLineItems() { return lineItems; }

	   public Vector getFields() {
			return fields;
	   }



	   /**
	    * Level3Data Constructor
	    * @param level3Listener
	    * @param parentObject
	    */
	   public Level3Data (Object level3Listener, Object parentObject )
	   {
		   super( parentObject );

		   // Set up the listener object reference
		   if ( level3Listener instanceof Level3Listener )
			listener = (Level3Listener)level3Listener;

		   // Set defaults
		   try
		   {
			 // reset sets maxLineItems to 256 and zero lines. With a count of 0 it cannot fail the
			 // bounds check, so the exception is ignored.
			 reset();
		   } catch ( ProcessingException pe ) {
		   }
	   }


	   @Override
	   public void reportError( int errorCode, String errorDesc )
	   {
			// Communicate errors back to the user.
		    if ( listener != null )
		       listener.fireError(errorCode, errorDesc);
	   }


	   /**
	    * Sets the number of stored line items.
	    * @param count
	    * @throws ProcessingException
	    */
	   public int setLineItemCount( int count ) throws ProcessingException
	   {
		int rc = 0;

		// Check bounds
		if ( count > maxLineItems )
		{
			throw new ProcessingException(503,
				"Value exceeds maximum number of allowed line items.");
		}

		if ( count > getLineItemCount() )
			rc = (count - getLineItemCount());
		else
			rc = (count);

		// Set lengths of the lists
		quantities.setSize(count);
		taxable.setSize(count);
		commodityCodes.setSize(count);
		descriptions.setSize(count);
		discountAmounts.setSize(count);
		discountRates.setSize(count);
		itemNames.setSize(count);
		productCodes.setSize(count);
		taxAmounts.setSize(count);
		taxRates.setSize(count);
		taxTypes.setSize(count);
		totals.setSize(count);
		unitCosts.setSize(count);
		units.setSize(count);

		// The result is always 0, whatever rc holds.
		return 0;
	   }

	   /**
	    * Sets the commodity code of a line item.
	    * @param lineNum
	    * @param code
	    * @throws ProcessingException
	    */
	   public int setCommodityCode(int lineNum, String code) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(commodityCodes,lineNum,code,1000);
	   }

	   /**
	    * Sets the description of a line item.
	    * @param lineNum
	    * @param description
	    * @throws ProcessingException
	    */
	   public int setDescription(int lineNum, String description) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(descriptions,lineNum,description,1000);
	   }

	   /**
	    * Sets the discount amount of a line item.
	    * @param lineNum
	    * @param discountAmount
	    * @throws ProcessingException
	    */
	   public int setDiscountAmount(int lineNum, String discountAmount) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(discountAmounts,lineNum,discountAmount,1000);
	   }

	   /**
	    * Sets the discount rate of a line item.
	    * @param lineNum
	    * @param discountRate
	    * @throws ProcessingException
	    */
	   public int setDiscountRate(int lineNum, String discountRate) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(discountRates,lineNum,discountRate,1000);
	   }

	   /**
	    * Sets the name of a line item.
	    * @param lineNum
	    * @param itemName
	    * @throws ProcessingException
	    */
	   public int setItemName(int lineNum, String itemName) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(itemNames,lineNum,itemName,1000);
	   }

	   /**
	    * Sets the product code of a line item.
	    * @param lineNum
	    * @param code
	    * @throws ProcessingException
	    */
	   public int setProductCode(int lineNum, String code) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(productCodes,lineNum,code,1000);
	   }

       public int setQuantity(int lineNum, int qty) throws ProcessingException {
		return quantities.setInt(lineNum,qty);
       }

       public int setTaxable(int lineNum, boolean trueOrFalse) throws ProcessingException {
    	   if (trueOrFalse)
    		   return taxable.set(lineNum, "true");
    	   else
    		   return taxable.set(lineNum, "false");
       }


	   /**
	    * Sets the tax amount of a line item.
	    * @param lineNum
	    * @param Amount
	    * @throws ProcessingException
	    */
	   public int setTaxAmount(int lineNum, String Amount) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(taxAmounts,lineNum,Amount,1000);
	   }

	   /**
	    * Sets the tax rate of a line item.
	    * @param lineNum
	    * @param taxRate
	    * @throws ProcessingException
	    */
	   public int setTaxRate(int lineNum, String taxRate) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(taxRates,lineNum,taxRate,1000);
	   }

	   /**
	    * Sets the tax type of a line item.
	    * @param lineNum
	    * @param taxType
	    * @throws ProcessingException
	    */
	   public int setTaxType(int lineNum, String taxType) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(taxTypes,lineNum,taxType,1000);
	   }

	   /**
	    * Sets the total of a line item.
	    * @param lineNum
	    * @param total
	    * @throws ProcessingException
	    */
	   public int setTotal(int lineNum, String total) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(totals,lineNum,total,1000);
	   }

	   /**
	    * Sets the units of a line item.
	    * @param lineNum
	    * @param units
	    * @throws ProcessingException
	    */
	   public int setUnits(int lineNum, String units) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(this.units,lineNum,units,1000);
	   }

	   /**
	    * Sets the unit cost of a line item.
	    * @param lineNum
	    * @param unitCost
	    * @throws ProcessingException
	    */
	   public int setUnitCost(int lineNum, String unitCost) throws ProcessingException {
		   return xmlWriter.setValidatedProperty(unitCosts,lineNum,unitCost,1000);
	   }

	   /**
	    * Set the maximum number of lineItems allowed for storage
	    * @param maxItems
	    * @throws ProcessingException
	    */
	   public int setMaxLineItems(int maxItems) throws ProcessingException {
	   		maxLineItems = maxItems;
	   	    return( 0 );
	   }

	   // Resets fields to INITIAL state
	   public int reset() throws ProcessingException {
	      int rc = 0;

	      // This must come before setLineItemCount(0), because that call checks against
	      // maxLineItems.
	      maxLineItems= 256;
	      setLineItemCount( 0 );

	      specialFieldNames.clear();
	      specialFieldValues.clear();

	      lineItems.clear();
	      fields.clear();

	      return rc;
	   }

	   @Override
	   protected String getProperty( ParameterRequest getReq ) throws ProcessingException
	   {
		   // For MaxLineItems, a get returns the number as text. A set stores intValue and falls
		   // through to return "".
		   if ( getReq.nameIs("MaxLineItems") )
		   {
			   if ( getReq.isGet() )
			       return ""+getMaxLineItems();
			    else
			    	setMaxLineItems( getReq.intValue() );
		   }
	       return "";
	   }

  	   // Adds or replaces a named special field; a "n:" prefix must be a valid index.
 	   public int addField ( String name, String value ) throws ProcessingException
 	   {
 		   int rc = 0;

 		   if ( fields == null )
 		   {
 				fields = new Vector();
 		   }

 		   TextBuffer nameBuffer = new TextBuffer();
		   nameBuffer.setText(name);
		   // A name such as "3:Color" has its text before the first colon parsed as a line item
		   // index. It must lie between 0 and lineItems.size()-1, or error 593 is thrown.
		   int i = nameBuffer.indexOf(":");
 		   if ( i >= 0 )
 		   {
			   nameBuffer.keepRange(0,i);
               i = nameBuffer.toInt();
               if ( i < 0 || i >= lineItems.size() )
               {
			   throw new ProcessingException(593,
						   "Invalid LineItem Index specified.");
               }

 		   }

 		   // The full name, prefix included, is the lookup key. An existing entry is replaced in
 		   // place, and otherwise one is appended.
 		   i = fields.indexOf(new KeyValue(name,""));

 		   if ( i >= 0 )
 		   {
 				fields.setElementAt( new KeyValue(name,value), i );
 		   } else
 		   {
 				fields.addElement( new KeyValue(name,value) );
 		   }

 		   return rc;
 	   }


 	   /**
 	    * Returns an XML representation of this object. This will include Line Items,
 	    * Special Fields and all fields.
 	    * @return
 	    * @throws ProcessingException
 	    */
   	public String toXml() throws ProcessingException
    {
		TextBuffer returnVal = new TextBuffer();
		appendXml(returnVal);
		return returnVal.getText();
    }


	  /**
	   * Appends an XML representation of this object to the given buffer.
	   * This will include Line Items, Special Fields and all fields.
	   * @param xmlData
	   * @return
	   * @throws ProcessingException
	   */
	public int appendXml (TextBuffer xmlData) throws ProcessingException
	  {
		int rc = 0;

		// Ensure writer settings
		xmlWriter.setNewlineEnabled(false);

		// Copy line item objects into class properties
		applyLineItems();

		// load the fields from the array back into the special field lists
		loadSpecialFields(fields);

	    // Write out the XML
		xmlData.append("<Level3Aggregate>");


		// Write out the line items
		int numberOfLineItems = getLineItemCount();
		for (int ii = 0; ii < numberOfLineItems; ii++){
			xmlData.append("<LineItem>");
			xmlWriter.writeElement( xmlData, "CommodityCode", getCommodityCode(ii) );
			xmlWriter.writeElement( xmlData, "Description", getDescription(ii) );
			xmlWriter.writeElement( xmlData, "DiscountAmount", getDiscountAmount(ii) );
			xmlWriter.writeElement( xmlData, "DiscountRate", getDiscountRate(ii) );
			xmlWriter.writeElement( xmlData, "Name", getItemName(ii) );
			xmlWriter.writeElement( xmlData, "ProductCode", getProductCode(ii) );
			xmlWriter.writeElement( xmlData, "Quantity", getQuantity(ii) );
			// Written capitalized. parseXml compares against "True".
			xmlWriter.writeElement( xmlData, "Taxable", isTaxable(ii) ? "True" : "False" );
			xmlWriter.writeElement( xmlData, "TaxAmount", getTaxAmount(ii) );
			xmlWriter.writeElement( xmlData, "TaxRate", getTaxRate(ii) );
			xmlWriter.writeElement( xmlData, "TaxType", getTaxType(ii) );
			xmlWriter.writeElement( xmlData, "Total", getTotal(ii) );
			xmlWriter.writeElement( xmlData, "UnitCost", getUnitCost(ii) );
			xmlWriter.writeElement( xmlData, "Units", getUnits(ii) );
			xmlData.append("</LineItem>");
		}

		// Write out the SpecialFields
		if ( specialFieldNames.size() > 0 )
		{
			TextBuffer specialNamePrepend = new TextBuffer();
			xmlData.append("<SpecialFields>");
			for ( int ii = 0; ii < specialFieldNames.size(); ii++ )
			{
				// Each name gets a "_" in front, so "2:Color" is written as "_2:Color". parseXml
				// strips one leading "_" again.
				specialNamePrepend.setText("_");	// XML element name can't start with '-' or a digit
				specialNamePrepend.append(specialFieldNames.get(ii));
				xmlWriter.writeElement(xmlData,specialNamePrepend.getText(),specialFieldValues.get(ii));
			}
			xmlData.append("</SpecialFields>");
		}

		// Write out closing tag
		xmlData.append("</Level3Aggregate>");

		return rc;
	  }



	   /**
	    * Parses an XML representation of this object.
	    * An empty request is ignored.
	    * @param xmlRequest
	    * @throws ProcessingException
	    */
	public int parseXml( String xmlRequest ) throws ProcessingException
	{
		// Empty or absent input returns 0 and leaves all current data untouched.
		if ( textLength(xmlRequest) == 0 )
			 return 0;

		int rc = 0;
    	XmlDocumentReader xmlReader = new XmlDocumentReader(this, new Object());
        // Line items are cleared before parsing. A strict parse that throws therefore leaves zero
        // lines, while the special fields keep their old values.
        setLineItemCount(0);
    	lineItems.clear();
        xmlReader.setStrict(true);

    	xmlReader.setBuildDom(true);
    	xmlReader.parse(xmlRequest);
    	
    	// Initialize
    	XPathEvaluator xpath = new XPathEvaluator();
    	TextBuffer xPath = new TextBuffer();
    	specialFieldNames.clear();
    	specialFieldValues.clear();
    	fields.clear();
    		

    	// Set line item count
    	xmlReader.setXPath("/Level3Aggregate/");
        // Every child of the root except SpecialFields is counted as a LineItem. For example, 3
        // LineItems plus SpecialFields gives 4 children and a count of 3. setLineItemCount throws
        // 503 if this exceeds maxLineItems.
        int lineItemsCount = xmlReader.childCount();
        if ( xmlReader.pathExists("/Level3Aggregate/SpecialFields/") )
        	lineItemsCount--;
        setLineItemCount(lineItemsCount);

       	// Add line items
    	for (int ii = 0; ii < lineItemsCount; ii++){
    		// Get line data
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/CommodityCode");
    		setCommodityCode(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Description");
    		setDescription(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/DiscountAmount");
    		setDiscountAmount(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/DiscountRate");
    		setDiscountRate(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Name");
    		setItemName(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/ProductCode");
    		setProductCode(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Quantity");
    		// Quantity is parsed as a number before being stored.
    		setQuantity(ii,parseNumber(xpath.evaluate(xmlReader,xPath.getText())));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Taxable");
    		setTaxable(ii,compareText(xpath.evaluate(xmlReader,xPath.getText()),"True")== 0);
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/TaxAmount");
    		setTaxAmount(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/TaxRate");
    		setTaxRate(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/TaxType");
    		setTaxType(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Total");
    		setTotal(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/UnitCost");
    		setUnitCost(ii,xpath.evaluate(xmlReader,xPath.getText()));
    		xPath.setText("/Level3Aggregate/LineItem[");xPath.append(ii + 1);xPath.append("]/Units");
    		setUnits(ii,xpath.evaluate(xmlReader,xPath.getText()));
        }
    	
    	// Collect line items into objects for later use
    	collectLineItems();
    	
    	if ( xmlReader.pathExists("/Level3Aggregate/SpecialFields") )
    	{
    		TextBuffer nameBuffer = new TextBuffer();
    		xmlReader.setXPath("/Level3Aggregate/SpecialFields/");
    		int specialFieldsCount = xmlReader.childCount();
    		for ( int ii = 1; ii <= specialFieldsCount; ii++ )
    		{
    			xPath.setText("/Level3Aggregate/SpecialFields/[");xPath.append(ii);xPath.append("]");
    			xmlReader.setXPath(xPath.getText());
    			nameBuffer.setText(xmlReader.elementName());
    			// Only one leading "_" is removed, which reverses the prefix added in appendXml.
    			if ( nameBuffer.startsWith("_") )
    				nameBuffer.deleteLeading(1);
    			specialFieldNames.add(nameBuffer.getText());
    			specialFieldValues.add(xmlReader.elementText());
    			fields.addElement( new KeyValue(nameBuffer.getText(), xmlReader.elementText()) );
    		}
    	}

	    return rc;
    }
    
    /**
     * Get special fields for lineItemId
     * @param lineItemId negative for fields without a line prefix, else the fields prefixed with that line number
     * @param specialFieldNames (output)
     * @param specialFieldValues (output)
     * @return
     * @throws ProcessingException
     */
    public int getSpecialFieldsForLine( int lineItemId, IntList specialFieldNames, IntList specialFieldValues )
	   	throws ProcessingException {
    	int rc = 0;
    	// The output lists are cleared first. Names are copied in stored order.
    	specialFieldNames.clear();
    	specialFieldValues.clear();
    	for ( int ii=0; ii<this.specialFieldNames.size(); ii++ )
    	{
    		TextBuffer buffer = new TextBuffer();
    		buffer.setText(this.specialFieldNames.get(ii));
    		// A negative id selects only names with no colon, such as "Color".
    		if ( lineItemId < 0 )
    		{
    			if ( buffer.indexOf(":") < 0 )
    			{
    				specialFieldNames.add( this.specialFieldNames.get(ii) );
    				specialFieldValues.add(this.specialFieldValues.get(ii) );
    			}
    		}
    		else if ( buffer.indexOf(":") > 0 )
    		{
    			buffer.keepRange(0,buffer.indexOf(":"));
    			if ( parseNumber(buffer.getText()) == lineItemId )
    			{
    				buffer.setText(this.specialFieldNames.get(ii));
    				buffer.keepFrom(buffer.indexOf(":")+1);
    				specialFieldNames.add( buffer.getText() );
    				specialFieldValues.add(this.specialFieldValues.get(ii) );
    			}
    		}
    	}
	    return rc;
    }

    private void applyLineItems() throws ProcessingException
	{
		// Clearing to 0 first blanks any old values before the lists are resized to the stored
		// object count. This throws 503 if more than maxLineItems objects are stored.
		setLineItemCount(0);
		setLineItemCount(lineItems.size());

		for( int ii=0; ii<lineItems.size(); ii++ )
		{
			// Each entry must be a PaymentRequest, or the cast throws. The getter-to-setter
			// pairing below is the reverse of the one in collectLineItems, and the two must change
			// together.
			PaymentRequest request = (PaymentRequest)lineItems.get(ii);
							
			setCommodityCode(ii,request.getMerchantId() );
			setDescription  (ii,request.getOrderId() );
			setDiscountAmount(ii,request.getAmount() );
			setDiscountRate (ii,request.getCurrency() );
			setItemName     (ii,request.getReturnUrl() );
			setProductCode  (ii,request.getSignature() );
			setQuantity     (ii,request.getStatus() );
			setTaxable      (ii,request.isFlag() );
			setTaxAmount    (ii,request.getBankCode() );
			setTaxRate      (ii,request.getCardNo() );
			setTaxType      (ii,request.getExpiry() );
			setTotal        (ii,request.getPhone() );
			setUnitCost     (ii,request.getName() );
			setUnits        (ii,request.getRemark() );
		}
	}
	
	private void collectLineItems() throws ProcessingException
	{
		// The old objects are dropped and one new PaymentRequest is built per line, in line order.
		lineItems.clear();

		for( int ii=0; ii<getLineItemCount(); ii++ )
		{
			PaymentRequest request = new PaymentRequest();
							
			request.setMerchantId(getCommodityCode(ii) );
			request.setOrderId  (getDescription(ii) );
			request.setAmount(getDiscountAmount(ii) );
			request.setCurrency (getDiscountRate(ii) );
			request.setReturnUrl     (getItemName(ii) );
			request.setSignature  (getProductCode(ii) );
			request.setStatus     (getQuantity(ii) );
			request.setFlag      (isTaxable(ii) );
			request.setBankCode    (getTaxAmount(ii) );
			request.setCardNo      (getTaxRate(ii) );
			request.setExpiry      (getTaxType(ii) );
			request.setPhone        (getTotal(ii) );
			request.setName     (getUnitCost(ii) );
			request.setRemark        (getUnits(ii) );
			
			lineItems.add(request);
		}
	}
	
	

	/**
	 * Same copy as in Level2Data: both lists are cleared and refilled in step from the KeyValue
	 * entries.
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
