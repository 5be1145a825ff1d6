// Stand-in for the remote config's container builder.
package f3;

import org.json.JSONException;
import org.json.JSONObject;

import y5.ConfigContainer;

public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    // Copies the values, so later changes to the builder's object leave the container alone.
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
