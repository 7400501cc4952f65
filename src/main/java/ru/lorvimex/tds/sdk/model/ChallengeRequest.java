/*
 * Carries the fields of an outgoing challenge request for JSON output, where null or empty fields
 * are dropped by the NON_EMPTY rule. Message type and version start with fixed values from their
 * enums.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Represents an EMV CReq challenge request in a 3-D Secure protocol.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ChallengeRequest {

	public String messageType = MessageType.CREQ.toString();

	public String messageVersion = ProtocolVersion.V2_1_0.toString();

	public String threeDSServerTransID;

	public String acsTransID;

	/**
	 * The JSON key is set here, so it does not follow the field's own spelling.
	 */
	@JsonProperty("whitelistingDataEntry")
	public WhitelistFlag whilelistingDataEntry;

	public String challengeDataEntry;

	public String challengeHTMLDataEntry;

	public String challengeNoEntry;

	public String sdkCounterStoA;

	public Boolean oobContinue;

	public String sdkTransID;

	public ResendFlag resendChallenge;

	public List<MessageExtension> messageExtension;

	public CancelReason challengeCancel;
}
