package com.jalrodex.moku.rest;

import com.b.a.Gson;
import com.b.a.JsonElement;
import com.b.a.JsonObject;
import com.b.a.TypeAdapter;
import com.b.a.TypeAdapterFactory;
import com.b.a.c.TypeToken;
import com.b.a.d.JsonReader;
import com.b.a.d.JsonWriter;

import java.io.IOException;

/**
 * Any object read through this adapter that has an object-valued "data" member is replaced by that
 * member. Its sibling members are dropped.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing passes straight through; only reading unwraps.
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {

                JsonElement tree = elementAdapter.read(in);
                // unwrap the "data" object when the response is wrapped
                if (tree.isJsonObject()) {
                    JsonObject data = tree.getAsJsonObject();
                    if (data.has("data")) {
                        JsonElement elem = data.get("data");
                        // Arrays or primitives under "data" are left in place, so list results
                        // keep their envelope.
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
