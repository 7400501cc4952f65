/*
 * One extension entry; data is typed Object, so it accepts any JSON shape.
 */
package ru.lorvimex.tds.sdk.model;

/**
 * Message extension entry.
 */
public class MessageExtension {
	public String name;

	public String id;

	public Boolean criticalityIndicator;

	public Object data;
}
