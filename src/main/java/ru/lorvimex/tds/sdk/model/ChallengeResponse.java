/*
 * Holds the fields of an incoming challenge response as plain public fields. Many carry IntRange2
 * min and max values and Required marks from the validation package; the class itself checks
 * nothing.
 */
package ru.lorvimex.tds.sdk.model;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.validation.IntRange2;
import ru.lorvimex.tds.sdk.validation.Required;

/**
 * Represents an EMV CRes challenge response in a 3-D Secure protocol.
 */
public class ChallengeResponse {

	/**
	 * Where min equals max, as with 4 here, 36 on the three transaction IDs and 3 on
	 * acsCounterAtoS, the range collapses to a single value.
	 */
	@IntRange2(min = 4, max = 4)
	@Required
	public String messageType;

	@IntRange2(min = 5, max = 8)
	@Required
	public String messageVersion;

	@IntRange2(min = 36, max = 36)
	@Required
	public String threeDSServerTransID;

	@IntRange2(min = 36, max = 36)
	@Required
	public String acsTransID;

	public ArrayList<MessageExtension> messageExtension;

	@IntRange2(min = 36, max = 36)
	@Required
	public String sdkTransID;

	/**
	 * Marked Required but given no IntRange2 range.
	 */
	@Required
	public String challengeCompletionInd;

	public String transStatus;

	/**
	 * Only max is set on the HTML fields, with 102400 as the ceiling.
	 */
	@IntRange2(max = 102400)
	public String acsHTML;

	public String acsUiType;

	@IntRange2(max = 102400)
	public String acsHTMLRefresh;

	@IntRange2(max = 256)
	public String challengeAddInfo;

	@IntRange2(max = 45)
	public String challengeInfoHeader;

	@IntRange2(max = 45)
	public String challengeInfoLabel;

	@IntRange2(max = 350)
	public String challengeInfoText;

	public ImageSet issuerImage;

	public ImageSet psImage;

	public ArrayList<NameValuePair> challengeSelectInfo;

	public String challengeInfoTextIndicator;

	@IntRange2(max = 45)
	public String expandInfoLabel;

	@IntRange2(max = 256)
	public String expandInfoText;

	public String oobContinueLabel;

	@IntRange2(max = 45)
	public String whyInfoLabel;

	@IntRange2(max = 256)
	public String whyInfoText;

	@IntRange2(max = 45)
	public String resendInformationLabel;

	@IntRange2(max = 45)
	public String submitAuthenticationLabel;

	@IntRange2(min = 3, max = 3)
	@Required
	public String acsCounterAtoS;
}
