/*
 * Posts a user id to api/mellefen/create.php as JSON. The id is wrapped in a one-field object,
 * serialised into a UTF-8 request body and sent through the JSONPlaceHolderApi from
 * NetworkService.Companion.getInstance(). The call is asynchronous and its reply is not read, so
 * the caller learns neither success nor failure.
 */
package ru.mellefen.application.json;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.mellefen.application.service.NetworkService;

public final class SendJson {

    /**
     * отправляем запрос - участвую во встрече
     */
    public final void sendJoinMeditation(String user_uuid) {

        Intrinsics.checkNotNullParameter(user_uuid, "user_uuid");

        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", user_uuid);
        } catch (JSONException e) {
            // sneakyThrow lets the checked JSONException leave this method undeclared. For a
            // String value under a fixed key, put is not expected to throw.
            throw sneakyThrow(e);
        }

        String json = postData.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");

        RequestBody body = RequestBody.Companion.create(json,
                MediaType.Companion.parse("application/json; charset=utf-8"));

        // Each null below ends the method quietly, before anything is sent, with no error
        // reported.
        NetworkService netServer = NetworkService.Companion.getInstance();
        if (netServer == null) {
            return;
        }
        JSONPlaceHolderApi jsonPlace = netServer.getJSONApi();
        if (jsonPlace == null) {
            return;
        }

        Call<Get> jsonRequest = jsonPlace.createUserSOClick(body);
        if (jsonRequest == null) {
            return;
        }

        // enqueue returns at once and runs the request on a background thread. Both callbacks only
        // check their arguments, so any response or failure is dropped.
        jsonRequest.enqueue(new Callback<Get>() {
            @Override
            public void onResponse(Call<Get> call, Response<Get> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public void onFailure(Call<Get> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
            }
        });
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
