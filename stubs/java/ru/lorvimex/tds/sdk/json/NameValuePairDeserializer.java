// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its json package): reads one challenge select option, a JSON object of one name and its value.
package ru.lorvimex.tds.sdk.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import ru.lorvimex.tds.sdk.model.NameValuePair;

public class NameValuePairDeserializer extends JsonDeserializer<NameValuePair> {

    @Override
    public NameValuePair deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        if (!fields.hasNext()) {
            return null;
        }
        Map.Entry<String, JsonNode> field = fields.next();
        return new NameValuePair(field.getKey(), field.getValue().asText());
    }
}
