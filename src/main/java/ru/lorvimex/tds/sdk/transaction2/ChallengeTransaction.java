/*
 * Runs one challenge flow of a 3-D Secure style card authentication on Android. The constructor
 * creates a random transaction id and an ephemeral EC key pair. getAuthenticationRequestParameters
 * and getProgressView hand these out to the app. doChallenge verifies the ACS signed content,
 * derives a session key and sends the first challenge request. Each round in sendChallengeRequest
 * exchanges a CReq for a CRes, validates it, and then either reports completion to the
 * ChallengeStatusReceiver or starts the screen for the response's acsUiType; that screen comes
 * back through continueChallenge for the next round. The closed flag is set once by close, after
 * which ensureNotClosed makes later calls throw.
 */
package ru.lorvimex.tds.sdk.transaction2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.emvco3ds.sdk.spec.AuthenticationRequestParameters;
import com.emvco3ds.sdk.spec.ChallengeParameters;
import com.emvco3ds.sdk.spec.ChallengeStatusReceiver;
import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.SDKRuntimeException;
import com.emvco3ds.sdk.spec.Transaction;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.JSONObjectUtils;

import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.SecretKey;

import net.minidev.json.JSONObject;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.callback.ChallengeDataCallback;
import ru.lorvimex.tds.sdk.callback.ChallengeDataRegistry;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.error.ErrorCode;
import ru.lorvimex.tds.sdk.error.ProtocolErrorDetails;
import ru.lorvimex.tds.sdk.error.ProtocolErrorEvent;
import ru.lorvimex.tds.sdk.error.ProtocolErrorException;
import ru.lorvimex.tds.sdk.error.ResponseTimeoutException;
import ru.lorvimex.tds.sdk.error.RuntimeErrorEvent;
import ru.lorvimex.tds.sdk.error.SdkException;
import ru.lorvimex.tds.sdk.download.DownloadExecutor;
import ru.lorvimex.tds.sdk.model.CancelType;
import ru.lorvimex.tds.sdk.model.ChallengeCompletionInd;
import ru.lorvimex.tds.sdk.model.ChallengeRequest;
import ru.lorvimex.tds.sdk.model.ChallengeResponse;
import ru.lorvimex.tds.sdk.model.MessageExtension;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.model.Response;
import ru.lorvimex.tds.sdk.model.RuntimeError;
import ru.lorvimex.tds.sdk.model.TransactionStatus;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.network.AcsMessageSender;
import ru.lorvimex.tds.sdk.network.AcsTransport;
import ru.lorvimex.tds.sdk.security.CryptoUtils;
import ru.lorvimex.tds.sdk.transaction2.ImageDownloader.ImageType;
import ru.lorvimex.tds.sdk.ui.activity.HtmlChallengeActivity;
import ru.lorvimex.tds.sdk.ui.activity.MultiSelectChallengeActivity;
import ru.lorvimex.tds.sdk.ui.activity.OutOfBandChallengeActivity;
import ru.lorvimex.tds.sdk.ui.activity.SingleSelectChallengeActivity;
import ru.lorvimex.tds.sdk.ui.activity.TextChallengeActivity;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.util.SdkUtils;
import ru.lorvimex.tds.sdk.view.ChallengeProgressDialog;
import ru.lorvimex.tds.sdk.view.UiType;

public final class ChallengeTransaction implements Transaction, ChallengeDataCallback {

    /**
     * Fixed value sent in the AReq parameters and also fed into session key derivation, so
     * changing it changes the derived key.
     */
    private static final String SDK_REFERENCE_NUMBER = "3DS_LOA_SDK_RILL_020100_00429";
    /**
     * Minimum time in milliseconds the progress dialog stays visible. doChallenge uses it for a
     * delayed dismiss, and waitForProgressDialog sleeps the calling thread to make up the
     * difference.
     */
    private static final long MIN_CHALLENGE_PROGRESS_DIALOG_TIMEOUT = 2000L;

    public final String messageVersion;
    public final Context context;
    /**
     * Holds the constructor's serverKeyId argument and is passed on as the requestor field of the
     * AReq parameters.
     */
    public final String requestorId;
    public final String sdkAppId;
    public final String sdkReferenceNumber;
    public final String sdkTransactionId;
    /**
     * Generated once per transaction. Its public half goes into the AReq parameters as a JWK, and
     * its private half derives the session key together with the ACS ephemeral public key.
     */
    public final KeyPair ephemeralKeyPair;
    public final SdkUiCustomization uiCustomization;
    public final TransactionCertificates certificates;

    /**
     * Created and started by startTimeout during doChallenge; close stops it.
     */
    public TimeoutTimer timeoutTimer;
    /**
     * Null until doChallenge derives it; every CReq exchange and cancel post uses it.
     */
    public SecretKey sessionKey;
    public ImageDownloader imageDownloader;
    /**
     * acsUrl comes from the verified ACS content, the two ids from the challenge parameters. All
     * three are later passed to CRes validation and used in error messages.
     */
    public String acsUrl;
    public String acsTransactionId;
    public String threeDsServerTransactionId;
    /**
     * Either the dialog handed out by getProgressView or one that doChallenge creates on the UI
     * thread when none is showing.
     */
    public ChallengeProgressDialog progressDialog;
    public ChallengeStatusReceiver statusReceiver;
    public MessageFactory messageFactory;
    /**
     * Stays null until the first CRes is turned into an intent, so its nullness marks the first
     * round. Once set, later CRes must carry a matching acsUiType.
     */
    public UiType uiType;
    public final AcsTransport acsTransport;
    public final AcsMessageSender acsMessageSender;
    /**
     * Set to true once by close and never reset; ensureNotClosed and the UI-thread dialog task
     * read it.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Expected counter passed to CRes validation for the current round. It is incremented after
     * every exchange, whether or not the exchange succeeded; as a byte it wraps to -128 after 127.
     */
    public byte requestCounter;
    /**
     * Formatted as three zero-padded digits into sdkCounterStoA before each CReq is sent, cancel
     * included, and incremented right after. For example, 0 becomes "000" and 12 becomes "012".
     */
    public int sdkCounter = 0;

    /**
     * Generates the transaction id and key pair up front, so both exist before any parameter is
     * requested. The transport is shared by the message sender and, later, the image downloader.
     */
    public ChallengeTransaction(
            String messageVersion,
            String serverKeyId,
            String sdkAppId,
            SdkUiCustomization uiCustomization,
            ObjectMapper om,
            TransactionCertificates certificates,
            Context context
    ) throws SDKRuntimeException {
        this.messageVersion = messageVersion;
        this.requestorId = serverKeyId;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = SDK_REFERENCE_NUMBER;
        this.sdkTransactionId = UUID.randomUUID().toString();
        this.ephemeralKeyPair = CryptoUtils.generateKeyPair();
        this.requestCounter = 0;
        this.uiCustomization = uiCustomization;
        this.context = context;
        this.certificates = certificates;
        this.acsTransport = new AcsTransport();
        this.acsMessageSender = new AcsMessageSender(acsTransport, om);
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException {
        ensureNotClosed();

        JWK jwk = CryptoUtils.toJwk(this.ephemeralKeyPair);

        try {
            return new AuthRequestParameters(
                    this.sdkTransactionId,
                    this.requestorId,
                    jwk.toPublicJWK().toJSONString(),
                    this.sdkAppId,
                    this.sdkReferenceNumber,
                    this.messageVersion
            );
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to create AReq params", e);
            throw new SDKRuntimeException("Unable to create AReq params");
        }
    }

    @Override
    public ProgressDialog getProgressView(
            Activity activity
    ) throws InvalidInputException {
        ensureNotClosed();

        if (activity == null) {
            throw new InvalidInputException("Activity cannot be null");
        }

        String color = null;
        if (uiCustomization != null && uiCustomization.getProgressBarCustomization() != null && uiCustomization.getProgressBarCustomization().getColor() != null) {
            color = uiCustomization.getProgressBarCustomization().getColor();
        }

        ChallengeProgressDialog dialog = new ChallengeProgressDialog(activity, R.style.SdkProgressDialogTheme, color);
        this.progressDialog = dialog;
        return dialog;
    }

    @Override
    public void doChallenge(
            Activity activity,
            ChallengeParameters challengeParameters,
            ChallengeStatusReceiver challengeStatusReceiver,
            int timeOutMinutes
    ) throws InvalidInputException, SDKRuntimeException {
        Logger.log(LogLevel.INFO, "Starting challenge for transaction " + sdkTransactionId);
        ensureNotClosed();

        if (challengeStatusReceiver == null) {
            Logger.log(LogLevel.ERROR, "Callback for challenge flow cannot be null");
            // A null receiver cannot be notified, so this path only closes and throws; it does not
            // broadcast through finishTransaction.
            close();
            throw new InvalidInputException("Callback for challenge flow cannot be null");
        }

        // Stored before anything else, because the error paths below, every later round and the
        // timeout callback all report to it.
        this.statusReceiver = challengeStatusReceiver;

        // The timer starts before input is validated, so a validation failure has to stop it;
        // finishTransaction does that through close.
        startTimeout(timeOutMinutes, challengeStatusReceiver);

        // A new dialog is created only when none exists or the existing one was dismissed. It is
        // posted to the UI thread, and the task skips itself if the transaction was closed in the
        // meantime.
        if (activity != null && (progressDialog == null || progressDialog.dismissed)) {
            activity.runOnUiThread(() -> {
                if (closed.get()) {
                    return;
                }

                String color = null;
                if (uiCustomization != null && uiCustomization.getProgressBarCustomization() != null && uiCustomization.getProgressBarCustomization().getColor() != null) {
                    color = uiCustomization.getProgressBarCustomization().getColor();
                }

                this.progressDialog = new ChallengeProgressDialog(activity, R.style.SdkProgressDialogTheme, color);

                this.progressDialog.show();
            });
        }

        // Each failure here finishes the transaction, sends REQUIRED_DATA_MISSING to the receiver
        // and rethrows, so the caller gets both the callback and the exception.
        try {
            if (activity == null) {
                throw new InvalidInputException("Activity cannot be null");
            }

            validateChallengeParameters(challengeParameters);

            // For example, 4 is rejected and 5 is accepted. The timer is already running with the
            // given value by this point.
            if (timeOutMinutes < 5) {
                throw new InvalidInputException("Timeout parameter cannot be less than 5 minutes");
            }
        } catch (InvalidInputException e) {
            Logger.log(LogLevel.ERROR, e.getMessage());
            finishTransaction();
            challengeStatusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.REQUIRED_DATA_MISSING, e.getMessage()));
            throw e;
        }

        String acsContent = challengeParameters.getAcsSignedContent();
        Logger.log(LogLevel.DEBUG, "ACS signed content: " + acsContent);

        String acsJwsContent;
        try {
            // The signature is checked against the DS CA certificate. A failure is reported as
            // RECEIVED_MESSAGE_INVALID, not as missing data, before being rethrown.
            acsJwsContent = CryptoUtils.verifyJws(acsContent, certificates.getDsCaCertificate());
            Logger.log(LogLevel.DEBUG, "ACS content: " + acsJwsContent);
        } catch (SDKRuntimeException e) {
            finishTransaction();
            challengeStatusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.RECEIVED_MESSAGE_INVALID, "JWS parse error"));
            throw e;
        }

        // Parse errors, missing fields and key or derivation failures are all turned into
        // InvalidInputException, so that one catch does the cleanup and the REQUIRED_DATA_MISSING
        // report.
        try {
            JSONObject acsContentJSON;
            try {
                acsContentJSON = JSONObjectUtils.parse(acsJwsContent);
            } catch (ParseException e) {
                Logger.log(LogLevel.ERROR, "acsContent is invalid", e);
                throw new InvalidInputException("acsContent is invalid");
            }

            acsUrl = (String) acsContentJSON.get("acsURL");
            if (acsUrl == null) {
                Logger.log(LogLevel.ERROR, "acsUrl is missing");
                throw new InvalidInputException("acsUrl is missing");
            }

            JSONObject acsEphemPubKey = (JSONObject) acsContentJSON.get("acsEphemPubKey");
            if (acsEphemPubKey == null) {
                Logger.log(LogLevel.ERROR, "No acsEphemPubKey was found");
                throw new InvalidInputException("No acsEphemPubKey was found");
            }

            ECPublicKey acsEphemeralPublicKey;
            try {
                acsEphemeralPublicKey = ECKey.parse(acsEphemPubKey).toECPublicKey();
            } catch (ParseException | JOSEException e) {
                Logger.log(LogLevel.ERROR, "Unable to extract ACS public key", e);
                throw new InvalidInputException("Unable to extract ACS public key");
            }

            try {
                // Combines the ACS ephemeral public key, this transaction's private key and the
                // reference number into the key that protects all later messages.
                this.sessionKey = CryptoUtils.deriveSessionKey(acsEphemeralPublicKey, (ECPrivateKey) (this.ephemeralKeyPair.getPrivate()), this.sdkReferenceNumber);
            } catch (SDKRuntimeException e) {
                Logger.log(LogLevel.ERROR, e);
                throw new InvalidInputException(e.getMessage());
            }

            this.acsTransactionId = challengeParameters.getAcsTransactionID();
            this.threeDsServerTransactionId = challengeParameters.get3DSServerTransactionID();
        } catch (InvalidInputException e) {
            finishTransaction();
            challengeStatusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.REQUIRED_DATA_MISSING, e.getMessage()));
            throw e;
        }

        // Created only after all three ids are known, so every CReq and error message it builds
        // carries them.
        this.messageFactory = new MessageFactory(
                this.threeDsServerTransactionId,
                this.acsTransactionId,
                this.sdkTransactionId,
                this.messageVersion
        );

        // Downloaded images are cached under the activity's cache directory, and the screen
        // density is passed to the downloader.
        this.imageDownloader = new ImageDownloader(
                activity.getCacheDir().getPath(),
                activity.getResources().getDisplayMetrics().densityDpi,
                acsTransport
        );

        // The first round runs synchronously on the calling thread, with no content and a null
        // uiType, so it is treated as the first request and sends no challengeNoEntry.
        sendChallengeRequest(activity, null, ResendFlag.NO, false);

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable dismissProgress = progressDialog::dismiss;
        // keep the progress dialog visible for at least the minimum time since it was created
        long elapsed = System.currentTimeMillis() - progressDialog.startTime;
        // The delay is measured from the dialog's startTime. For example, a dialog created 500 ms
        // ago is dismissed after 1500 ms more, and one created 2500 ms ago is dismissed at once.
        handler.postDelayed(
                dismissProgress,
                elapsed < MIN_CHALLENGE_PROGRESS_DIALOG_TIMEOUT ? MIN_CHALLENGE_PROGRESS_DIALOG_TIMEOUT - Math.abs(elapsed) : 0L
        );
    }

    /**
     * The method sends the corresponding message to the ACS.
     *
     * @param act                  ui challenge activity
     * @param htmlUiContent        third party challenge form data
     * @param resendFlag           resend SMS flag
     * @param oobContinueParameter oobParameter value
     */
    public final synchronized void sendChallengeRequest(
            final Activity act,
            final String htmlUiContent,
            final ResendFlag resendFlag,
            final boolean oobContinueParameter
    ) {
        final boolean firstChallengeRequest = this.uiType == null;
        ChallengeRequest message = messageFactory.createChallengeRequest();
        message.sdkCounterStoA = String.format("%03d", sdkCounter);

        // On a later non-OOB round, empty user input is sent as challengeNoEntry=Y unless a resend
        // is requested. This takes priority over any data entry field.
        if ((htmlUiContent == null || htmlUiContent.isEmpty()) && !firstChallengeRequest && this.uiType != UiType.OOB && resendFlag != ResendFlag.YES) {
            message.challengeNoEntry = Response.YES.jsonValue;
        } else if (resendFlag == ResendFlag.YES) {
            message.resendChallenge = resendFlag;
        } else if (this.uiType == UiType.HTML) {
            message.challengeHTMLDataEntry = htmlUiContent;
        } else {
            message.challengeDataEntry = htmlUiContent;
        }

        // Set only when true and left null otherwise.
        message.oobContinue = oobContinueParameter ? true : null;

        ChallengeResponse response = null;
        // Captured before the exchange, so the minimum dialog time includes the network round
        // trip.
        final long lastAreqTime = System.currentTimeMillis();

        // Incremented before the exchange, so a failed exchange still uses up its number.
        sdkCounter++;

        try {
            ChallengeResponse received = acsMessageSender.exchange(acsUrl, message, sessionKey);
            // The CRes is accepted only after it matches the message version, all three ids and
            // requestCounter. Any failure leaves response null.
            SdkUtils.validateCres(received, messageVersion, sdkTransactionId, acsTransactionId, threeDsServerTransactionId, requestCounter);
            response = received;
        } catch (ResponseTimeoutException e) {
            // A transport timeout is posted to the ACS as an error message and reported as a
            // timeout. Other codes first wait out the dialog minimum and then report their own
            // code.
            if (e.errorCode == ErrorCode.TRANSACTION_TIMED_OUT) {
                RuntimeError msg = messageFactory.createErrorMessage(ErrorCode.TRANSACTION_TIMED_OUT, "Transaction timed out", "Socket timout");
                acsMessageSender.postError(acsUrl, msg);
                statusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.TRANSACTION_TIMED_OUT, "ACS server connection timeout"));
            } else {
                waitForProgressDialog(System.currentTimeMillis());
                statusReceiver.runtimeError(new RuntimeErrorEvent(e.errorCode, e.getMessage()));
            }
        } catch (ProtocolErrorException e) {
            waitForProgressDialog(System.currentTimeMillis());
            ProtocolErrorDetails details = new ProtocolErrorDetails(this.acsTransactionId, e.errorCode, e.getMessage(), e.transactionId);
            statusReceiver.protocolError(new ProtocolErrorEvent(this.sdkTransactionId, details));
        } catch (SdkException e) {
            handleValidationError(e);
        }
        // Advances whether or not the exchange succeeded.
        ++requestCounter;

        // Every exchange failure has already been reported above, so the transaction just ends
        // here.
        if (response == null) {
            finishTransaction();
            return;
        }

        try {
            // A completion indicator of Y means the challenge is finished and the status is
            // reported. Otherwise the next challenge screen is built and started.
            boolean isCompleted = validateResponseCompleted(response);
            if (isCompleted) {
                waitForProgressDialog(lastAreqTime);

                TransactionStatus transactionStatus = parseTransStatus(response);
                statusReceiver.completed(new CompletionEvent(this.sdkTransactionId, transactionStatus));
                finishTransaction();
            } else {
                Intent intent = buildChallengeIntent(response, act);
                // Registers this transaction so the challenge screen can find it by
                // sdkTransactionId; close unregisters it.
                ChallengeDataRegistry.register(this.sdkTransactionId, this);

                // The first round does not wait here, because doChallenge dismisses the dialog
                // with its own delay. Later rounds run off the UI thread and sleep until the
                // minimum time has passed.
                if (!firstChallengeRequest) {
                    waitForProgressDialog(lastAreqTime);
                }
                Logger.log(LogLevel.DEBUG, "Starting new challenge activity " + intent.getComponent().getClassName());
                act.startActivity(intent);
                Logger.log(LogLevel.DEBUG, "New activity started");
                // Returns without finishing, so the transaction stays open for the next round
                // started by the new screen.
                return;
            }
        } catch (SdkException e) {
            handleValidationError(e);
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, e);

            RuntimeError msg = messageFactory.createErrorMessage(ErrorCode.RECEIVED_MESSAGE_INVALID, "Unknown error", e.getMessage());
            acsMessageSender.postError(acsUrl, msg);
            statusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.RECEIVED_MESSAGE_INVALID, "Unknown error: " + e.getMessage()));
        }
        finishTransaction();
    }

    /**
     * Because close throws on an already closed transaction, a second call fails before any
     * broadcast. Otherwise it closes the transaction and sends a local broadcast carrying the
     * transaction id; a broadcast failure is only logged.
     */
    public final void finishTransaction() {
        close();

        try {
            Intent intent = new Intent("ru.lorvimex.tds.sdk.transaction.TRANSACTION_CLOSED_ACTION");
            intent.putExtra("sdkTransactionId", this.sdkTransactionId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, e);
        }
    }

    /**
     * Sends information about cancel
     */
    public final void sendCancelRequest() {
        // Sends a cancel CReq with post, so no response is read or validated. Any exception is
        // only logged, including one raised before doChallenge has created the message factory.
        try {
            final ChallengeRequest message = messageFactory.createChallengeRequest();
            message.sdkCounterStoA = String.format("%03d", sdkCounter);
            message.challengeCancel = CancelType.BY_CARDHOLDER;
            sdkCounter++;

            acsMessageSender.post(acsUrl, message, sessionKey);
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Error sending cancel CReq to ACS", e);
        }
    }

    /*
     * Creates intent to start challenge screen.
     */
    public final Intent buildChallengeIntent(ChallengeResponse response, Activity act) throws SdkException {

        imageDownloader.getImage(response.psImage, response.sdkTransID, ImageType.PS_LOGO);
        imageDownloader.getImage(response.issuerImage, response.sdkTransID, ImageType.ISSUER_LOGO);

        String issuerLogoPath = null;
        // Waits up to 15 seconds for each download. On timeout, on failure or when no task is
        // returned, the path stays null and the screen gets no logo.
        final AsyncTask issuerImageTaskAsync = imageDownloader.getImage(response.issuerImage, response.sdkTransID, ImageType.ISSUER_LOGO);
        if (issuerImageTaskAsync != null) {
            try {
                issuerLogoPath = (String) issuerImageTaskAsync.get(15L, TimeUnit.SECONDS);
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error downloading issuerImage for transaction " + response.sdkTransID + ": " + e.getMessage());
            }
        }

        String psLogoPath = null;
        final AsyncTask psImageTaskAsync = imageDownloader.getImage(response.psImage, response.sdkTransID, ImageType.PS_LOGO);
        if (psImageTaskAsync != null) {
            try {
                psLogoPath = (String) psImageTaskAsync.get(15L, TimeUnit.SECONDS);
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error downloading psImage for transaction " + response.sdkTransID + ": " + e.getMessage());
            }
        }

        if (response.acsUiType == null || response.acsUiType.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "acsUiType");
        }

        // The first round records the type. Later rounds must satisfy matches against it, so the
        // screen type cannot switch mid-challenge.
        try {
            UiType uiType = UiType.fromValue(response.acsUiType);
            if (this.uiType == null) {
                this.uiType = uiType;
            } else if (!this.uiType.matches(uiType)) {
                throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "UI type cannot be changed from during challenge process", "acsUiType");
            }
        } catch (IllegalArgumentException e) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "acsUiType");
        }

        UiType uiTypeEnum;
        try {
            uiTypeEnum = UiType.fromValue(response.acsUiType);
        } catch (IllegalArgumentException e) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Required message element is invalid", "acsUiType");
        }

        // Each UI type has its own required-field check and its own activity; any other parsed
        // value is rejected as invalid.
        Class<?> clazz;
        if (uiTypeEnum == UiType.TEXT) {
            validateTextInfo(response);
            clazz = TextChallengeActivity.class;
        } else if (uiTypeEnum == UiType.SINGLE_SELECT) {
            validateSelectInfo(response);
            clazz = SingleSelectChallengeActivity.class;
        } else if (uiTypeEnum == UiType.MULTI_SELECT) {
            validateSelectInfo(response);
            clazz = MultiSelectChallengeActivity.class;
        } else if (uiTypeEnum == UiType.OOB) {
            validateOobInfo(response);
            clazz = OutOfBandChallengeActivity.class;
        } else if (uiTypeEnum == UiType.HTML) {
            validateHtmlInfo(response);
            clazz = HtmlChallengeActivity.class;
        } else {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Required message element is invalid", "acsUiType");
        }

        // If present, the indicator must be Y or N, in any letter case.
        if (response.challengeInfoTextIndicator != null && !("Y".equalsIgnoreCase(response.challengeInfoTextIndicator) || "N".equalsIgnoreCase(response.challengeInfoTextIndicator))) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "challengeInfoTextIndicator");
        }

        // These optional strings may be absent, but if present they must not be blank; for
        // example, "  " is rejected.
        if (response.resendInformationLabel != null && response.resendInformationLabel.trim().isEmpty()) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "resendInformationLabel");
        }

        if (response.acsHTMLRefresh != null && response.acsHTMLRefresh.trim().isEmpty()) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "acsHTMLRefresh");
        }

        if (response.challengeAddInfo != null && response.challengeAddInfo.trim().isEmpty()) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "challengeAddInfo");
        }


        // A present extension list must hold 1 to 10 entries. Each id and name may be at most 64
        // characters, and the criticality flag is required. Any extension flagged critical rejects
        // the whole CRes with CRITICAL_EXTENSION_NOT_RECOGNIZED, whose detail joins the critical
        // ids.
        if (response.messageExtension != null) {
            ArrayList<String> criticals = new ArrayList<>();
            if (response.messageExtension.isEmpty() || response.messageExtension.size() > 10) {
                throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "messagExtension");
            }
            for (MessageExtension e : response.messageExtension) {
                if (e.id.length() > 64) {
                    throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "messagExtension.id");
                }
                if (e.name.length() > 64) {
                    throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "messagExtension.name");
                }
                if (e.criticalityIndicator == null) {
                    throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "messagExtension.criticalityIndicator");
                }
                if (e.criticalityIndicator) {
                    criticals.add(e.id);
                }

                // The data is read as a map of string values whose lengths are summed. For
                // example, values of 4000 and 4100 characters total 8100, which is over 8059 and
                // is rejected.
                int dataLengthSum = 0;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) e.data).entrySet()) {
                    dataLengthSum += ((String) entry.getValue()).length();
                }
                if (dataLengthSum > 8059) {
                    throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "messagExtension.data");
                }
            }

            if (!criticals.isEmpty()) {
                throw new SdkException(ErrorCode.CRITICAL_EXTENSION_NOT_RECOGNIZED, "Critical message extension not recognized", SdkUtils.joinValues(criticals));
            }
        }

        final Intent intent = new Intent(act, clazz);
        intent.putExtra("sdkTransactionId", this.sdkTransactionId);
        intent.putExtra("messageVersion", this.messageVersion);
        intent.putExtra("challengeInfoText", response.challengeInfoText);
        intent.putExtra("challengeInfoTextIndicator", response.challengeInfoTextIndicator);
        intent.putExtra("challengeInfoHeader", response.challengeInfoHeader);
        intent.putExtra("challengeInfoLabel", response.challengeInfoLabel);
        // OOB screens receive oobContinueLabel in the submit label slot instead of
        // submitAuthenticationLabel.
        intent.putExtra("submitAuthenticationLabel", uiTypeEnum == UiType.OOB ? response.oobContinueLabel : response.submitAuthenticationLabel);
        // The resend label is passed only to TEXT screens, and the select options only to single-
        // and multi-select screens.
        if (uiTypeEnum == UiType.TEXT) {
            intent.putExtra("resendInformationLabel", response.resendInformationLabel);
        } else if (uiTypeEnum == UiType.SINGLE_SELECT || uiTypeEnum == UiType.MULTI_SELECT) {
            intent.putParcelableArrayListExtra("challengeSelectInfo", response.challengeSelectInfo);
        }
        intent.putExtra("whyInfoLabel", response.whyInfoLabel);
        intent.putExtra("whyInfoText", response.whyInfoText);
        intent.putExtra("expandInfoLabel", response.expandInfoLabel);
        intent.putExtra("expandInfoText", response.expandInfoText);
        intent.putExtra("issuerLogoPath", issuerLogoPath);
        intent.putExtra("psLogoPath", psLogoPath);
        intent.putExtra("acsHtml", response.acsHTML);
        intent.putExtra("acsHTMLRefresh", response.acsHTMLRefresh);
        intent.putExtra("challengeAddInfo", response.challengeAddInfo);

        // The customization travels with the intent, so the screen is styled the same way as the
        // progress dialog.
        intent.putExtra("uiCustomization", uiCustomization);
        return intent;
    }

    /**
     * Waits out the dialog minimum, posts an error message with the code and detail to the ACS,
     * then reports a protocol error using the code's value. It does not finish the transaction;
     * its callers do.
     */
    public final void handleValidationError(SdkException e) {
        Logger.log(LogLevel.ERROR, e);
        waitForProgressDialog(System.currentTimeMillis());
        RuntimeError msg = messageFactory.createErrorMessage(e.errorCode, e.getMessage(), e.errorDetail);
        acsMessageSender.postError(acsUrl, msg);

        ProtocolErrorDetails details = new ProtocolErrorDetails(acsTransactionId, e.errorCode.value, e.getMessage(), e.errorDetail);
        statusReceiver.protocolError(new ProtocolErrorEvent(sdkTransactionId, details));
    }

    /**
     * Continue challenge or resend SMS. This method starts the challenge process repeatedly.
     */
    @Override
    public void continueChallenge(
            final Activity activity,
            final String result,
            final ResendFlag resendChallenge,
            final boolean oobContinueParameter
    ) {
        // Runs on a background executor, so the network exchange and dialog sleeps stay off the UI
        // thread. A closed transaction or any other exception is reported as
        // PERMANENT_SYSTEM_FAILURE.
        Runnable work = () -> {
            try {
                ensureNotClosed();
                sendChallengeRequest(activity, result, resendChallenge, oobContinueParameter);
            } catch (Exception e) {
                statusReceiver.runtimeError(new RuntimeErrorEvent(ErrorCode.PERMANENT_SYSTEM_FAILURE, e.getMessage()));
            } finally {
                // The calling screen is always finished, after the next screen (if any) has been
                // started.
                activity.finish();
            }
        };

        DownloadExecutor.executor.execute(work);
    }

    @Override
    public void cancel() {
        // Closes first, so the timer stops and later calls fail, then sends the cancel CReq and
        // notifies the receiver. If the transaction was already closed, close throws; the
        // exception is logged and cancelled is not called.
        try {
            close();
            sendCancelRequest();
            statusReceiver.cancelled();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Error on cancelling transaction", e);
        }
    }

    public final void startTimeout(int timeOutMinutes, ChallengeStatusReceiver receiver) {
        // Converts minutes to milliseconds; for example, 5 minutes gives 300000.
        this.timeoutTimer = new TimeoutTimer(this.sdkTransactionId, timeOutMinutes * 60 * 1000, () -> {
            try {
                // Finishes first so the flow stops, then posts the timeout error and notifies the
                // receiver. If the transaction is already closed, finishTransaction throws and
                // only a log entry results.
                finishTransaction();

                RuntimeError msg = messageFactory.createErrorMessage(ErrorCode.TRANSACTION_TIMED_OUT, "Transaction timed out", "Transaction timeout expired");
                acsMessageSender.postError(acsUrl, msg);
                receiver.timedout();
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error executing onTimeout action", e);
            }
        });
        this.timeoutTimer.start();
    }

    /**
     * Blocks the calling thread until the minimum dialog time has passed since start. For example,
     * a start 600 ms ago gives a sleep of 1400 ms. An interrupt silently ends the sleep early.
     */
    public final void waitForProgressDialog(long start) {
        long elapsed = new Date().getTime() - start;

        if (elapsed < MIN_CHALLENGE_PROGRESS_DIALOG_TIMEOUT) {
            Logger.log(LogLevel.INFO, "Sleeping for progressDialog " + elapsed + " ms");
            try {
                Thread.sleep(MIN_CHALLENGE_PROGRESS_DIALOG_TIMEOUT - Math.abs(elapsed));
            } catch (InterruptedException interruptedException) {}
        }
    }

    /**
     * Checks only for null, so empty strings pass; doChallenge turns each failure into a
     * REQUIRED_DATA_MISSING report.
     */
    public final void validateChallengeParameters(ChallengeParameters challengeParameters) throws InvalidInputException {
        if (challengeParameters == null) {
            throw new InvalidInputException("Challenge parameters cannot be null");
        }

        if (challengeParameters.getAcsTransactionID() == null) {
            throw new InvalidInputException("ACS transaction id cannot be null");
        }

        if (challengeParameters.get3DSServerTransactionID() == null) {
            throw new InvalidInputException("3DS server transaction id cannot be null");
        }

        if (challengeParameters.getAcsRefNumber() == null) {
            throw new InvalidInputException("ACS reference number cannot be null");
        }

        if (challengeParameters.getAcsSignedContent() == null) {
            throw new InvalidInputException("ACS content cannot be null");
        }
    }

    /**
     * An OOB screen needs a continue label, a header and a text; each missing one is reported
     * under its own field name.
     */
    private void validateOobInfo(ChallengeResponse cres) throws SdkException {
        if (cres.oobContinueLabel == null || cres.oobContinueLabel.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "oobContinueLabel");
        }

        requireChallengeInfoHeader(cres);
        requireChallengeInfoText(cres);

        if ((cres.challengeInfoHeader == null || cres.challengeInfoHeader.isEmpty()) && (cres.challengeInfoText == null || cres.challengeInfoText.isEmpty())) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeInfoHeader, challengeInfoText");
        }
    }

    /**
     * Select screens need a submit label, header, text, label and at least one option.
     */
    public final void validateSelectInfo(ChallengeResponse cres) throws SdkException {
        requireSubmitAuthenticationLabel(cres);
        requireChallengeInfoHeader(cres);
        requireChallengeInfoText(cres);
        requireChallengeInfoLabel(cres);

        if (cres.challengeSelectInfo == null || cres.challengeSelectInfo.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeSelectInfo");
        }
    }

    /**
     * Text screens need a submit label, and then a header, a text and a label. If all three are
     * empty, the error names all three at once.
     */
    private void validateTextInfo(ChallengeResponse cres) throws SdkException {
        requireSubmitAuthenticationLabel(cres);

        if ((cres.challengeInfoHeader == null || cres.challengeInfoHeader.isEmpty())
                && (cres.challengeInfoLabel == null || cres.challengeInfoLabel.isEmpty())
                && (cres.challengeInfoText == null || cres.challengeInfoText.isEmpty())) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeInfoHeader, challengeInfoLabel, challengeInfoText");
        }

        requireChallengeInfoHeader(cres);
        requireChallengeInfoText(cres);
        requireChallengeInfoLabel(cres);
    }

    /**
     * HTML screens need only non-empty ACS HTML, reported under the name acsHtml.
     */
    private void validateHtmlInfo(ChallengeResponse cres) throws SdkException {
        if (cres.acsHTML == null || cres.acsHTML.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "acsHtml");
        }
    }

    @Override
    public void close() {
        Logger.log(LogLevel.DEBUG, "Closing transaction " + this.sdkTransactionId);
        ensureNotClosed();
        this.closed.set(true);

        if (this.imageDownloader != null) {
            imageDownloader.close();
        }

        if (this.timeoutTimer != null) {
            this.timeoutTimer.stop();
        }
        ChallengeDataRegistry.unregister(this.sdkTransactionId);
    }

    public final void requireChallengeInfoText(ChallengeResponse cres) throws SdkException {
        if (cres.challengeInfoText == null || cres.challengeInfoText.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeInfoText");
        }
    }

    public final void requireChallengeInfoHeader(ChallengeResponse cres) throws SdkException {
        if (cres.challengeInfoHeader == null || cres.challengeInfoHeader.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeInfoHeader");
        }
    }

    public final void requireChallengeInfoLabel(ChallengeResponse cres) throws SdkException {
        if (cres.challengeInfoLabel == null || cres.challengeInfoLabel.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeInfoLabel");
        }
    }

    /**
     * Matches the indicator against the enum's JSON values, ignoring letter case, and returns true
     * only for YES. An unknown value such as "X" becomes DATA_FORMAT_INVALID; a blank one becomes
     * REQUIRED_DATA_MISSING.
     */
    public final boolean validateResponseCompleted(ChallengeResponse cres) throws SdkException {
        if (cres.challengeCompletionInd == null || cres.challengeCompletionInd.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "challengeCompletionInd");
        }

        try {
            String completionInd = cres.challengeCompletionInd;
            for (ChallengeCompletionInd value : ChallengeCompletionInd.values()) {
                if (value.jsonValue.equalsIgnoreCase(completionInd)) {
                    return value == ChallengeCompletionInd.YES;
                }
            }
            throw new IllegalArgumentException("Unable to create enum for value " + completionInd);
        } catch (IllegalArgumentException e) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "challengeCompletionInd");
        }
    }

    public final void requireSubmitAuthenticationLabel(ChallengeResponse cres) throws SdkException {
        if (cres.submitAuthenticationLabel == null || cres.submitAuthenticationLabel.isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "submitAuthenticationLabel");
        }
    }

    /**
     * Uses the same case-insensitive lookup as validateResponseCompleted, but returns the matching
     * status itself; blank and unknown values map to the same two error codes.
     */
    public final TransactionStatus parseTransStatus(ChallengeResponse cres) throws SdkException {
        if (cres.transStatus == null || cres.transStatus.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "transStatus");
        }

        try {
            String transStatus = cres.transStatus;
            for (TransactionStatus status : TransactionStatus.values()) {
                if (status.jsonValue.equalsIgnoreCase(transStatus)) {
                    return status;
                }
            }
            throw new IllegalArgumentException("Unable to create enum for value " + transStatus);
        } catch (IllegalArgumentException e) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", "transStatus");
        }
    }

    /**
     * Guards the public entry points and close; it logs and throws SDKRuntimeException once close
     * has set the flag.
     */
    public final void ensureNotClosed() throws SDKRuntimeException {
        if (this.closed.get()) {
            Logger.log(LogLevel.ERROR, "Transaction closed");
            throw new SDKRuntimeException("Transaction closed");
        }
    }
}
