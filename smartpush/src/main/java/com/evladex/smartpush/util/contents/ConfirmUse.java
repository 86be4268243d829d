/*
 * Yes/no flag whose lowercase type string is stored in requests.
 */
package com.evladex.smartpush.util.contents;

public enum ConfirmUse
{
	Y("y"),N("n");

	private String type;

	private ConfirmUse(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}
}
