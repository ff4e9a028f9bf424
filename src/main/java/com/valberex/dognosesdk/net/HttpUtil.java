/*
 * Sends signed requests to a fixed set of server endpoints and reports each outcome through a
 * HttpResultListener. Most request methods build RequestParams through AppUtils.buildParams with a
 * random nonce. They also build a string map from the same nonce plus the text fields, sign that
 * map with the current appSecret through SignUtil.sign, and add the result as "sign" before
 * calling post. Each response goes through an anonymous JsonResponseHandler: a body whose "code"
 * is 200 goes to onSuccess, any other code goes to onFail, and every transport or parse failure
 * becomes onFail(500, fixed message). The static key pair is shared by every call, so isDebug must
 * run before requests if the other pair is wanted.
 */
package com.valberex.dognosesdk.net;

import app.camera.AppUtils;

import android.util.Log;

import b.core.net.util.JsonResponseHandler;
import b.core.net.util.SignUtil;
import b.d.a.a.AsyncHttpClient;
import b.d.a.a.ResponseHandlerInterface;

import config.server.api.endpoint.ApiUrls;

import lib.http.client.params.RequestParams;

import com.valberex.dognosesdk.listener.HttpResultListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
    /**
     * Secret passed to SignUtil.sign by every request method. It is public and static, so a change
     * from isDebug or a direct assignment affects every later request in the process.
     */
    public static String appSecret = "YOUR_DEBUG_APP_SECRET";
    /**
     * Set together with appSecret by isDebug, so the two fields always change as a pair.
     */
    public static String appKey = "YOUR_DEBUG_APP_KEY";

    /**
     * One generator shared by all request methods for their per-call nonce.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();


    /**
     * Picks one of two fixed key/secret pairs. The true branch assigns the same values the fields
     * start with, so never calling this behaves like isDebug(true).
     */
    public static void isDebug(boolean isDebug) {
        if (isDebug) {
             appSecret = "YOUR_DEBUG_APP_SECRET";
             appKey = "YOUR_DEBUG_APP_KEY";
        } else {
             appSecret = "YOUR_RELEASE_APP_SECRET";
             appKey = "YOUR_RELEASE_APP_KEY";
        }
    }

    /**
     * Posts the given code under the field "appKey" to appKeyUrl. Unlike the other request methods
     * it does not start from AppUtils.buildParams, so the request carries no nonce fields and only
     * this one value is signed. A non-200 body is reported with an empty message rather than the
     * server's text.
     */
    public static void getAppKey(String code, final HttpResultListener resultListener) {
        try {
            RequestParams params = new RequestParams();

            params.put("appKey", code);

            Map<String, String> map = new HashMap<String, String>();
            map.put("appKey", code);
            // The signed map holds only "appKey", so the signature covers exactly the one text
            // field the request sends besides "sign".
            String sign = SignUtil.sign(map, appSecret);
            Log.i("TAG", "appKey: " + sign);
            params.put("sign", sign);

            post(ApiUrls.appKeyUrl, params, new JsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.i("TAG", "onSuccess:appKey " + response);
                    // optInt returns 0 when "code" is missing or not numeric, so such a body
                    // reaches onFail with code 0 rather than onSuccess.
                    if (response.optInt("code") == 200) {
                        if (resultListener != null)
                            resultListener.onSuccess(response);
                    } else {
                        if (resultListener != null) {
                            resultListener.onFail(response.optInt("code"), "");
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (resultListener != null) {
                        // This and the next two overloads cover the handler's failure paths: a raw
                        // string body, a JSON array body and a JSON object body. Each reports 500
                        // and the same fixed message, whatever statusCode actually arrived.
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            });

        } catch (Exception e) {
            // Any exception thrown while building, signing or starting the request is only printed
            // here. The listener is not called in that case.
            e.printStackTrace();
        }
    }

    /**
     * Uploads several images under "imgs", together with the code and the time elapsed since
     * catchTime. catchTime must be a System.currentTimeMillis() value taken earlier.
     */
    public static void addDogFiles(final long catchTime, String codeStr, File[] files, final HttpResultListener resultListener) {
        try {
            // nextInt(9990) yields 0 to 9989, so the nonce lies between 10 and 9999. The same
            // value goes to both buildParams and buildParamMap so that the sent fields and the
            // signed map agree.
            int nonce = NONCE_RANDOM.nextInt(9990) + 10;
            RequestParams params = AppUtils.buildParams(nonce);

            params.put("code", codeStr);


            // Sends the elapsed duration, not the raw timestamp. For example, if catchTime was
            // 2500 ms ago, t is 2500 and "2500" is both sent and signed.
            long t = System.currentTimeMillis() - catchTime;
            params.urlParams.put("catchTime", String.valueOf(t));

            // The files are sent in the request but are not in the signed map, so the signature
            // covers only the nonce fields, code and catchTime.
            params.put("imgs", files);

            Map<String, String> map = AppUtils.buildParamMap(nonce);
            map.put("code", codeStr);
            map.put("catchTime", t + "");
            params.put("sign", SignUtil.sign(map, appSecret));

            post(ApiUrls.addDogFilesUrl, params, new JsonResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    // Percentage of bytes written. For example, 512 of 2048 gives 25.0. The value
                    // is -1 when totalSize is not positive.
                    double progress = totalSize > 0 ? (bytesWritten * 1.0 / totalSize) * 100 : -1;
                    Log.v("AsyncHttpResponseHandler", String.format("Progress %d from %d (%2.0f%%)", bytesWritten, totalSize, progress));
                    Log.e("\u4e0a\u4f20 Progress>>>>>", ((int) (bytesWritten * 1.0 / totalSize * 100.0)) + " / " + bytesWritten + " / " + totalSize);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    if (response.optInt("code") == 200) {
                        if (resultListener != null)
                            resultListener.onSuccess(response);
                    } else {
                        if (resultListener != null) {
                            // Unlike getAppKey, this method forwards the server's "message" text
                            // with the non-200 code.
                            resultListener.onFail(response.optInt("code"), response.optString("message"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            });

        } catch (FileNotFoundException e) {
            // Raised by params.put when a file cannot be opened. The listener then gets the same
            // 500 and fixed message as for a network failure, so the caller cannot tell the two
            // cases apart.
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        }
    }


    /**
     * Sends one image under the field "img" with the code. Only the nonce fields and the code are
     * signed, not the image.
     */
    public static void noseCheck(String codeStr, File imgFile, final HttpResultListener resultListener) {
        try {
            int nonce = NONCE_RANDOM.nextInt(9990) + 10;
            RequestParams params = AppUtils.buildParams(nonce);

            params.put("code", codeStr);
            params.put("img", imgFile);

            Map<String, String> map = AppUtils.buildParamMap(nonce);
            map.put("code", codeStr);
            // The signature is computed after every text field is in place, so a field added later
            // would not be covered by it.
            params.put("sign", SignUtil.sign(map, appSecret));

            post(ApiUrls.noseCheckUrl, params, new JsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.i("TAG", "onSuccess:noseCheck " + response);
                    if (response.optInt("code") == 200) {
                        if (resultListener != null)
                            resultListener.onSuccess(response);
                    } else {
                        if (resultListener != null) {
                            resultListener.onFail(response.optInt("code"), response.optString("message"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        }
    }


    /**
     * Same flow as addDogFiles but without catchTime. The files go under "imgs", and only the
     * nonce fields and the code are signed.
     */
    public static void noseLivenessUpload(String codeStr, File[] files, final HttpResultListener resultListener) {
        try {
            int nonce = NONCE_RANDOM.nextInt(9990) + 10;
            RequestParams params = AppUtils.buildParams(nonce);

            params.put("code", codeStr);

            params.put("imgs", files);

            Map<String, String> map = AppUtils.buildParamMap(nonce);
            map.put("code", codeStr);
            params.put("sign", SignUtil.sign(map, appSecret));

            post(ApiUrls.noseLivenessUploadUrl, params, new JsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.i("TAG", "onSuccess:noseLivenessUploadUrl " + response);
                    if (response.optInt("code") == 200) {
                        if (resultListener != null)
                            resultListener.onSuccess(response);
                    } else {
                        if (resultListener != null) {
                            resultListener.onFail(response.optInt("code"), response.optString("message"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            });

        } catch (FileNotFoundException e) {
            // An unreadable file ends the call here, before post runs, so no request is sent.
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        }
    }


    /**
     * Sends only the code, with no file, so nothing throws FileNotFoundException and there is no
     * try block. Any runtime exception from building or signing therefore propagates to the caller
     * instead of reaching the listener.
     */
    public static void catchTimeOut(String codeStr, final HttpResultListener resultListener) {
        int nonce = NONCE_RANDOM.nextInt(9990) + 10;
        RequestParams params = AppUtils.buildParams(nonce);

        params.put("code", codeStr);

        Map<String, String> map = AppUtils.buildParamMap(nonce);
        map.put("code", codeStr);
        params.put("sign", SignUtil.sign(map, appSecret));
        // The request is still sent as multipart because post forces a multipart entity for every
        // request.
        post(ApiUrls.catchTimeOutUrl, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.i("TAG", "onSuccess:catchTimeOutUrl " + response);
                if (response.optInt("code") == 200) {
                    if (resultListener != null)
                        resultListener.onSuccess(response);
                } else {
                    if (resultListener != null) {
                        resultListener.onFail(response.optInt("code"), response.optString("message"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }
        });

    }


    /**
     * Text-only request like catchTimeOut, also without a try block. As in getAppKey, a non-200
     * body is reported with an empty message.
     */
    public static void resetDogFiles(String codeStr, final HttpResultListener resultListener) {
        int nonce = NONCE_RANDOM.nextInt(9990) + 10;
        RequestParams params = AppUtils.buildParams(nonce);

        params.put("code", codeStr);

        Map<String, String> map = AppUtils.buildParamMap(nonce);
        map.put("code", codeStr);
        // The map carries the same nonce as the params, so the server can recompute the signature
        // from the sent fields.
        params.put("sign", SignUtil.sign(map, appSecret));
        post(ApiUrls.resetDogFilesUrl, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response.optInt("code") == 200) {
                    if (resultListener != null)
                        resultListener.onSuccess(response);
                } else {
                    if (resultListener != null) {
                        resultListener.onFail(response.optInt("code"), "");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                if (resultListener != null) {
                    resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }
        });
    }


    /**
     * Sends one image and no code field. The c20 flag chooses between two search endpoints, and
     * the same conditional expression is used for the log line and for the request.
     */
    public static void noseSearch(File file, boolean c20, final HttpResultListener resultListener) {
        try {
            int nonce = NONCE_RANDOM.nextInt(9990) + 10;
            RequestParams params = AppUtils.buildParams(nonce);

            params.put("img", file);

            Map<String, String> map = AppUtils.buildParamMap(nonce);
            // The signed map holds only the nonce-derived fields, because this request has no text
            // fields of its own.
            params.put("sign", SignUtil.sign(map, appSecret));

            Log.i("TAG", "noseSearch: " + (c20 ? ApiUrls.noseSearchC20Url : ApiUrls.noseSearchUrl));
            // The log line and this call evaluate the same conditional, so the logged URL is the
            // one that is posted to.
            post(c20 ? ApiUrls.noseSearchC20Url : ApiUrls.noseSearchUrl, params, new JsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.i("TAG", "onSuccess:noseSearch " + response);
                    if (response.optInt("code") == 200) {
                        if (resultListener != null)
                            resultListener.onSuccess(response);
                    } else {
                        if (resultListener != null) {
                            resultListener.onFail(response.optInt("code"), response.optString("message"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    if (resultListener != null) {
                        resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onFail(500, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        }
    }

    /**
     * Issues a GET on a new client with an 11000 ms timeout and returns that client to the caller.
     * The response goes only to responseHandler; no query parameters are added.
     */
    public static AsyncHttpClient get(String url, ResponseHandlerInterface responseHandler) {
        AsyncHttpClient client = new AsyncHttpClient();
        String encodedUrl = url;
        client.setTimeout(11000);

        DefaultHttpClient httpClient = client.httpClient;
        HttpContext httpContext = client.httpContext;

        // urlEncodingEnabled is read from the new client, so its value is whatever AsyncHttpClient
        // sets by default.
        boolean encodeUri = client.urlEncodingEnabled;

        // Re-encoding runs only when a url is given and the client's urlEncodingEnabled flag is set. Otherwise the
        // string is used exactly as passed.
        if (url != null && encodeUri) {
            try {
                String decodedURI = URLDecoder.decode(url, "UTF-8");
                URL _url = new URL(decodedURI);
                URI _uri = new URI(_url.getProtocol(), _url.getUserInfo(), _url.getHost(), _url.getPort(), _url.getPath(), _url.getQuery(), _url.getRef());
                encodedUrl = _uri.toASCIIString();
            } catch (Exception e) {
                // On any parse failure the error is logged, and encodedUrl keeps the original
                // string, which is then requested unchanged.
                Log.e("AsyncHttpClient", "getUrlWithQueryString encoding URL", e);
            }
        }
        HttpGet urlRequest = new HttpGet(encodedUrl);
        // Sent with no extra headers and no content type.
        client.sendRequest(httpClient, httpContext, urlRequest, null, responseHandler, null);

        return client;
    }

    /**
     * Every call creates its own client with a 110000 ms timeout, which is ten times the GET
     * timeout, to allow for image uploads. The client is not returned, so the caller has no handle
     * to the request.
     */
    public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(110000);
        HttpEntity entity = null;
        // Forcing a multipart body means text-only requests such as catchTimeOut and resetDogFiles
        // are also sent as multipart form data, the same as the uploads.
        params.forceMultipartEntity = true;
        try {
            // The handler is passed in along with the params. If building the body fails with
            // IOException, no request is sent: the handler gets a failure with status 0 and no
            // headers or body, and the method returns.
            entity = params.getEntity(responseHandler);
        } catch (IOException e) {
            if (responseHandler != null) {
                responseHandler.sendFailureMessage(0, null, null, e);
            } else {
                e.printStackTrace();
            }
            return;
        }

        DefaultHttpClient httpClient = client.httpClient;
        HttpContext httpContext = client.httpContext;
        HttpEntityEnclosingRequestBase request = new HttpPost(URI.create(url).normalize());


        if (entity != null) {
            request.setEntity(entity);
        }

        // The handler's callbacks, and through them the listener, run later when the request
        // finishes. This method returns right after sending.
        client.sendRequest(httpClient, httpContext, request, null, responseHandler, null);

    }

}
