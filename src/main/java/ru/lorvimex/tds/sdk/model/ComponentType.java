/*
 * Single-constant enum whose JSON form is the code C, written through toString.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ComponentType {
	SDK("C");

	public final String value;

	ComponentType(String value) {
		this.value = value;
	}

	@Override
	@JsonValue
	public String toString() {
		return value;
	}
}
