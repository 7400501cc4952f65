/*
 * Bundles collected device values, values that were not available, and security warnings for JSON
 * output under the keys DD, DPNA and SW. Each collection is left out when null or empty, and DD is
 * written by DeviceDataSerializer. The property order also names DV, which no field here supplies.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import ru.lorvimex.tds.sdk.json.DeviceDataSerializer;

/**
 * Device data.
 * Contains only non empty data.
 */
@JsonPropertyOrder({"DV", "DD", "DPNA", "SW"})
public class DeviceData {
	public static final String LOG_TAG = "h";

	@JsonProperty("DD")
	@JsonSerialize(using = DeviceDataSerializer.class)
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	public final Map<String, String> data;

	@JsonProperty("DPNA")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	public final Map<String, String> notAvailableData;

	@JsonProperty("SW")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	public final List<String> securityWarnings;

	// Keeps the caller's collections by reference, so later changes to them show in the output.
	public DeviceData(Map<String, String> data,
			Map<String, String> notAvailableData,
			List<String> securityWarnings) {
		this.data = data;
		this.notAvailableData = notAvailableData;
		this.securityWarnings = securityWarnings;
	}
}
