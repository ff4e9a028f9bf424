/*
 * Gives Retrofit a response converter and a request converter. The response converter parses the
 * body to a JSON tree, checks the "rc" code on objects, then maps the tree to the wanted type with
 * Gson's adapter for that type. The request converter writes values as UTF-8 JSON. Both take their
 * TypeAdapter once, when Retrofit asks the factory about a type.
 */
package com.za.app.cab.api.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that reads the answer's code ("rc") and message ("msg") first: an answer whose
 * code isn't ApiManage.CODE_RESPONSE_OK becomes an HttpException before its data is read, so
 * error answers whose data doesn't fit the expected type still reach onFailure with their
 * message. Request bodies are written as JSON, as GsonConverterFactory does.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonElement json = JsonParser.parseString(value.string());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        // A missing or JSON-null rc counts as success, as does a body that is not
                        // an object, such as an array. An object with rc different from
                        // CODE_RESPONSE_OK and msg "busy" throws HttpException carrying that code
                        // and "busy".
                        int code = object.has("rc") && !object.get("rc").isJsonNull() ? object.get("rc").getAsInt() : ApiManage.CODE_RESPONSE_OK;
                        if (code != ApiManage.CODE_RESPONSE_OK) {
                            // A missing or null msg gives a null message.
                            String message = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null;
                            throw new HttpException(code, message);
                        }
                    }
                    return adapter.fromJsonTree(json);
                } finally {
                    // The body is closed on both paths, including after the throw.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON, adapter.toJson(value));
            }
        };
    }
}
