/*
 * Gson target for the is_verified field of a login error response.
 */
package nl.jalnerel.fotoapp.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginError {

    @SerializedName("is_verified")
    @Expose
    public int is_verified;

}
