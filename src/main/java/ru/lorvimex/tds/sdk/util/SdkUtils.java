/*
 * Helpers for the challenge flow: sampled bitmap decoding, checking a received challenge response,
 * guarded system service lookup and comma joining. validateCres first runs two reflection checks
 * on the response: checkRequiredFields for @Required strings and checkFieldLengths for @IntRange2
 * length bounds. It then compares the message type, the version, the three transaction ids and the
 * counter with the expected values. It stops at the first failure with an SdkException whose error
 * code tells missing data, bad format, an unknown id or a counter mismatch apart.
 */
package ru.lorvimex.tds.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import ru.lorvimex.tds.sdk.error.ErrorCode;
import ru.lorvimex.tds.sdk.error.SdkException;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.ChallengeResponse;
import ru.lorvimex.tds.sdk.model.MessageType;
import ru.lorvimex.tds.sdk.validation.IntRange2;
import ru.lorvimex.tds.sdk.validation.Required;
import ru.lorvimex.tds.sdk.validation.ValidationException;

public class SdkUtils {

    /**
     * Ужатие изображения путем загрузки в Bitmap только некоторых пикселов исходного изображения с использованием промежуточной выборки с целевыми размерами
     * @param path Путь к файлу на устройстве
     * @param reqWidth Целевая ширина изображения
     * @param reqHeight Целевая высота изображения
     * @return Уменьшенный объект Bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // Определение размера изображения с помощью inJustDecodeBounds=true для последующей работы с ним
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In this first pass only outWidth and outHeight are filled and no pixels are loaded; the
        // result of the call is discarded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Вычисление коэффициента уменьшения
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Worked example: a 4000x3000 image with a requested 1000x750 gives halves of 2000x1500.
        // The factor goes from 1 to 2 (1500 is at least 750, 2000 at least 1000), then to 4 (750
        // and 1000 still meet the request), and stops at 375, so the image decodes at about
        // 1000x750. An image that already fits keeps factor 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Вычисление максимального значения inSampleSize, кратного 2, при котором половины высоты и ширины остаются не меньше запрошенных высоты и ширины
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // Декодирование размера изображения с помощью inJustDecodeBounds=false для загрузки уменьшенной версии в память
        options.inJustDecodeBounds = false;
        // The second pass decodes real pixels using the chosen factor; BitmapFactory returns null
        // if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The caller passes the expected version, the three expected transaction ids and the expected
     * counter in count. Those strings must be non-null, since each one is the receiver of an
     * equals call.
     */
    public static void validateCres(ChallengeResponse cRes, String messageVersion, String sdkTransId, String acsTransId, String threeDsServerTransId, byte count) throws SdkException {
        try {
            // The reflection checks run first, so a missing or oversized annotated field is
            // reported by its field name before any value comparison.
            checkRequiredFields(cRes);
        } catch (ValidationException e) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", e.paramName);
        }
        try {
            checkFieldLengths(cRes);
        } catch (ValidationException e) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in the required format", e.paramName);
        }
        // Проверка полей
        if (cRes.messageType == null || cRes.messageType.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "messageType");
        }
        if ( !(MessageType.CRES.strValue).equals(cRes.messageType) ) {
            throw new SdkException(ErrorCode.RECEIVED_MESSAGE_INVALID, "Wrong message type", cRes.messageType);
        }
        if (cRes.messageVersion == null || cRes.messageVersion.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "messageVersion");
        }
        // The comparison is exact and case-sensitive, and a mismatch is reported as a format error
        // rather than an unrecognized id.
        if ( !messageVersion.equals(cRes.messageVersion) ) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Message version does not match the value set by 3DS server", cRes.messageVersion);
        }
        if (cRes.sdkTransID == null || cRes.sdkTransID.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "sdkTransId");
        }
        // Each id mismatch uses TRANSACTION_ID_NOT_RECOGNIZED but a different detail text, so the
        // caller can tell which of the three ids failed.
        if ( !sdkTransId.equals(cRes.sdkTransID) ) {
            throw new SdkException(ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED, "Transaction id not valid", "Transaction id is not recognized");
        }

        if (cRes.acsTransID == null || cRes.acsTransID.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "acsTransId");
        }
        if ( !acsTransId.equals(cRes.acsTransID) ) {
            throw new SdkException(ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED, "Transaction id not valid", "ACS transaction id is not recognized");
        }
        if (cRes.threeDSServerTransID == null || cRes.threeDSServerTransID.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "threeDSServerTransID");
        }
        if ( !threeDsServerTransId.equals(cRes.threeDSServerTransID) ) {
            throw new SdkException(ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED, "Transaction id not valid", "DS transaction id is not recognized");
        }
        if (cRes.acsCounterAtoS == null || cRes.acsCounterAtoS.trim().isEmpty()) {
            throw new SdkException(ErrorCode.REQUIRED_DATA_MISSING, "Required message element is missing", "acsCounterAtoS");
        }
        byte acsCounter;
        try {
            // Byte.parseByte accepts only decimal values from -128 to 127. For example, "300" or
            // "0a" become DATA_FORMAT_INVALID, while "5" passes when count is 5 and becomes
            // DATA_DECRYPTION_FAILURE when count is 4. The mismatch exception is not a
            // NumberFormatException, so it passes through the catch unchanged.
            acsCounter = Byte.parseByte(cRes.acsCounterAtoS);
            if (acsCounter != count) {
                throw new SdkException(ErrorCode.DATA_DECRYPTION_FAILURE, "Wrong element value. Expected " + count + " found " + acsCounter, "cResCounterAtoS");
            }
        } catch (NumberFormatException ex) {
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Data element not in required format", "cResCounterAtoS");
        }
    }

    /**
     * Получение системного сервиса с перехватом возможных исключений
     * @param context Контекст
     * @param name Имя сервиса
     * @param <T> Тип возвращаемого объекта
     * @return Экземпляр запрошенного сервиса или null при ошибке
     */
    public static <T> T getSystemServiceSafe(Context context, String name) {
        try {
            // Because of type erasure, the cast is unchecked here; a wrong T shows up as a
            // ClassCastException where the caller assigns the result, not inside this catch.
            return (T) context.getSystemService(name);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Объединение списка строк в одну строку через запятую
     * @param items Набор элементов
     * @return Строка с присоединением элементов через запятую или null
     */
    public static String joinValues(List<String> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        // For example, ["a","b","c"] gives "a,b,c", and a one-item list returns that item as it
        // is, with no comma.
        StringBuilder result = new StringBuilder(items.get(0));
        for (int i = 1; i < items.size(); i++) {
            result.append(",").append(items.get(i));
        }
        return result.toString();
    }

    /**
     * Only fields declared by the object's own class are checked, so annotated fields inherited
     * from a superclass are not seen.
     */
    public static void checkRequiredFields(Object o) throws ValidationException {
        Field[] fields = o.getClass().getDeclaredFields();
        for (Field field: fields) {
            // Skipped are primitives, arrays and any field whose type Collection can be assigned
            // to, meaning Collection itself, Iterable or Object.
            if (field.getType().isArray() || field.getType().isAssignableFrom(Collection.class) || field.getType().isPrimitive()) {
                continue;
            }
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation: annotations) {
                if (annotation instanceof Required) {
                    if (field.getType().isAssignableFrom(String.class)) {
                        try {
                            String value = (String) field.get(o);
                            // An empty string counts as missing, but a string of spaces passes
                            // here.
                            if (value == null || value.isEmpty()) {
                                throw new ValidationException("Required field is missing", field.getName());
                            }
                        } catch (IllegalArgumentException | IllegalAccessException e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Bounds are inclusive: with min 1 and max 3, "" and "abcd" fail while "a" and "abc" pass. A
     * null value is not checked, because presence is the job of checkRequiredFields.
     */
    public static void checkFieldLengths(Object o) throws ValidationException {
        Field[] fields = o.getClass().getDeclaredFields();
        for (Field field: fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation: annotations) {
                if (annotation instanceof IntRange2) {
                    IntRange2 cAnnotation = (IntRange2) annotation;
                    int min = cAnnotation.min();
                    int max = cAnnotation.max();
                    if (field.getType().isAssignableFrom(String.class)) {
                        // Needed so private annotated fields can be read through reflection.
                        field.setAccessible(true);
                        String value = null;
                        try {
                            value = (String) field.get(o);
                        } catch (IllegalArgumentException | IllegalAccessException e) {
                            // After a failed read the value stays null, so that field's length
                            // check is skipped.
                            Logger.log(LogLevel.ERROR, e);
                        }
                        if (value != null) {
                            int len = value.length();
                            if ( (min > len) || (max < len) ) {
                                throw new ValidationException(
                                    String.format("Field's value length is out of bounds [min: %d, max: %d]", min, max), field.getName()
                                );
                            }
                        }
                    }
                }
            }
        }
    }

}
