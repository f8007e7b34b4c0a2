// Stand-in for Twitter Kit's TwitterApiClient (com.twitter.sdk.android:twitter-core), which no
// registry here serves. It serves the statuses service over Retrofit and OkHttp, with the JSON read
// by Gson, and sends no authorization. The base URL is a setting: the system property
// "twitter.api.base_url", or baseUrl set in code, else https://api.twitter.com/.
package com.twitter.sdk.android.core;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.services.StatusesService;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class TwitterApiClient {
    /** Where the API is served; read when a client is built. */
    public static String baseUrl = System.getProperty("twitter.api.base_url", "https://api.twitter.com/");

    private final StatusesService statusesService;

    public TwitterApiClient() {
        this(new OkHttpClient());
    }

    public TwitterApiClient(OkHttpClient client) {
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return body -> {
                            try {
                                return gson.fromJson(body.charStream(), type);
                            } finally {
                                body.close();
                            }
                        };
                    }
                })
                .build();
        statusesService = retrofit.create(StatusesService.class);
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
