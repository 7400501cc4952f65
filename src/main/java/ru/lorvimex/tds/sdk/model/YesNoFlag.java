/*
 * General yes/no flag; Jackson writes YES as Y and NO as N via toString.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Yes/No flag.
 */
public enum YesNoFlag {
	YES("Y"),
	NO("N");

	public final String jsonValue;

	YesNoFlag(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return jsonValue;
	}
}
