/*
 * Declares the Retrofit endpoints, each returning a Call<JsonObject> whose body Gson parses into a
 * generic JSON tree. Methods taking @Url use the caller's string in place of a path, while those
 * with fixed paths resolve against the Retrofit base URL. Calls with @Body send the given
 * JsonObject as the request body.
 */
package nl.jalnerel.fotoapp.retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {
    @GET
    Call<JsonObject> activiteitopvragen(@Url String activiteitID);

    @GET
    Call<JsonObject> photo(@Url String url);

    @GET
    Call<JsonObject> stream(@Url String streamID);

    @POST("users/login")
    Call<JsonObject> login(@Body JsonObject jsonLogin);

    @GET
    Call<JsonObject> planningTonen(@Url String url);

    /**
     * Sends a POST with no request body, only the URL.
     */
    @POST
    Call<JsonObject> like(@Url String url);

    @POST
    Call<JsonObject> comment(@Url String url, @Body JsonObject jsonobject);

    @DELETE
    Call<JsonObject> dislike(@Url String url);

    @DELETE
    Call<JsonObject> deletephoto(@Url String url);

    @POST("users/register")
    Call<JsonObject> register(@Body JsonObject jsonRegister);

    @POST
    Call<JsonObject> photos(@Url String url, @Body JsonObject jsonobject);

    @POST("ActiveerApp")
    Call<JsonObject> ActiveerApp(@Body JsonObject jsonobject);

    @POST("InstellingenWijzigen")
    Call<JsonObject> InstellingenWijzigen(@Body JsonObject jsonobject);

    @POST("Activiteiten")
    Call<JsonObject> activiteiten(@Body JsonObject jsonobject);

    @POST("InlogcodeWijzigen")
    Call<JsonObject> InlogcodeWijzigen(@Body JsonObject jsonobject);

    @POST("FotoUploaden")
    Call<JsonObject> FotoUploaden(@Body JsonObject jsonobject);

    @POST("Loguit")
    Call<JsonObject> loguit(@Body JsonObject jsonobject);

    /**
     * Overloads the GET at 67: a JsonObject argument selects this POST, a String selects the GET.
     */
    @POST("PlanningTonen")
    Call<JsonObject> planningTonen(@Body JsonObject jsonobject);
}
