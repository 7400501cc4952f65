/*
 * Shows a challenge whose steps come as HTML text in the intent extras, inside a web view.
 * onCreate decodes the main page and the optional refresh page from URL-safe Base64. It also wires
 * a ChallengeWebViewClient whose callback passes the page's response data to the challenge
 * callback. dataSubmitted lets only the first submission through. Both it and refreshUi are saved
 * in onSaveInstanceState and restored on recreation. onPause and onResume together choose the page
 * to show: the refresh page when the activity returns from a pause that was not a configuration
 * change, the main page otherwise.
 */
package ru.lorvimex.tds.sdk.service;

import com.emvco3ds.sdk.spec.InvalidInputException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores config parameters grouped by group name.
 */
public final class ConfigParameters implements com.emvco3ds.sdk.spec.ConfigParameters {

    /**
     * Maps a group name to that group's own map of parameter names to values. findGroup creates
     * the inner maps on demand. The synchronized methods below hold the instance lock while they
     * read or change this map.
     */
    public final Map<String, Map<String, String>> groups = new HashMap<>();

    /**
     * Returns the group's map, or null if the group is absent and isAddIfNotExist is false. With
     * true, an empty map is registered and returned, so the caller can put into it directly.
     */
    public final Map<String, String> findGroup(final String group, final boolean isAddIfNotExist) {
        Map<String, String> paramsMap = null;
        if (this.groups.containsKey(group)) {
            paramsMap = this.groups.get(group);

        } else if (isAddIfNotExist) {
            paramsMap = new HashMap<>();
            this.groups.put(group, paramsMap);
        }

        return paramsMap;
    }

    /**
     * A null group is reported before a null name. Values are checked separately, by addParam
     * only.
     */
    public final void checkArguments(final String group, final String paramName) {
        if (group == null) {
            throw new InvalidInputException("Group can not be null");
        } else if (paramName == null) {
            throw new InvalidInputException("Parameter name can not be null");
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public synchronized void addParam(final String group, final String paramName, final String paramVal)
            throws InvalidInputException {

        checkArguments(group, paramName);

        if (paramVal == null) {
            throw new InvalidInputException("Parameter value can not be null");
        }

        // Creates the group on first use. A repeated name in the same group overwrites the earlier
        // value.
        findGroup(group, true).put(paramName, paramVal);
    }

    /**
     * Returns value of parameter in group with given name or {@code null} otherwise.
     *
     * @param group     group name
     * @param paramName parameter name
     * @return parameter value
     * @throws InvalidInputException if group or parameter name is {@code null}
     */
    @Override
    public synchronized String getParamValue(final String group, final String paramName) throws InvalidInputException {
        checkArguments(group, paramName);

        String paramVal = null;
        // Passing false keeps a plain lookup from registering empty groups.
        final Map<String, String> hash = findGroup(group, false);
        if (hash != null) {
            paramVal = hash.get(paramName);
        }

        return paramVal;
    }

    @Override
    public synchronized String removeParam(final String group, final String paramName) throws InvalidInputException {
        checkArguments(group, paramName);

        String paramVal = null;
        final Map<String, String> hash = findGroup(group, false);
        if (hash != null) {
            paramVal = hash.remove(paramName);
            // Example: if group "common" holds only "sdkAppId", removing that parameter also
            // removes "common" from groups, so a later lookup of the group returns null again.
            if (hash.size() == 0) {
                this.groups.remove(group);
            }
        }

        return paramVal;
    }
}
