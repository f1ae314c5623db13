/*
 * Gson factory that wraps the normal adapter for each type it is asked for. On read, a JSON object
 * with an object-valued data member is replaced by that member before conversion. On write, values
 * pass straight to the normal adapter, and nullSafe handles JSON null in both directions. Nested
 * values are read through the same factory, so they are unwrapped in the same way.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise use and the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {

                // Reads the whole value into a tree first, so the data member can be checked
                // before conversion.
                JsonElement tree = elementAdapter.read(in);
                // unwrap the "data" object when the response is wrapped
                if (tree.isJsonObject()) {
                    JsonObject data = tree.getAsJsonObject();
                    if (data.has("data")) {
                        JsonElement elem = data.get("data");
                        // Only an object value is unwrapped: {"data":{"a":1}} becomes {"a":1},
                        // while {"data":[1]} or {"data":null} is converted whole.
                        if(elem.isJsonObject()){
                            tree = elem;
                        }
                    }
                }
                return delegate.fromJsonTree(tree);
            }

        }.nullSafe();
    }
}
