/*
 * Converts SSLStartMode ints to and from the Check21 constant names by index into two parallel
 * arrays. For example, setAsText("sslNone") finds index 3 and stores 3, and getAsText on 3 returns
 * "sslNone".
 */
package inpay;

import java.beans.PropertyEditorSupport;

public class Check21SSLStartModePropertyEditor extends PropertyEditorSupport	{
	private static String tags[] = {
		"sslAutomatic",
		"sslImplicit",
		"sslExplicit",
		"sslNone",
	};

	private static int values[] = {
		0,
		1,
		2,
		3,
	};

	public String[] getTags() {
		return tags;
	}

	public String getJavaInitializationString() {
		return getValue().toString();
	}

	public String getAsText()	{
		// A value missing from the table, such as 9, shows as an empty string; a value that is not
		// an Integer fails the cast.
		int i,v = ((Integer)getValue()).intValue();
		for (i=0; i < values.length; i++)
			if (v == values[i]) return tags[i];
		return "";
		}

	public void setAsText(String s) throws IllegalArgumentException	{
		int i;
		// Matching is exact and case-sensitive. An unknown name throws IllegalArgumentException,
		// and a null name throws NullPointerException from the equals call.
		for (i=0; i < tags.length; i++)
		if (s.equals(tags[i]))	{
			setValue(new Integer(values[i]));
			return;
			}
		throw new IllegalArgumentException("bad property value");
		}
}
