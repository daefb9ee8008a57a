/*
 * Static helpers that send HTTP requests through OkHttpUtils and hand each reply to the caller's
 * StringCallback, wrapped in a BaseCallback so every reply passes that class's token check before
 * the caller sees it. Most methods first turn a relative path into a full address with
 * getAbsoluteApiUrl, then add zero, one or two form parameters given as name/value pairs, and some
 * attach files. The overloads of post and get are told apart only by their argument types. Each
 * method returns once the request is handed to OkHttpUtils, and results arrive later through the
 * callback.
 */
package qd.eiboran.com.mqtt.api;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import qd.eiboran.com.mqtt.util.Util;
import qd.eiboran.com.mqtt.widget.StringCallBock;

public class ApiOKHttpClient {
    // The setting "api.url" points it elsewhere (the start command and the tests use it).
    private static String API_URL = System.getProperty("api.url", "https://api.service.example/%s");

    public static String getAbsoluteApiUrl(String partUrl) {
        String url = partUrl;
        if (!partUrl.startsWith("http:") && !partUrl.startsWith("https:")) {
            url = String.format(API_URL, partUrl);
        }
        return url;
    }

    /**
     * Post请求协议
     */

    public static void post(String partUrl,StringCallback stringCallback) {
        OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .build().execute(new BaseCallback(stringCallback));
    }

    public static void get(String partUrl,StringCallback stringCallback) {
        OkHttpUtils.get()
                .url(getAbsoluteApiUrl(partUrl))
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Adds one form parameter, name=requestName, where name is the field name and requestName its
     * value.
     */
    public static void post(String partUrl,StringCallback stringCallback, String name, String requestName) {
        OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Sends the same single parameter as the matching post, but with GET, where OkHttpUtils places
     * parameters in the query string.
     */
    public static void get(String partUrl,StringCallback stringCallback, String name, String requestName) {
        OkHttpUtils.get()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Uses partUrl as given, without getAbsoluteApiUrl, so the caller must pass a full address.
     */
    public static void get2(String partUrl,StringCallback stringCallback) {
        OkHttpUtils.get()
                .url(partUrl)
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Sends two parameters, name=requestName and token=requestToken; name and token are the field
     * names.
     */
    public static void post(String partUrl,StringCallback stringCallback, String name, String requestName, String token, String requestToken){
        OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken)
                .build().execute(new BaseCallback(stringCallback));
    }

    public static void get(String partUrl,StringCallback stringCallback, String name, String requestName, String token, String requestToken){
        OkHttpUtils.get()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken)
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Sends a GET request to Util.head with the single parameter name=requestName and delivers the
     * reply through BaseCallback like the other methods.
     */
    public static void post(String partUrl,StringCallBock stringCallback, String name, String requestName, String token, String time, String commit){
        OkHttpUtils.get()
                .url(Util.head)
                .addParams(name, requestName)
                .build().execute(new BaseCallback(stringCallback));
    }

    /**
     * Posts both parameter pairs and uploads each entry of imgs under the multipart field
     * "imgs[]".
     */
    public static void post(String partUrl,StringCallback stringCallback, String name, String requestName, String token, String requestToken, Map<String,File> imgs){

            OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken)
                .files("imgs[]",imgs)
                .build().execute(new BaseCallback(stringCallback));

    }
    /*第一个文件为img，第二个为logo，其余为banner[]*/
    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, String businesswebsite, List<File> files){
        // A null entry in files is sent as an empty text field of the same name, so the server
        // still receives that field; for example [a, null, b, c] sends file a as img, logo as "",
        // and b and c as two banner[] parts. An empty list sends only the two parameter pairs.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (i==0){
                if (file!=null){
                    builder.addFile("img", file.getName(), files.get(i));
                }else {
                    builder.addParams("img","");
                }

            }else if (i==1){
                if (file!=null){
                    builder.addFile("logo", file.getName(), files.get(i));
                }else {
                    builder.addParams("logo","");
                }

            }else {
                if (file!=null){
                    builder.addFile("banner[]", file.getName(), files.get(i));
                }else {
                    builder.addParams("banner[]","");
                }

            }
        }

        builder.build().execute(new BaseCallback(stringCallback));
    }

    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, List<File> files, List<File> topFiles){
        // All parts from files are added as "imgs[]" before any part from topFiles as
        // "top_imgs[]"; a null list or null element throws a NullPointerException when its size or
        // name is read.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken);
        for (int i=0;i<files.size();i++) {
            builder.addFile("imgs[]", files.get(i).getName(), files.get(i));
        }
        for (int i=0;i<topFiles.size();i++) {
            builder.addFile("top_imgs[]", topFiles.get(i).getName(), topFiles.get(i));
        }
        builder.build().execute(new BaseCallback(stringCallback));
    }

    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, File messageFile, File coverFile){
        // messageFile must not be null because its name is read; coverFile is optional and, when
        // present, goes in the field "fengmian".
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken);
        builder.addFile("message", messageFile.getName(), messageFile);
        if (coverFile!=null){
            builder.addFile("fengmian", coverFile.getName(), coverFile);
        }
        builder.build().execute(new BaseCallback(stringCallback));
    }

    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, List<File> files){
        // Uploads each file under "imgs[]" in list order; an empty list sends just the two
        // parameter pairs.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken);
        for (int i=0;i<files.size();i++) {
                builder.addFile("imgs[]", files.get(i).getName(), files.get(i));
        }
        builder.build().execute(new BaseCallback(stringCallback));
    }

    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, List<File> files, int msg){
        // Performs the same upload as the overload above, except that the files go under the field
        // "photo[]".
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken);
        for (int i=0;i<files.size();i++) {
            builder.addFile("photo[]", files.get(i).getName(), files.get(i));
        }
        builder.build().execute(new BaseCallback(stringCallback));
    }

    public static void post(String partUrl, StringCallback stringCallback, String name, String requestName, String token, String requestToken, String userphoto, File file){
        // The userphoto argument is the multipart field name, not a value, and file must not be
        // null since its name is read.
        OkHttpUtils.post()
                .url(getAbsoluteApiUrl(partUrl))
                .addParams(name, requestName)
                .addParams(token, requestToken)
                .addFile(userphoto, file.getName(), file)
                .build().execute(new BaseCallback(stringCallback));
    }
}
