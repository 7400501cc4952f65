/*
 * Lists supported protocol versions; Jackson writes each as its dotted string, for example V2_1_0
 * becomes 2.1.0.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 3DS Protocol version property values.
 */
public enum ProtocolVersion {
	V2_1_0("2.1.0"),
	V2_2_0("2.2.0");

	public final String strValue;

	ProtocolVersion(String strValue) {
		this.strValue = strValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return strValue;
	}
}
