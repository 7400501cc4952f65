package ru.lorvimex.tds.sdk.model;

/**
 * Image variants of different sizes.
 */
public class ImageSet {
	/**
	 * Three size variants; any may be null.
	 */
	public String high;

	public String medium;

	public String extraHigh;
}
