/*
 * Yes/no resend flag serialized to JSON as Y or N through toString.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum  ResendFlag {
	YES("Y"),
	NO("N");

	public final String jsonValue;

	ResendFlag(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return jsonValue;
	}
}
